/*
 * Checks the address bar's suggestion list. A bookmark and a history entry are stored, suggestions
 * are pointed at a local HTTP server, and the text is changed under different suggestion choices.
 * The adapter's items are then checked in order. Choice 2 uses a JSON source, choice 1 an XML
 * source, and choice 0 no network.
 */
package com.me.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import appstate.LazyHolder;
import browser.BookmarkEntry;
import browser.EmptyPair;
import browser.HistoryEntry;
import browser.SearchSuggestion;
import config.AppConfig;
import suggest.SuggestionsAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import preferences.AgentSettings;

@RunWith(RobolectricTestRunner.class)
public class BrowserSuggestionsTest {
  @Rule public BrowserTestRule browser = new BrowserTestRule();

  @Test
  public void typingSuggestsBookmarksHistoryAndTheNetworkSource() throws Exception {
    // The /ac/ route returns a JSON array of phrases, and /complete/search returns XML with
    // suggestion data attributes.
    try (LocalHttpServer server = new LocalHttpServer()
        .serve("/ac/", "[{\"phrase\":\"kotlin coroutines\"},{\"phrase\":\"kotlin flow\"}]",
            Map.of("Content-Type", "application/json"))
        .serve("/complete/search",
            "<?xml version=\"1.0\"?><toplevel><CompleteSuggestion><suggestion data=\"kotlin android\"/></CompleteSuggestion></toplevel>",
            Map.of("Content-Type", "text/xml"))) {
      AppConfig config = LazyHolder.INSTANCE.getLazyAppConfig().getValue();
      // Both stored items contain Kotlin in their title or URL, so both match the typed text.
      config.getBookmarkRepository().addBookmarkIfNotExists(
          new BookmarkEntry("https://kotlinlang.org/docs", "Kotlin docs", 0, EmptyPair.EMPTY)).blockingGet();
      config.getHistoryRepository().addHistory(
          new HistoryEntry("https://example.com/kotlin", "A Kotlin page", 1L)).blockingAwait();
      AgentSettings.INSTANCE.setSuggestionServer(server.address());
      AgentSettings.INSTANCE.setSuggestionChoice(2);

      DefaultBrowserActivity activity = BrowserTestRule.openBrowser();
      SuggestionsAdapter adapter = (SuggestionsAdapter) activity.getBinding().search.getAdapter();
      activity.getBinding().search.setText("Kotlin");

      // Four items: 1 bookmark, then 1 history entry, then 2 phrases from the JSON route.
      assertEquals(4, adapter.getCount());
      assertTrue(adapter.getItem(0) instanceof BookmarkEntry);
      assertTrue(adapter.getItem(1) instanceof HistoryEntry);
      assertEquals("kotlin coroutines", ((SearchSuggestion) adapter.getItem(2)).getTitle());
      assertEquals("kotlin flow", ((SearchSuggestion) adapter.getItem(3)).getTitle());
      // The typed Kotlin is sent lower-cased as the q parameter.
      assertTrue(server.requests.contains("/ac/?q=kotlin"));

      AgentSettings.INSTANCE.setSuggestionChoice(1);
      activity.getBinding().search.setText("kotlin a");
      // The XML source's suggestion is the last item in the list.
      assertEquals("kotlin android", ((SearchSuggestion) adapter.getItem(adapter.getCount() - 1)).getTitle());

      AgentSettings.INSTANCE.setSuggestionChoice(0);
      activity.getBinding().search.setText("kotlin d");
      // With no network source, kotlin d matches only the bookmark title Kotlin docs; A Kotlin
      // page does not contain kotlin d.
      assertEquals(1, adapter.getCount());
      assertTrue(adapter.getItem(0) instanceof BookmarkEntry);
    }
  }
}
