package com.me.mod_surface.startPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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
    ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
    StartActivity activity = controller.get();

    // Consent and the ad load are still in the main thread's queue: nothing has been routed yet.
    assertNull(Shadows.shadowOf(activity).peekNextStartedActivity());

    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

    Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(OpenAdActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("type/first", started.getStringExtra("jump/openAd/Ac"));
    assertTrue(activity.isFinishing());
  }
}
