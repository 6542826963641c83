package com.example.mod_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.example.mod_setting.language.LanguageActivity;
import com.xiaojinzi.component.impl.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.analytics.AppSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingActivityTest {

  @Test
  public void theSettingsRouteOpensSettingsWhoseLanguageEntryOpensTheLanguageScreen() {
    Application app = RuntimeEnvironment.getApplication();
    SettingsTestSupport.start(app);
    AppSettings.store.encode("secretProtection/Key", true);

    // The home grid's settings tile routes here.
    Router.with(app).host("mod_setting").path("path_setting/SettingActivity").forward();
    Intent settings = shadowOf(app).getNextStartedActivity();
    assertNotNull(settings);
    assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

    SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
    activity.binding.languageSetting.performClick();
    Intent language = shadowOf(activity).getNextStartedActivity();
    assertNotNull(language);
    assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
    assertTrue(language.getBooleanExtra("jump/setLanguage/Ac", false));
  }
}
