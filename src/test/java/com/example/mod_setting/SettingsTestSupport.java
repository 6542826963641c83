package com.example.mod_setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.mmkv.MMKV;
import com.xiaojinzi.component.Component;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import toast.ToastUtil;

/** What the settings tests set up in place of the application's start, and a wait for background work. */
final class SettingsTestSupport {
  private SettingsTestSupport() {
  }

  static void start(Application app) {
    MMKV.initialize(app);
    ToastUtil.context = app;
    Component.init("router", "mod_setting", "mod_disguise");
    // The click throttles let a click through only once their interval has passed since start.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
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
