/*
 * Checks the tab lifecycle and a page's file upload. The first test opens, switches and closes
 * tabs through the button and the presenter. After each step it checks TabManager, the content
 * frame's single child, the drawer adapter rows and the tab counter, and it opens a link in a new
 * tab from the long-press dialog. The second test shadows FileChooserParams.parseResult and feeds
 * a picked file back through the activity result.
 */
package com.me.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.browser.action.BrowserPresenter;
import app.browser.action.TabAdapter;
import app.browser.web.TabManager;
import app.browser.web.TabViewState;
import tabs.TabModel;
import tabs.UrlInitializer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserTabsTest {
  @Rule public BrowserTestRule browser = new BrowserTestRule();

  @Test
  public void tabsOpenSwitchCloseAndAreListed() {
    DefaultBrowserActivity activity = BrowserTestRule.openBrowser();
    TabManager tabManager = activity.tabManager();
    BrowserPresenter presenter = activity.presenter();
    TabModel first = tabManager.getCurrent();

    // The new tab becomes current, and its WebView replaces the previous one as the frame's only
    // child.
    activity.getBinding().newTabButton.performClick();
    TabModel second = tabManager.getCurrent();
    assertEquals(2, tabManager.size());
    assertSame(second.getWebView(), activity.getBinding().contentFrame.getChildAt(0));
    assertEquals(1, activity.getBinding().contentFrame.getChildCount());

    // With these flags the tab is added without becoming current, so second stays selected.
    presenter.newTab(new UrlInitializer("http://example.com/third"), false, false);
    assertEquals(3, tabManager.size());
    assertSame(second, tabManager.getCurrent());

    TabAdapter adapter = (TabAdapter) activity.getBinding().drawerTabsList.getAdapter();
    List<TabViewState> rows = adapter.getTabs();
    assertEquals(3, rows.size());
    assertTrue(rows.get(1).isSelected());
    // The new tab's row shows its URL as its title, since no page title has been received.
    assertEquals("http://example.com/third", rows.get(2).getTitle());
    assertEquals(3, activity.getBinding().tabCountView.getCount());

    presenter.switchToTab(first.getId());
    assertSame(first, tabManager.getCurrent());
    assertSame(first.getWebView(), activity.getBinding().contentFrame.getChildAt(0));
    assertTrue(adapter.getTabs().get(0).isSelected());

    // Closing the current tab makes second current and saves the closed tab's state once.
    presenter.deleteTab(first.getId());
    assertEquals(2, tabManager.size());
    assertSame(second, tabManager.getCurrent());
    assertEquals(1, tabManager.getHistory().getSavedStates().size());
    assertEquals(2, adapter.getTabs().size());
    assertEquals(2, activity.getBinding().tabCountView.getCount());

    // a long press on a link offers to open it in a new tab
    shadowOf(second.getWebView()).getOnLongClickListener().onLongClick(second.getWebView());
    // With no hit test result, a long press shows no dialog.
    assertFalse(ShadowDialog.getLatestDialog() != null);
    shadowOf(second.getWebView()).setHitTestResult(
        ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://example.com/linked"));
    shadowOf(second.getWebView()).getOnLongClickListener().onLongClick(second.getWebView());
    AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
    // Item 0 opens the link in a new tab, which becomes current. That tab is then closed to return
    // to two tabs.
    shadowOf(options.getListView()).performItemClick(0);
    assertEquals(3, tabManager.size());
    assertEquals("https://example.com/linked", shadowOf(tabManager.getCurrent().getWebView()).getLastLoadedUrl());
    presenter.deleteTab(tabManager.getCurrent().getId());

    presenter.deleteTab(second.getId());
    // Closing the last tab finishes the activity and empties the content frame.
    presenter.deleteTab(tabManager.getCurrent().getId());
    assertEquals(0, tabManager.size());
    assertTrue(activity.isFinishing());
    assertFalse(activity.getBinding().contentFrame.getChildCount() > 0);
  }

  /** The WebView provider's reading of a chooser result, which Robolectric does not have. */
  @Implements(WebChromeClient.FileChooserParams.class)
  public static class ShadowFileChooserParams {
    @Implementation
    protected static Uri[] parseResult(int resultCode, Intent data) {
      // Gives a one-element array holding the result's data URI when the result is RESULT_OK and
      // data is present, and null otherwise.
      return resultCode == Activity.RESULT_OK && data != null ? new Uri[] {data.getData()} : null;
    }
  }

  @Test
  @Config(shadows = ShadowFileChooserParams.class)
  public void aPageUploadFieldGetsTheFilePicked() {
    DefaultBrowserActivity activity = BrowserTestRule.openBrowser();
    TabModel tab = activity.tabManager().getCurrent();
    List<Uri[]> received = new ArrayList<>();
    // Asks to open a single file with an ACTION_GET_CONTENT intent and no accepted types.
    WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
      @Override public int getMode() { return MODE_OPEN; }
      @Override public String[] getAcceptTypes() { return new String[0]; }
      @Override public boolean isCaptureEnabled() { return false; }
      @Override public CharSequence getTitle() { return null; }
      @Override public String getFilenameHint() { return null; }
      @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
    };

    // Returning true means the client handles the request, and its chooser intent is started for a
    // result.
    assertTrue(tab.getChromeClient().onShowFileChooser(tab.getWebView(), received::add, params));
    Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
    Uri picked = Uri.parse("content://files/photo.jpg");
    shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

    assertEquals(1, received.size());
    assertEquals(picked, received.get(0)[0]);
    // The stored callback is cleared after it is used, so a later result cannot deliver to it
    // again.
    assertNull(tab.getChromeClient().getFilePathCallback());
  }
}
