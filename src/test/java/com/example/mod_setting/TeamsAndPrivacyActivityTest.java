package com.example.mod_setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.analytics.AppSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeamsAndPrivacyActivityTest {

  private static String loadedUrl(Intent intent) {
    TeamsAndPrivacyActivity page = Robolectric.buildActivity(TeamsAndPrivacyActivity.class, intent).setup().get();
    return shadowOf(page.binding.theWeb).getLastLoadedUrl();
  }

  @Test
  public void termsAndPrivacyEntriesOpenTheirAddresses() {
    Application app = RuntimeEnvironment.getApplication();
    SettingsTestSupport.start(app);
    AppSettings.store.encode("secretProtection/Key", true);
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

    settings.binding.TemsOfService.performClick();
    Intent terms = shadowOf(settings).getNextStartedActivity();
    assertEquals(0, terms.getIntExtra("http/type", -1));
    assertEquals("https://app-docs.example/terms", loadedUrl(terms));

    settings.binding.PrivacyPolicy.performClick();
    Intent privacy = shadowOf(settings).getNextStartedActivity();
    assertEquals(1, privacy.getIntExtra("http/type", -1));
    assertEquals("https://app-docs.example/privacy", loadedUrl(privacy));
  }
}
