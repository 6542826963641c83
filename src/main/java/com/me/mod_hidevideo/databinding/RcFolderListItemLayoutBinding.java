/*
 * Binds the views of a single row of the rc_folder_list_item_layout layout to typed fields.
 * inflate produces the row and passes it to bind, or bind is called on an existing row view. bind
 * takes the root as folderItem and looks up its five children in order. The first one missing ends
 * the lookups with a NullPointerException carrying its resource name.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.me.mod_hidevideo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcFolderListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The row root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout folderItem;

  @NonNull
  public final ImageView onClick;

  @NonNull
  public final ImageView rcFolderImg;

  @NonNull
  public final TextView rcFolderName;

  @NonNull
  public final TextView rcFolderNumber;

  @NonNull
  public final TextView textItem;

  private RcFolderListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout folderItem, @NonNull ImageView onClick,
      @NonNull ImageView rcFolderImg, @NonNull TextView rcFolderName,
      @NonNull TextView rcFolderNumber, @NonNull TextView textItem) {
    this.rootView = rootView;
    this.folderItem = folderItem;
    this.onClick = onClick;
    this.rcFolderImg = rcFolderImg;
    this.rcFolderName = rcFolderName;
    this.rcFolderNumber = rcFolderNumber;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcFolderListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcFolderListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A true attachToParent adds the row to parent afterwards,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.rc_folder_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcFolderListItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Assigned before id is ever set, but no break can happen until after id = R.id.on_click, so
      // the error path always has an id to report.
      ConstraintLayout folderItem = (ConstraintLayout) rootView;

      // on_click is the same id constant used in the grid item layout, so both item bindings look
      // it up with one R.id value.
      id = R.id.on_click;
      ImageView onClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onClick == null) {
        break missingId;
      }

      id = R.id.rc_folder_img;
      ImageView rcFolderImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcFolderImg == null) {
        break missingId;
      }

      id = R.id.rc_folder_name;
      TextView rcFolderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcFolderName == null) {
        break missingId;
      }

      id = R.id.rc_folder_number;
      TextView rcFolderNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcFolderNumber == null) {
        break missingId;
      }

      id = R.id.text_item;
      TextView textItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or it throws ClassCastException; the root is
      // passed twice, as rootView and folderItem.
      return new RcFolderListItemLayoutBinding((ConstraintLayout) rootView, folderItem, onClick,
          rcFolderImg, rcFolderName, rcFolderNumber, textItem);
    }
    // If only text_item is absent, the four earlier lookups succeed and id ends as R.id.text_item,
    // which is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
