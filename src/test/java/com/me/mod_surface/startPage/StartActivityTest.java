package com.me.mod_surface.startPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.openad.AppOpenAdManager;
import com.me.lib_google_ad.open_ad.OpenAdActivity;
import com.xiaojinzi.component.Component;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartActivityTest {
  @Test
  public void firstLaunchGoesToTheOpenAdScreenOnceConsentAndTheAdAreThere() {
    Component.init("router", "lib_google_ad");
    app.analytics.FirstJoinSettings.store.encode("firstJoinState", true);
    ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
    StartActivity activity = controller.get();

    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

    // Consent was given and the ads SDK started, so the app-open ad was loaded and the page went on.
    assertNotNull(AppOpenAdManager.INSTANCE.getAppOpenAd());
    Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(OpenAdActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("type/first", started.getStringExtra("jump/openAd/Ac"));
    assertTrue(activity.isFinishing());
  }
}
