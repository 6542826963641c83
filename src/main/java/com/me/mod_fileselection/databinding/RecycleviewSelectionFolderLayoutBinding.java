/*
 * Binds the recycleview_selection_folder_layout layout: a ConstraintLayout root with three
 * TextViews and two ImageViews exposed as final fields. bind checks the five IDs in a fixed order
 * (content_number, content_time, content_title, img_preview, item_click) and stops at the first
 * one absent. A complete binding therefore holds five non-null views. Both inflate overloads end
 * in bind, so they fail the same way.
 */
package com.me.mod_fileselection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.me.mod_fileselection.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



public final class RecycleviewSelectionFolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentNumber;

  @NonNull
  public final TextView contentTime;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView itemClick;

  private RecycleviewSelectionFolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentNumber, @NonNull TextView contentTime,
      @NonNull TextView contentTitle, @NonNull ImageView imgPreview,
      @NonNull ImageView itemClick) {
    this.rootView = rootView;
    this.contentNumber = contentNumber;
    this.contentTime = contentTime;
    this.contentTitle = contentTitle;
    this.imgPreview = imgPreview;
    this.itemClick = itemClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewSelectionFolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewSelectionFolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that inflate returns its root, not parent, and bind
    // receives the right view. addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycleview_selection_folder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewSelectionFolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, which lets the code after the block report
    // which view was missing.
    missingId: {
      id = R.id.content_number;
      TextView contentNumber = ViewBindings.findChildViewById(rootView, id);
      if (contentNumber == null) {
        break missingId;
      }

      id = R.id.content_time;
      TextView contentTime = ViewBindings.findChildViewById(rootView, id);
      if (contentTime == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.item_click;
      ImageView itemClick = ViewBindings.findChildViewById(rootView, id);
      if (itemClick == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new RecycleviewSelectionFolderLayoutBinding((ConstraintLayout) rootView, contentNumber,
          contentTime, contentTitle, imgPreview, itemClick);
    }
    // E.g. a layout lacking both img_preview and item_click fails at img_preview, the fourth
    // check, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
