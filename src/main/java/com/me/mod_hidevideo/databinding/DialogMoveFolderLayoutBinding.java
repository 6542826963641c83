/*
 * Wraps the dialog_move_folder_layout view tree: a ConstraintLayout root holding a close image,
 * two text views, a RecyclerView and a title, each kept in a final typed field. inflate creates
 * the views and passes the root to bind. bind looks the five children up by id in a fixed order
 * and builds the binding only when all of them are found. The first missing id ends binding with
 * an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.me.mod_hidevideo.R;
import androidx.viewbinding.ViewBindings;

public final class DialogMoveFolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView moveDialogOk;

  @NonNull
  public final TextView moveDialogRetuen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private DialogMoveFolderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView moveDialogOk, @NonNull TextView moveDialogRetuen,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.moveDialogOk = moveDialogOk;
    this.moveDialogRetuen = moveDialogRetuen;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveFolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveFolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the layout's own root; when attaching is
    // requested it happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_move_folder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveFolderLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.close;
      // Each lookup is cast straight to the expected widget type, so a child with the right id but
      // a different class throws ClassCastException instead of reaching the missing-id path.
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null)  break missingId;

      id = R.id.move_dialog_ok;
      TextView moveDialogOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moveDialogOk == null)  break missingId;

      id = R.id.move_dialog_retuen;
      TextView moveDialogRetuen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moveDialogRetuen == null)  break missingId;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null)  break missingId;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null)  break missingId;

      // Reached only after all five lookups returned non-null; rootView must itself be a
      // ConstraintLayout.
      return new DialogMoveFolderLayoutBinding((ConstraintLayout) rootView, close, moveDialogOk,
          moveDialogRetuen, recyclerView, title);
    }
    // id still holds the lookup that failed, e.g. R.id.title when only the title is absent, and is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
