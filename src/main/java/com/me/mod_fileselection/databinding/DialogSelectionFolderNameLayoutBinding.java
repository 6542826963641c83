/*
 * Binds the dialog_selection_folder_name_layout layout. inflate builds the tree from that layout
 * id, and bind finds the title TextView and the RecyclerView under a LinearLayout root. If either
 * child is missing, bind throws a NullPointerException naming its id; the constructor runs only
 * once both are found.
 */
package com.me.mod_fileselection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.me.mod_fileselection.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



public final class DialogSelectionFolderNameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView rcSelectionFolder;

  private DialogSelectionFolderNameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTitle, @NonNull RecyclerView rcSelectionFolder) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.rcSelectionFolder = rcSelectionFolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectionFolderNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectionFolderNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root comes back rather than the parent. With attachToParent
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_selection_folder_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectionFolderNameLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Checked second, so if both children are missing the error names dialog_title, not this id.
      id = R.id.rc_selection_folder;
      RecyclerView rcSelectionFolder = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcSelectionFolder == null) {
        break missingId;
      }

      return new DialogSelectionFolderNameLayoutBinding((LinearLayout) rootView, dialogTitle,
          rcSelectionFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
