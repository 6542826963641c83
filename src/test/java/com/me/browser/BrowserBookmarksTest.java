/*
 * Drives the browser's bookmark flow through its presenter and the drawer adapter: a page is
 * bookmarked, opened and edited into a folder. It is then listed on the generated bookmark start
 * page, the folder is renamed, and the bookmark is deleted. Each step acts through the presenter
 * or a dialog, then reads the drawer's items or the current tab's last loaded URL. Each step
 * relies on the state the one before it left, so they must run in this order.
 */
package com.me.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.adapter.BookmarkListAdapter;
import app.browser.action.BrowserPresenter;
import browser.BookmarkEntry;
import browser.BookmarkItem;
import browser.UrlItem;
import browser.WebPagesKt;
import com.me.browser.browser.BrowserContract;
import com.me.browser.browser.menu.MenuSelection;
import com.me.mod_browser.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import preferences.AgentSettings;

@RunWith(RobolectricTestRunner.class)
public class BrowserBookmarksTest {
  private static String read(String fileUrl) {
    try {
      return new String(Files.readAllBytes(new File(fileUrl.substring("file://".length())).toPath()), StandardCharsets.UTF_8);
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
  }

  @Rule public BrowserTestRule browser = new BrowserTestRule();

  @Test
  public void bookmarksAreAddedListedOpenedEditedMovedRenamedAndDeleted() {
    DefaultBrowserActivity activity = BrowserTestRule.openBrowser();
    BrowserPresenter presenter = activity.presenter();
    BookmarkListAdapter drawer = (BookmarkListAdapter) activity.getBinding().bookmarkListView.getAdapter();

    // add: the shown page becomes a bookmark of the root folder
    presenter.loadUrlInCurrentTab("https://example.com/page");
    // The current tab's page is added to the root folder, so the drawer shows exactly that one
    // entry.
    activity.onMenuSelection(MenuSelection.ADD_BOOKMARK);
    List<BookmarkItem> items = drawer.getItems();
    assertEquals(1, items.size());
    BookmarkEntry entry = (BookmarkEntry) items.get(0);
    assertEquals("https://example.com/page", entry.getUrl());

    // open: a tap loads it in the current tab
    presenter.loadUrlInCurrentTab("https://example.com/other");
    // Another page is loaded first, so the check proves the click loaded the bookmarked URL again.
    presenter.onBookmarkClick(entry);
    assertEquals("https://example.com/page",
        shadowOf(activity.tabManager().getCurrent().getWebView()).getLastLoadedUrl());

    // edit and move into a folder, through the edit dialog
    presenter.onBookmarkOptionClick(BrowserContract.BookmarkOptionEvent.EDIT, entry);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.bookmark_title)).setText("Example");
    ((EditText) dialog.findViewById(R.id.bookmark_folder)).setText("Work");
    // Saving with a folder name moves the bookmark out of the root, which then holds only the new
    // folder, a UrlItem titled Work.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();

    items = drawer.getItems();
    assertEquals(1, items.size());
    assertTrue(items.get(0) instanceof UrlItem);
    assertEquals("Work", WebPagesKt.getTitle(items.get(0)));

    // Clicking the folder opens it in the drawer, and its single entry is the retitled bookmark.
    presenter.onBookmarkClick(items.get(0));
    items = drawer.getItems();
    assertEquals(1, items.size());
    BookmarkEntry moved = (BookmarkEntry) items.get(0);
    assertEquals("Example", moved.getTitle());
    assertEquals("Work", WebPagesKt.getTitle(moved.getFolder()));

    // the bookmark start page lists the folder, whose page lists the bookmark
    AgentSettings.INSTANCE.setHomepage("about:bookmarks");
    // With the homepage set to about:bookmarks, a new tab loads a generated bookmarks.html file.
    presenter.newTab(presenter.homePageInitializer(), true, false);
    String pageUrl = shadowOf(activity.tabManager().getCurrent().getWebView()).getLastLoadedUrl();
    assertTrue(pageUrl, pageUrl.endsWith("/bookmarks.html"));
    String rootPage = read(pageUrl);
    assertTrue(rootPage.contains("Work"));
    // The greedy (?s).* before href picks the last folder- link in the page; if no link matches,
    // replaceAll returns the whole page and the read fails.
    String folderPage = read(rootPage.replaceAll("(?s).*href=\"(file://[^\"]*folder-[^\"]*)\".*", "$1"));
    assertTrue(folderPage.contains("href=\"https://example.com/page\""));

    // rename: the folder's first option asks for the new name
    presenter.openFolder(null);
    // openFolder(null) returned the drawer to the root, so item 0 is the folder, and its first
    // option, list position 0, asks for a name.
    activity.showFolderOptions((UrlItem) drawer.getItems().get(0));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) nameDialog.findViewById(R.id.dialog_edit_text)).setText("Projects");
    // Confirming renames the folder in place.
    nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals("Projects", WebPagesKt.getTitle(drawer.getItems().get(0)));

    // delete
    presenter.onBookmarkOptionClick(BrowserContract.BookmarkOptionEvent.REMOVE, moved);
    // Removing the only bookmark leaves no folder either, so the root is empty.
    presenter.openFolder(null);
    assertEquals(0, drawer.getItems().size());
    assertNotNull(activity.getBinding().bookmarkListView);
  }
}
