package com.me.lib_google_ad.open_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.openad.AppOpenAdManager;
import com.example.mod_setting.language.LanguageActivity;
import com.xiaojinzi.component.Component;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenAdActivityTest {
  @Test
  public void firstRunShowsTheAdThenGoesToTheLanguageScreen() {
    Component.init("router", "mod_setting");
    AppOpenAdManager.INSTANCE.loadAd();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenAdActivity.class)
        .putExtra("jump/openAd/Ac", "type/first");
    OpenAdActivity activity = Robolectric.buildActivity(OpenAdActivity.class, intent).setup().get();
    // The app-open ad is shown and then dismissed; the screen goes on by its type.
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(LanguageActivity.class.getName(), started.getComponent().getClassName());
    assertFalse(started.getBooleanExtra("jump/setLanguage/Ac", true));
    assertTrue(activity.isFinishing());
  }
}
