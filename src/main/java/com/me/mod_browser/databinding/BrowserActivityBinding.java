/*
 * Collects typed references to the views the browser screen's layout needs, from the root
 * CoordinatorLayout down to the toolbar, search bar, find bar, and tab and bookmark drawers.
 * Callers either inflate the layout through one of the inflate overloads, which hand the new tree
 * to bind, or call bind directly on a tree that already exists. bind looks up each required view
 * by id in a fixed order. It then builds one instance holding all of them, or throws if any is
 * absent. Every reference is final and set at construction, so an instance stays tied to the one
 * view tree it was bound to.
 */
package com.me.mod_browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.me.browser.icon.TabCountView;
import com.me.browser.search.SearchView;
import com.me.lib_animatedprogressbar.AnimatedProgressBar;
import com.me.mod_browser.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view  previously defined in the {@code browser_activity.xml} layout
 * file.
 */
public final class BrowserActivityBinding implements ViewBinding {
  /**
   * Top view of the bound tree; the same object is also exposed as coordinatorLayout, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionAddBookmark;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView actionForward;

  @NonNull
  public final ImageView actionHome;

  @NonNull
  public final ImageView actionPageTools;

  @NonNull
  public final ImageView bookmarkBackButton;

  @NonNull
  public final LinearLayout bookmarkDrawer;

  @NonNull
  public final RecyclerView bookmarkListView;

  @NonNull
  public final LinearLayout bookmarkTitleLayout;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot return the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView desktopTabsList;

  /**
   * Found by id below the root and cast to DrawerLayout, so it is a separate view from the root
   * CoordinatorLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerTabsList;

  @NonNull
  public final ImageView exitBrowserButton;

  @NonNull
  public final LinearLayout findBar;

  @NonNull
  public final ImageButton findNext;

  @NonNull
  public final ImageButton findPrevious;

  @NonNull
  public final TextView findQuery;

  @NonNull
  public final ImageButton findQuit;

  @NonNull
  public final FrameLayout homeButton;

  @NonNull
  public final ImageView homeImageView;

  @NonNull
  public final ImageView newTabButton;

  @NonNull
  public final AnimatedProgressBar progressView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView searchRefresh;

  @NonNull
  public final ImageView searchSslStatus;

  @NonNull
  public final TabCountView tabCountView;

  @NonNull
  public final LinearLayout tabDrawer;

  @NonNull
  public final ImageView tabHeaderButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final LinearLayout uiLayout;

  /**
   * Private, so bind is the only way to obtain an instance; it receives views that are already
   * found and cast, and only stores them without further checks.
   */
  private BrowserActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionAddBookmark, @NonNull ImageView actionBack,
      @NonNull ImageView actionForward, @NonNull ImageView actionHome,
      @NonNull ImageView actionPageTools, @NonNull ImageView bookmarkBackButton,
      @NonNull LinearLayout bookmarkDrawer, @NonNull RecyclerView bookmarkListView,
      @NonNull LinearLayout bookmarkTitleLayout, @NonNull FrameLayout contentFrame,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView desktopTabsList,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView drawerTabsList,
      @NonNull ImageView exitBrowserButton, @NonNull LinearLayout findBar,
      @NonNull ImageButton findNext, @NonNull ImageButton findPrevious,
      @NonNull TextView findQuery, @NonNull ImageButton findQuit,
      @NonNull FrameLayout homeButton, @NonNull ImageView homeImageView,
      @NonNull ImageView newTabButton, @NonNull AnimatedProgressBar progressView,
      @NonNull SearchView search, @NonNull ConstraintLayout searchContainer,
      @NonNull ImageView searchRefresh, @NonNull ImageView searchSslStatus,
      @NonNull TabCountView tabCountView, @NonNull LinearLayout tabDrawer,
      @NonNull ImageView tabHeaderButton, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarLayout, @NonNull LinearLayout uiLayout) {
    this.rootView = rootView;
    this.actionAddBookmark = actionAddBookmark;
    this.actionBack = actionBack;
    this.actionForward = actionForward;
    this.actionHome = actionHome;
    this.actionPageTools = actionPageTools;
    this.bookmarkBackButton = bookmarkBackButton;
    this.bookmarkDrawer = bookmarkDrawer;
    this.bookmarkListView = bookmarkListView;
    this.bookmarkTitleLayout = bookmarkTitleLayout;
    this.contentFrame = contentFrame;
    this.coordinatorLayout = coordinatorLayout;
    this.desktopTabsList = desktopTabsList;
    this.drawerLayout = drawerLayout;
    this.drawerTabsList = drawerTabsList;
    this.exitBrowserButton = exitBrowserButton;
    this.findBar = findBar;
    this.findNext = findNext;
    this.findPrevious = findPrevious;
    this.findQuery = findQuery;
    this.findQuit = findQuit;
    this.homeButton = homeButton;
    this.homeImageView = homeImageView;
    this.newTabButton = newTabButton;
    this.progressView = progressView;
    this.search = search;
    this.searchContainer = searchContainer;
    this.searchRefresh = searchRefresh;
    this.searchSslStatus = searchSslStatus;
    this.tabCountView = tabCountView;
    this.tabDrawer = tabDrawer;
    this.tabHeaderButton = tabHeaderButton;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.uiLayout = uiLayout;
  }

  /**
   * Returns the outermost view of the bound tree, the one a caller places on screen; it is the
   * same object as coordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters the root declares for a container are not
   * applied and the root is attached nowhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and inflate
    // returns the new root itself rather than the parent, which is what bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.browser_activity, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required view is missing the exception is
      // thrown after the tree is already inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a CoordinatorLayout containing every required id; a
   * root of another type fails with a ClassCastException at the coordinatorLayout cast, and a view
   * of the wrong class under a matching id fails at its own cast.
   */
  @NonNull
  public static BrowserActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is written before each search so that, after a
    // break, it still names the view that was not found.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks to the code after the block,
    // which reports the missing id, while success returns from inside and never reaches that code.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the first absent view
      // is reported; e.g. if both action_back and toolbar are missing, the message names
      // action_back.
      id = R.id.action_add_bookmark;
      // ViewBindings.findChildViewById searches below the given root and returns null when no view
      // there has the id, which is what each null check catches.
      ImageView actionAddBookmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionAddBookmark == null) {
        break missingId;
      }

      id = R.id.action_back;
      ImageView actionBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_forward;
      ImageView actionForward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionForward == null) {
        break missingId;
      }

      id = R.id.action_home;
      ImageView actionHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionHome == null) {
        break missingId;
      }

      id = R.id.action_page_tools;
      ImageView actionPageTools = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionPageTools == null) {
        break missingId;
      }

      id = R.id.bookmark_back_button;
      ImageView bookmarkBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkBackButton == null) {
        break missingId;
      }

      id = R.id.bookmark_drawer;
      LinearLayout bookmarkDrawer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkDrawer == null) {
        break missingId;
      }

      id = R.id.bookmark_list_view;
      RecyclerView bookmarkListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkListView == null) {
        break missingId;
      }

      id = R.id.bookmark_title_layout;
      LinearLayout bookmarkTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitleLayout == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root itself fills this role, so there is no id lookup or null check here; this cast is
      // where a root that isn't a CoordinatorLayout throws, after the earlier lookups have already
      // succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.desktop_tabs_list;
      RecyclerView desktopTabsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (desktopTabsList == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drawer_tabs_list;
      RecyclerView drawerTabsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (drawerTabsList == null) {
        break missingId;
      }

      id = R.id.exit_browser_button;
      ImageView exitBrowserButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exitBrowserButton == null) {
        break missingId;
      }

      id = R.id.find_bar;
      LinearLayout findBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (findBar == null) {
        break missingId;
      }

      id = R.id.find_next;
      ImageButton findNext = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (findNext == null) {
        break missingId;
      }

      id = R.id.find_previous;
      ImageButton findPrevious = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (findPrevious == null) {
        break missingId;
      }

      id = R.id.find_query;
      TextView findQuery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (findQuery == null) {
        break missingId;
      }

      id = R.id.find_quit;
      ImageButton findQuit = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (findQuit == null) {
        break missingId;
      }

      id = R.id.home_button;
      FrameLayout homeButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.home_image_view;
      ImageView homeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeImageView == null) {
        break missingId;
      }

      id = R.id.new_tab_button;
      ImageView newTabButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newTabButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      AnimatedProgressBar progressView = (AnimatedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      ConstraintLayout searchContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_refresh;
      ImageView searchRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchRefresh == null) {
        break missingId;
      }

      id = R.id.search_ssl_status;
      ImageView searchSslStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchSslStatus == null) {
        break missingId;
      }

      id = R.id.tab_count_view;
      TabCountView tabCountView = (TabCountView) ViewBindings.findChildViewById(rootView, id);
      if (tabCountView == null) {
        break missingId;
      }

      id = R.id.tab_drawer;
      LinearLayout tabDrawer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabDrawer == null) {
        break missingId;
      }

      id = R.id.tab_header_button;
      ImageView tabHeaderButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tabHeaderButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.ui_layout;
      LinearLayout uiLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (uiLayout == null) {
        break missingId;
      }

      // Reached only once every lookup succeeded, so no argument is null; the root is passed
      // twice, once as rootView and once through coordinatorLayout.
      return new BrowserActivityBinding((CoordinatorLayout) rootView, actionAddBookmark,
          actionBack, actionForward, actionHome, actionPageTools, bookmarkBackButton,
          bookmarkDrawer, bookmarkListView, bookmarkTitleLayout, contentFrame, coordinatorLayout,
          desktopTabsList, drawerLayout, drawerTabsList, exitBrowserButton, findBar, findNext,
          findPrevious, findQuery, findQuit, homeButton, homeImageView, newTabButton, progressView,
          search, searchContainer, searchRefresh, searchSslStatus, tabCountView, tabDrawer,
          tabHeaderButton, toolbar, toolbarLayout, uiLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
