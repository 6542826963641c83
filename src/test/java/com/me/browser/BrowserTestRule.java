package com.me.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.xiaojinzi.component.impl.Router;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.rules.ExternalResource;
import preferences.AgentSettings;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the browser's database, network and main-thread work in place, on the test's thread, and
 * opens the browser's screens by the routes the app sends.
 */
public class BrowserTestRule extends ExternalResource {

  static final String BROWSER = "path_browser/Activity";
  static final String INCOGNITO = "path_browser_Incognito/Activity";
  static final String SETTINGS = "path_browser_setting/Activity";

  @Override
  protected void before() {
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

  /**
   * Routes to host "mob_browser" and [path] as the home grid's tile does, from the app
   * (MyApplication has loaded the route tables), and creates the screen from the started intent.
   */
  static <T extends Activity> ActivityController<T> open(Class<T> screen, String path) {
    Application app = RuntimeEnvironment.getApplication();
    Router.with(app).host("mob_browser").path(path).forward();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(screen.getName(), started.getComponent().getClassName());
    return Robolectric.buildActivity(screen, started).setup();
  }

  static DefaultBrowserActivity openBrowser() {
    return open(DefaultBrowserActivity.class, BROWSER).get();
  }
}
