/*
 * Checks that a download started from a page reaches the system DownloadManager and is stored in
 * the downloads repository. A local HTTP server answers the download URLs, and the current tab's
 * WebView download listener is called directly. The test then checks the shadow DownloadManager's
 * request, the stored entries, and the downloads.html page that the menu writes and opens. It ends
 * by deleting entries through the long-press dialog.
 */
package com.me.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;

import app.download.DownloadEntry;
import appstate.LazyHolder;
import com.me.browser.browser.menu.MenuSelection;

import preferences.AgentSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BrowserDownloadsTest {
  @Rule public BrowserTestRule browser = new BrowserTestRule();

  /**
   * Blocks on the repository query, so every assertion sees what has been stored up to that point.
   */
  private static List<DownloadEntry> downloads() {
    return LazyHolder.INSTANCE.getLazyAppConfig().getValue().getDownloadsRepository().getAllDownloads().blockingGet();
  }

  @Test
  public void aPageDownloadGoesToTheDownloadManagerAndIsListed() throws Exception {
    // The first route answers with a PDF body, a content type and a Content-Disposition naming
    // report.pdf. The notes.txt and photo.jpg downloads later in the test use paths under /more/.
    // Try-with-resources closes the server even when an assertion fails.
    try (LocalHttpServer server = new LocalHttpServer().serve("/files/report", "%PDF-1.4",
        Map.of("Content-Type", "application/pdf; charset=binary",
            "Content-Disposition", "attachment; filename=\"report.pdf\""))
        .serve("/more/", "text", Map.of())) {
      DefaultBrowserActivity activity = BrowserTestRule.openBrowser();
      WebView webView = activity.tabManager().getCurrent().getWebView();
      String url = server.address() + "/files/report";

      // The arguments are URL, user agent, content disposition (empty here), MIME type and a
      // content length of 2048 bytes.
      shadowOf(webView).getDownloadListener().onDownloadStart(url, "TestAgent/1.0", "", "application/pdf", 2048);

      // Starting the download makes exactly one request to the local server before the
      // DownloadManager checks below.
      assertEquals(1, server.requests.size());
      DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
      ShadowDownloadManager shadowManager = shadowOf(manager);
      assertEquals(1, shadowManager.getRequestCount());
      ShadowDownloadManager.ShadowRequest request = shadowOf(shadowManager.getRequest(0));
      assertEquals(url, request.getUri().toString());
      assertEquals("application/pdf", request.getMimeType().toString());
      assertTrue(request.getDestination().toString().endsWith("report.pdf"));
      // The user agent passed to the listener is added to the request as a User-Agent header.
      assertTrue(request.getRequestHeaders().contains(android.util.Pair.create("User-Agent", "TestAgent/1.0")));

      List<DownloadEntry> entries = downloads();
      assertEquals(1, entries.size());
      assertEquals("report.pdf", entries.get(0).getTitle());
      assertEquals(url, entries.get(0).getUrl());

      // An empty user agent, MIME type and a length of 0 still create an entry, so the count goes
      // from 1 to 3.
      shadowOf(webView).getDownloadListener().onDownloadStart(server.address() + "/more/notes.txt", "", "", "", 0);
      shadowOf(webView).getDownloadListener().onDownloadStart(server.address() + "/more/photo.jpg", "", "", "", 0);
      assertEquals(3, downloads().size());

      activity.onMenuSelection(MenuSelection.DOWNLOADS);
      String pageUrl = shadowOf(activity.tabManager().getCurrent().getWebView()).getLastLoadedUrl();
      assertTrue(pageUrl.endsWith("downloads.html"));
      String page = new String(Files.readAllBytes(new File(pageUrl.substring("file://".length())).toPath()), StandardCharsets.UTF_8);
      assertTrue(page.contains("report.pdf ["));
      assertTrue(page.contains(url));

      // a long press on a download offers to delete it, or all
      WebView pageView = activity.tabManager().getCurrent().getWebView();
      // Entries on the page are linked as file URLs in the download directory, so the long press
      // must target that same form.
      String folder = "file://" + AgentSettings.INSTANCE.getDownloadDirectory() + "/";
      AlertDialog options = BrowserHistoryTest.longPress(pageView, folder + "report.pdf");
      assertEquals("Delete", options.getListView().getAdapter().getItem(0));
      // Item 0, Delete, removes only the pressed entry, taking the count from 3 to 2.
      shadowOf(options.getListView()).performItemClick(0);
      assertEquals(2, downloads().size());
      // Item 1 removes every remaining entry, taking the count from 2 to 0.
      shadowOf(BrowserHistoryTest.longPress(pageView, folder + "notes.txt").getListView()).performItemClick(1);
      assertEquals(0, downloads().size());
    }
  }
}
