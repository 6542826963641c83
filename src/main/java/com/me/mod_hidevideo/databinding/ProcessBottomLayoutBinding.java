/*
 * Binds the process_bottom_layout bar, which holds four actions (delete, move, rename, restore),
 * each a ConstraintLayout paired with an ImageView. Besides its own inflate path, other bindings
 * call bind on the included view to reuse it. In that case the included view must be this layout's
 * ConstraintLayout root, and any of its eight children that is missing makes the outer bind throw
 * too. Once built, every field is non-null and fixed.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.me.mod_hidevideo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProcessBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root instead of looking it up, so it
   * cannot be missing and has no id check.
   */
  @NonNull
  public final ConstraintLayout bottomProcessList;

  @NonNull
  public final ConstraintLayout delete;

  @NonNull
  public final ConstraintLayout move;

  /**
   * Each action group has a matching image field, for example delete with processDeleteImg; the
   * two are separate views looked up by separate ids.
   */
  @NonNull
  public final ImageView processDeleteImg;

  @NonNull
  public final ImageView processMoveImg;

  @NonNull
  public final ImageView processRenameImg;

  @NonNull
  public final ImageView processRestoreImg;

  @NonNull
  public final ConstraintLayout rename;

  @NonNull
  public final ConstraintLayout restore;

  private ProcessBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomProcessList, @NonNull ConstraintLayout delete,
      @NonNull ConstraintLayout move, @NonNull ImageView processDeleteImg,
      @NonNull ImageView processMoveImg, @NonNull ImageView processRenameImg,
      @NonNull ImageView processRestoreImg, @NonNull ConstraintLayout rename,
      @NonNull ConstraintLayout restore) {
    this.rootView = rootView;
    this.bottomProcessList = bottomProcessList;
    this.delete = delete;
    this.move = move;
    this.processDeleteImg = processDeleteImg;
    this.processMoveImg = processMoveImg;
    this.processRenameImg = processRenameImg;
    this.processRestoreImg = processRestoreImg;
    this.rename = rename;
    this.restore = restore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, is what bind receives. When
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.process_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessBottomLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The root is taken directly rather than searched for, since the lookups below only look
      // beneath the root. Every break comes after id is first assigned, and the use of id after
      // the block depends on that.
      ConstraintLayout bottomProcessList = (ConstraintLayout) rootView;

      id = R.id.delete;
      ConstraintLayout delete = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.move;
      ConstraintLayout move = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.process_delete_img;
      ImageView processDeleteImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (processDeleteImg == null) {
        break missingId;
      }

      id = R.id.process_move_img;
      ImageView processMoveImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (processMoveImg == null) {
        break missingId;
      }

      id = R.id.process_rename_img;
      ImageView processRenameImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (processRenameImg == null) {
        break missingId;
      }

      id = R.id.process_restore_img;
      ImageView processRestoreImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (processRestoreImg == null) {
        break missingId;
      }

      id = R.id.rename;
      ConstraintLayout rename = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.restore;
      ConstraintLayout restore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as bottomProcessList; the root cast
      // fails with ClassCastException unless it is a ConstraintLayout.
      return new ProcessBottomLayoutBinding((ConstraintLayout) rootView, bottomProcessList, delete,
          move, processDeleteImg, processMoveImg, processRenameImg, processRestoreImg, rename,
          restore);
    }
    // Reports whichever lookup set id last. For example, if delete and move exist but
    // process_delete_img does not, the message names process_delete_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
