/*
 * Binds the rc_dialog_move_to_folder_layout views: a Material TextInputEditText, the root group
 * and an ImageView. The inflate overloads inflate the layout and call bind, which looks up the two
 * children in order and throws a NullPointerException naming the first one missing. A successful
 * bind leaves every field non-null and fixed.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.google.android.material.textfield.TextInputEditText;
import com.me.mod_hidevideo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcDialogMoveToFolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText dialogClickFolderText;

  /**
   * The same view as rootView, assigned from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout dialogClickFolderViewGroup;

  @NonNull
  public final ImageView imageView;

  private RcDialogMoveToFolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText dialogClickFolderText,
      @NonNull ConstraintLayout dialogClickFolderViewGroup, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.dialogClickFolderText = dialogClickFolderText;
    this.dialogClickFolderViewGroup = dialogClickFolderViewGroup;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogMoveToFolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogMoveToFolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; when attachToParent is true, the parent is added to
    // by hand and must not be null.
    View root = inflater.inflate(R.layout.rc_dialog_move_to_folder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogMoveToFolderLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dialog_click_folder_text;
      TextInputEditText dialogClickFolderText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dialogClickFolderText == null) {
        break missingId;
      }

      // Taken from the root with no check, so it can never trigger the error path. Its place
      // between the two lookups does not affect which id is reported.
      ConstraintLayout dialogClickFolderViewGroup = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast, repeated here and for dialogClickFolderViewGroup, requires a
      // ConstraintLayout root or throws ClassCastException.
      return new RcDialogMoveToFolderLayoutBinding((ConstraintLayout) rootView,
          dialogClickFolderText, dialogClickFolderViewGroup, imageView);
    }
    // If dialog_click_folder_text is found but imageView is not, id is R.id.imageView and that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
