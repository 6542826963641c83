/*
 * Checks two rules. The first test calls UrlUtils.smartUrlFilter directly to show which input
 * loads as an address and which becomes a search. The second opens the incognito activity and
 * checks that a visit and a typed search record no history, that caching is off, and that cookies
 * are gone once the activity is destroyed.
 */
package com.me.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import utils.UrlUtils;

@RunWith(RobolectricTestRunner.class)
public class BrowserRulesTest {
  @Rule public BrowserTestRule browser = new BrowserTestRule();

  private static final String SEARCH = "https://search.test/?q=";

  @Test
  public void addressesLoadAsTheyAreAndEverythingElseIsSearched() {
    assertEquals("http://example.com/", UrlUtils.smartUrlFilter("example.com", true, SEARCH));
    assertEquals("http://localhost:8080/a", UrlUtils.smartUrlFilter("localhost:8080/a", true, SEARCH));
    // Surrounding spaces are trimmed before the input is classified.
    assertEquals("http://10.0.0.2/", UrlUtils.smartUrlFilter(" 10.0.0.2 ", true, SEARCH));
    // The scheme is lower-cased, while the host and path keep their case.
    assertEquals("https://Example.com/Path", UrlUtils.smartUrlFilter("HTTPS://Example.com/Path", true, SEARCH));
    assertEquals("about:blank", UrlUtils.smartUrlFilter("about:blank", true, SEARCH));
    assertEquals("file:///sdcard/a.html", UrlUtils.smartUrlFilter("file:///sdcard/a.html", true, SEARCH));
    assertEquals(SEARCH + "kotlin", UrlUtils.smartUrlFilter("kotlin", true, SEARCH));
    // Input with a space is searched even though it contains a host name, and spaces become +.
    assertEquals(SEARCH + "what+is+example.com", UrlUtils.smartUrlFilter("what is example.com", true, SEARCH));
    // Reserved characters are percent-encoded, so & becomes %26 and = becomes %3D.
    assertEquals(SEARCH + "a%26b%3Dc", UrlUtils.smartUrlFilter("a&b=c", true, SEARCH));
    // With the second argument false, input that is not an address is returned unchanged instead
    // of searched.
    assertEquals("kotlin", UrlUtils.smartUrlFilter("kotlin", false, SEARCH));
  }

  @Test
  public void incognitoKeepsNoHistoryAndLeavesNoCookies() {
    ActivityController<IncognitoBrowserActivity> controller =
        BrowserTestRule.open(IncognitoBrowserActivity.class, BrowserTestRule.INCOGNITO);
    IncognitoBrowserActivity activity = controller.get();
    assertTrue(activity.presenter().isIncognito());

    // Both a direct visit and a typed search are finished like real page loads, so either would be
    // recorded outside incognito.
    BrowserHistoryTest.visit(new BrowserHistoryTest.BrowserActivityHolder(activity), "https://example.com/secret");
    activity.getBinding().search.setText("secret words");
    activity.getBinding().search.onEditorAction(EditorInfo.IME_ACTION_GO);
    WebView webView = activity.tabManager().getCurrent().getWebView();
    shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
    assertEquals(0, BrowserHistoryTest.history().size());
    assertEquals(WebSettings.LOAD_NO_CACHE, webView.getSettings().getCacheMode());

    CookieManager.getInstance().setCookie("https://example.com", "session=1");
    // The cookie is present before shutdown, so the null check after destroy shows that closing
    // the activity removed it.
    assertFalse(CookieManager.getInstance().getCookie("https://example.com") == null);
    activity.finish();
    controller.pause().stop().destroy();
    assertNull(CookieManager.getInstance().getCookie("https://example.com"));
  }
}
