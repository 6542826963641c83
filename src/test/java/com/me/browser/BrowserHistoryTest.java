/*
 * Checks how page visits are turned into history rows and how the history page lists them. It also
 * exposes helpers that other tests reuse: visit simulates a finished page load, longPress opens a
 * link's option dialog, and history reads the stored rows. The first test covers recording,
 * listing, opening, removing and clearing. The second uses real IO and single-thread schedulers to
 * check that a visit's page-finished write and title write end up in one row.
 */
package com.me.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;

import app.browser.action.BrowserPresenter;
import appstate.LazyHolder;
import browser.HistoryEntry;
import com.me.browser.browser.menu.MenuSelection;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BrowserHistoryTest {
  @Rule public BrowserTestRule browser = new BrowserTestRule();

  /**
   * Loads through the presenter, then fires onPageFinished by hand, because the shadow WebView
   * never finishes a load itself. The history assertions in these tests depend on that
   * page-finished call.
   */
  static void visit(BrowserActivityHolder holder, String url) {
    holder.presenter.loadUrlInCurrentTab(url);
    WebView webView = holder.activity.tabManager().getCurrent().getWebView();
    shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
  }

  /**
   * Takes the BrowserActivity base type so that the incognito activity can use visit as well.
   */
  static final class BrowserActivityHolder {
    final com.me.browser.browser.BrowserActivity activity;
    final BrowserPresenter presenter;

    BrowserActivityHolder(com.me.browser.browser.BrowserActivity activity) {
      this.activity = activity;
      this.presenter = activity.presenter();
    }
  }

  /** A long press on the link to [url] in [webView]'s page; the options dialog it brings. */
  static AlertDialog longPress(WebView webView, String url) {
    // The hit test result must be set before the long click. Without it, a long press shows no
    // dialog, as BrowserTabsTest checks.
    shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, url));
    shadowOf(webView).getOnLongClickListener().onLongClick(webView);
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  /**
   * Blocks until the repository returns the full list.
   */
  static List<HistoryEntry> history() {
    return LazyHolder.INSTANCE.getLazyAppConfig().getValue().getHistoryRepository().getList().blockingGet();
  }

  @Test
  public void visitsAreRecordedListedOpenedAndCleared() throws Exception {
    DefaultBrowserActivity activity = BrowserTestRule.openBrowser();
    BrowserActivityHolder holder = new BrowserActivityHolder(activity);

    visit(holder, "https://example.com/one");
    visit(holder, "https://example.com/two");
    List<HistoryEntry> entries = history();
    assertEquals(2, entries.size());
    // Only the URL prefix is checked, so the order of the two rows is left open.
    assertTrue(entries.get(0).getUrl().startsWith("https://example.com/"));

    // listed: the history page is written and opened in a new tab
    activity.onMenuSelection(MenuSelection.HISTORY);
    String pageUrl = shadowOf(activity.tabManager().getCurrent().getWebView()).getLastLoadedUrl();
    assertTrue(pageUrl, pageUrl.startsWith("file://") && pageUrl.endsWith("history.html"));
    String page = new String(Files.readAllBytes(new File(pageUrl.substring("file://".length())).toPath()), StandardCharsets.UTF_8);
    assertTrue(page.contains("href=\"https://example.com/one\""));
    assertTrue(page.contains("href=\"https://example.com/two\""));

    // own pages are not recorded
    WebView pageView = activity.tabManager().getCurrent().getWebView();
    // Finishing a load of the browser's own file page leaves the count at 2.
    shadowOf(pageView).getWebViewClient().onPageFinished(pageView, pageUrl);
    assertEquals(2, history().size());

    // a long press on an entry: opened in a new tab, or removed from the history (the page is built again)
    int historyTab = activity.tabManager().getCurrent().getId();
    AlertDialog options = longPress(pageView, entries.get(1).getUrl());
    // In this dialog, item 0 opens the link in a new tab and item 5 removes it from history.
    assertEquals("Remove from history", options.getListView().getAdapter().getItem(5));
    shadowOf(options.getListView()).performItemClick(0);
    assertEquals(entries.get(1).getUrl(),
        shadowOf(activity.tabManager().getCurrent().getWebView()).getLastLoadedUrl());
    // Switching back makes the history tab current again before the second long press.
    holder.presenter.switchToTab(historyTab);
    shadowOf(longPress(pageView, entries.get(0).getUrl()).getListView()).performItemClick(5);
    assertEquals(1, history().size());
    // Removing an entry rewrites history.html at the same path, so the same file is read again.
    page = new String(Files.readAllBytes(new File(pageUrl.substring("file://".length())).toPath()), StandardCharsets.UTF_8);
    assertFalse(page.contains("href=\"" + entries.get(0).getUrl() + "\""));

    // cleared
    holder.presenter.clearHistory();
    assertEquals(0, history().size());
  }

  /**
   * Not in place: as in the app, a visit's two writes (page finished, then its title) run on the
   * database's own thread, the rest on IO threads, and results come back through the main looper.
   */
  @Test
  public void aVisitIsOneRowWithItsPageTitleAsItsTwoWritesRunOffTheMainThread() throws Exception {
    // IO work runs on a real cached thread pool. The single scheduler and the Android main
    // scheduler are reset to their defaults, so nothing runs inline on the test thread.
    ExecutorService io = Executors.newCachedThreadPool();
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
    RxJavaPlugins.setSingleSchedulerHandler(null);
    RxAndroidPlugins.reset();
    DefaultBrowserActivity activity = BrowserTestRule.openBrowser();
    WebView webView = activity.tabManager().getCurrent().getWebView();

    // Twenty visits, each calling page finished and then setting a title. If the two writes were
    // not kept in order, this would produce extra rows or untitled rows.
    for (int i = 0; i < 20; i++) {
      String url = "https://example.com/" + i;
      activity.presenter().loadUrlInCurrentTab(url);
      shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
      shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Page " + i);
    }
    // Shutting down and awaiting the pool ensures every write has been handed to the single
    // scheduler.
    io.shutdown();
    assertTrue(io.awaitTermination(30, TimeUnit.SECONDS));
    CountDownLatch written = new CountDownLatch(1);
    // The single scheduler runs tasks in order on one thread, so when this latch task runs, every
    // write queued before it has finished.
    Schedulers.single().scheduleDirect(written::countDown);
    assertTrue(written.await(30, TimeUnit.SECONDS));
    List<HistoryEntry> rows = history();
    assertEquals(20, rows.size());
    for (HistoryEntry row : rows) {
      assertEquals(row.getUrl(), "Page " + row.getUrl().substring("https://example.com/".length()), row.getTitle());
    }
  }
}
