package com.me.browser;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.rules.ExternalResource;
import preferences.AgentSettings;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the browser's database, network and main-thread work in place, on the test's thread, and
 * gives the browser the test's application.
 */
public class BrowserTestRule extends ExternalResource {

  @Override
  protected void before() {
    Application app = RuntimeEnvironment.getApplication();
    Utils.init(app);
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    RxJavaPlugins.setSingleSchedulerHandler(scheduler -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    // No network here: suggestions stay local unless a test serves them.
    AgentSettings.INSTANCE.setSuggestionChoice(0);
  }

  @Override
  protected void after() {
    RxJavaPlugins.reset();
    RxAndroidPlugins.reset();
  }
}
