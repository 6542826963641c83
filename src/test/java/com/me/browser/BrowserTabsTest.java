package com.me.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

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

    activity.getBinding().newTabButton.performClick();
    TabModel second = tabManager.getCurrent();
    assertEquals(2, tabManager.size());
    assertSame(second.getWebView(), activity.getBinding().contentFrame.getChildAt(0));
    assertEquals(1, activity.getBinding().contentFrame.getChildCount());

    presenter.newTab(new UrlInitializer("http://example.com/third"), false, false);
    assertEquals(3, tabManager.size());
    assertSame(second, tabManager.getCurrent());

    TabAdapter adapter = (TabAdapter) activity.getBinding().drawerTabsList.getAdapter();
    List<TabViewState> rows = adapter.getTabs();
    assertEquals(3, rows.size());
    assertTrue(rows.get(1).isSelected());
    assertEquals("http://example.com/third", rows.get(2).getTitle());
    assertEquals(3, activity.getBinding().tabCountView.getCount());

    presenter.switchToTab(first.getId());
    assertSame(first, tabManager.getCurrent());
    assertSame(first.getWebView(), activity.getBinding().contentFrame.getChildAt(0));
    assertTrue(adapter.getTabs().get(0).isSelected());

    presenter.deleteTab(first.getId());
    assertEquals(2, tabManager.size());
    assertSame(second, tabManager.getCurrent());
    assertEquals(1, tabManager.getHistory().getSavedStates().size());
    assertEquals(2, adapter.getTabs().size());
    assertEquals(2, activity.getBinding().tabCountView.getCount());

    // a long press on a link offers to open it in a new tab
    shadowOf(second.getWebView()).getOnLongClickListener().onLongClick(second.getWebView());
    assertFalse(ShadowDialog.getLatestDialog() != null);
    shadowOf(second.getWebView()).setHitTestResult(
        ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://example.com/linked"));
    shadowOf(second.getWebView()).getOnLongClickListener().onLongClick(second.getWebView());
    AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
    shadowOf(options.getListView()).performItemClick(0);
    assertEquals(3, tabManager.size());
    assertEquals("https://example.com/linked", shadowOf(tabManager.getCurrent().getWebView()).getLastLoadedUrl());
    presenter.deleteTab(tabManager.getCurrent().getId());

    presenter.deleteTab(second.getId());
    presenter.deleteTab(tabManager.getCurrent().getId());
    assertEquals(0, tabManager.size());
    assertTrue(activity.isFinishing());
    assertFalse(activity.getBinding().contentFrame.getChildCount() > 0);
  }
}
