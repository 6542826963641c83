/*
 * Checks what the address bar loads. typeAndGo sets the search field's text, sends the Go editor
 * action, and returns the URL last loaded in the current tab. The test checks the home page's
 * default engine, that addresses load as typed, that other text goes to the chosen engine, and
 * that all of this stays in one tab.
 */
package com.me.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import preferences.AgentSettings;

@RunWith(RobolectricTestRunner.class)
public class BrowserSearchTest {
  @Rule public BrowserTestRule browser = new BrowserTestRule();

  private static String typeAndGo(DefaultBrowserActivity activity, String text) {
    activity.getBinding().search.setText(text);
    activity.getBinding().search.onEditorAction(EditorInfo.IME_ACTION_GO);
    WebView webView = activity.tabManager().getCurrent().getWebView();
    return shadowOf(webView).getLastLoadedUrl();
  }

  @Test
  public void anAddressLoadsInTheCurrentTabAndATermGoesToTheSearchEngine() throws Exception {
    DefaultBrowserActivity activity = BrowserTestRule.openBrowser();
    assertNotNull(activity.tabManager().getCurrent());

    // the first tab opens at the home page, whose search form goes to the chosen engine
    String home = shadowOf(activity.tabManager().getCurrent().getWebView()).getLastLoadedUrl();
    assertTrue(home, home.startsWith("file://") && home.endsWith("homepage.html"));
    String page = new String(Files.readAllBytes(new File(home.substring("file://".length())).toPath()), StandardCharsets.UTF_8);
    // With no choice made, the home page's search form uses the DuckDuckGo query prefix.
    assertTrue(page.contains("window.location.href = \"https://duckduckgo.com/?q=\""));

    assertEquals("http://example.com/", typeAndGo(activity, "example.com"));
    assertEquals("https://www.example.org/a?b=1", typeAndGo(activity, "https://www.example.org/a?b=1"));
    assertEquals("https://duckduckgo.com/?q=private+browser", typeAndGo(activity, "private browser"));

    // Search choice 2 selects Bing, the same engine that BrowserSettingsTest expects for that
    // index.
    AgentSettings.INSTANCE.setSearchChoice(2);
    assertEquals("https://www.bing.com/search?q=calculator", typeAndGo(activity, "calculator"));
    // Every load reused the current tab, so the count is still 1.
    assertEquals(1, activity.tabManager().size());
  }
}
