/*
 * Wraps the tab_list_item_horizontal layout so callers reach its delete, favicon and title views
 * through typed fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and passes it to bind, which resolves each child id once and stops at the first one that is
 * absent. bind can also be called directly on a view inflated elsewhere. The fields are final, so
 * a binding stays tied to the one tree it was built from.
 */
package com.me.mod_browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.me.mod_browser.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



public final class TabListItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout deleteAction;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView faviconTab;

  @NonNull
  public final LinearLayout tabItemBackground;

  @NonNull
  public final TextView textTab;

  @NonNull
  public static TabListItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabListItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply parent's layout params to the root without
    // attaching it. Attaching then happens here only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tab_list_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private TabListItemHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout deleteAction, @NonNull ImageView deleteButton,
      @NonNull ImageView faviconTab, @NonNull LinearLayout tabItemBackground,
      @NonNull TextView textTab) {
    this.rootView = rootView;
    this.deleteAction = deleteAction;
    this.deleteButton = deleteButton;
    this.faviconTab = faviconTab;
    this.tabItemBackground = tabItemBackground;
    this.textTab = textTab;
  }

  @NonNull
  public static TabListItemHorizontalBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // Lookups run in field order, so if deleteAction and textTab are both missing, only
    // deleteAction is named in the exception.
    missingId: {
      id = R.id.deleteAction;
      FrameLayout deleteAction = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.faviconTab;
      ImageView faviconTab = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (faviconTab == null) {
        break missingId;
      }

      // tabItemBackground is the root view itself rather than a looked-up child, so it needs no
      // null check. A root that is not a LinearLayout fails here with a ClassCastException
      // instead.
      LinearLayout tabItemBackground = (LinearLayout) rootView;

      id = R.id.textTab;
      TextView textTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTab == null) {
        break missingId;
      }

      return new TabListItemHorizontalBinding((LinearLayout) rootView, deleteAction, deleteButton,
          faviconTab, tabItemBackground, textTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
