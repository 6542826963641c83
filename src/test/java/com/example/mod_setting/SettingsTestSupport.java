package com.example.mod_setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.xiaojinzi.component.impl.Router;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The settings screen as the home grid's tile opens it, the screens it starts, and a wait for background work. */
final class SettingsTestSupport {
  private SettingsTestSupport() {
  }

  /** Routes as the home grid's settings tile does and shows the screen the route starts. */
  static SettingActivity openSettings() {
    Context app = RuntimeEnvironment.getApplication();
    // The click throttles let a click through only once their interval has passed since start.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Router.with(app).host("mod_setting").path("path_setting/SettingActivity").forward();
    return show(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  /** Shows the screen that [from] started last, as the system would. */
  static <T extends Activity> T follow(Activity from) {
    shadowOf(Looper.getMainLooper()).idle();
    return show(shadowOf(from).getNextStartedActivity());
  }

  @SuppressWarnings("unchecked")
  private static <T extends Activity> T show(Intent intent) {
    try {
      Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
      return Robolectric.buildActivity(screen, intent).setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Runs the main thread's queue until the condition holds, giving background threads time. */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}
