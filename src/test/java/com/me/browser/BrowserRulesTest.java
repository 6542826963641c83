package com.me.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.CookieManager;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.impl.Router;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import utils.UrlUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserRulesTest {
  @Rule public BrowserTestRule browser = new BrowserTestRule();

  private static final String SEARCH = "https://search.test/?q=";

  @Test
  public void addressesLoadAsTheyAreAndEverythingElseIsSearched() {
    assertEquals("http://example.com/", UrlUtils.smartUrlFilter("example.com", true, SEARCH));
    assertEquals("http://localhost:8080/a", UrlUtils.smartUrlFilter("localhost:8080/a", true, SEARCH));
    assertEquals("http://10.0.0.2/", UrlUtils.smartUrlFilter(" 10.0.0.2 ", true, SEARCH));
    assertEquals("https://Example.com/Path", UrlUtils.smartUrlFilter("HTTPS://Example.com/Path", true, SEARCH));
    assertEquals("about:blank", UrlUtils.smartUrlFilter("about:blank", true, SEARCH));
    assertEquals("file:///sdcard/a.html", UrlUtils.smartUrlFilter("file:///sdcard/a.html", true, SEARCH));
    assertEquals(SEARCH + "kotlin", UrlUtils.smartUrlFilter("kotlin", true, SEARCH));
    assertEquals(SEARCH + "what+is+example.com", UrlUtils.smartUrlFilter("what is example.com", true, SEARCH));
    assertEquals(SEARCH + "a%26b%3Dc", UrlUtils.smartUrlFilter("a&b=c", true, SEARCH));
    assertEquals("kotlin", UrlUtils.smartUrlFilter("kotlin", false, SEARCH));
  }

  @Test
  public void theHomeTileRouteOpensTheBrowser() {
    Component.init("router", "mod_browser");
    Activity home = Robolectric.buildActivity(Activity.class).setup().get();
    Router.with(home).host("mob_browser").path("path_browser/Activity").forward();
    Intent started = shadowOf(home).getNextStartedActivity();
    assertEquals(DefaultBrowserActivity.class.getName(), started.getComponent().getClassName());

    Router.with(home).host("mob_browser").path("path_browser_Incognito/Activity").forward();
    assertEquals(IncognitoBrowserActivity.class.getName(),
        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void leavingIncognitoClearsItsCookies() {
    ActivityController<IncognitoBrowserActivity> controller =
        Robolectric.buildActivity(IncognitoBrowserActivity.class).setup();
    CookieManager.getInstance().setCookie("https://example.com", "session=1");
    assertFalse(CookieManager.getInstance().getCookie("https://example.com") == null);

    controller.get().finish();
    controller.pause().stop().destroy();
    assertNull(CookieManager.getInstance().getCookie("https://example.com"));
  }
}
