package com.xiaojinzi.component.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.support.CallbackAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterForwardTest {
  @Test
  public void forwardStartsTheTableTargetWithTheExtras() {
    Component.init("router", "test_router", "mod_without_table");
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final RouterResult[] success = new RouterResult[1];

    Router.with(activity).host("test_router").path("target/Activity")
        .putInt("playMedia_int", 1).putString("mediaPath", "/a.mp4").putLong("id", 7L).putBoolean("enhanced", true)
        .forward(new CallbackAdapter() {
          @Override
          public void onSuccess(RouterResult result) {
            success[0] = result;
          }
        });

    Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(Test_routerRouterGenerated.TargetActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(1, started.getIntExtra("playMedia_int", 0));
    assertEquals("/a.mp4", started.getStringExtra("mediaPath"));
    assertEquals(7L, started.getLongExtra("id", 0L));
    assertTrue(started.getBooleanExtra("enhanced", false));
    assertSame(started, success[0].getIntent());
  }
}
