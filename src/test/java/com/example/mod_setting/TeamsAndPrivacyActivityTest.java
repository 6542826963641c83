/*
 * Checks that the terms row and the privacy row in settings each open the same screen, whose web
 * view loads the address that belongs to the row tapped.
 */
package com.example.mod_setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeamsAndPrivacyActivityTest {

  @Test
  public void termsAndPrivacyEntriesOpenTheirAddresses() {
    SettingActivity settings = SettingsTestSupport.openSettings();

    // Each click starts one screen, which follow() builds from the settings activity's last start.
    settings.binding.TemsOfService.performClick();
    TeamsAndPrivacyActivity terms = SettingsTestSupport.follow(settings);
    assertEquals("https://app-docs.example/terms", shadowOf(terms.binding.theWeb).getLastLoadedUrl());

    settings.binding.PrivacyPolicy.performClick();
    TeamsAndPrivacyActivity privacy = SettingsTestSupport.follow(settings);
    assertEquals("https://app-docs.example/privacy", shadowOf(privacy.binding.theWeb).getLastLoadedUrl());
  }
}
