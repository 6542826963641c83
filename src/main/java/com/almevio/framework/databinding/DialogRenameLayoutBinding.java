/*
 * Wraps the rename dialog layout so its views can be used without repeated lookups. inflate builds
 * the view tree and passes its root to bind, which finds the edit field and three text views by id
 * and stores them in final fields next to the root. bind can also be called on a tree inflated
 * elsewhere. Because any missing view makes it throw, a returned binding holds every view.
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.google.android.material.textfield.TextInputEditText;
import com.almevio.framework.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Binding class for dialog_rename_layout.xml
 */
public final class DialogRenameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editRename;

  @NonNull
  public final TextView renameDialogOk;

  @NonNull
  public final TextView renameDialogRetuen;

  @NonNull
  public final TextView title;

  @NonNull
  public static DialogRenameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit that container, but attaching
    // is left to the next step. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_rename_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogRenameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editRename, @NonNull TextView renameDialogOk,
      @NonNull TextView renameDialogRetuen, @NonNull TextView title) {
    this.rootView = rootView;
    this.editRename = editRename;
    this.renameDialogOk = renameDialogOk;
    this.renameDialogRetuen = renameDialogRetuen;
    this.title = title;
  }

  @NonNull
  public static DialogRenameLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it holding the
    // first id that was not found. The error below therefore names exactly that view.
    missingId: {
      id = R.id.edit_rename;
      TextInputEditText editRename = ViewBindings.findChildViewById(rootView, id);
      if (editRename == null) {
        break missingId;
      }

      id = R.id.rename_dialog_ok;
      TextView renameDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (renameDialogOk == null) {
        break missingId;
      }

      id = R.id.rename_dialog_retuen;
      TextView renameDialogRetuen = ViewBindings.findChildViewById(rootView, id);
      if (renameDialogRetuen == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. A root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new DialogRenameLayoutBinding((ConstraintLayout) rootView, editRename,
          renameDialogOk, renameDialogRetuen, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
