/*
 * Binds dialog_move_layout, which holds a RecyclerView and one TextView under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind. bind requires both children and otherwise
 * throws with the missing id's name.
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.almevio.framework.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMoveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the list from the rc_folder id. No adapter or layout manager is set here, so the
   * caller must supply them before it can show items.
   */
  @NonNull
  public final RecyclerView rcFolder;

  @NonNull
  public final TextView textView4;

  private DialogMoveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcFolder, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.rcFolder = rcFolder;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_move_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // With only two lookups, the block exits at rc_folder if the list is absent, or at textView4
    // if only the text is absent. When both exist it returns, and the code after the block does
    // not run.
    missingId: {
      id = R.id.rc_folder;
      RecyclerView rcFolder = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcFolder == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new DialogMoveLayoutBinding((ConstraintLayout) rootView, rcFolder, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
