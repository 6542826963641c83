/*
 * Binds a single-field text entry layout: a LinearLayout root holding one EditText. inflate builds
 * the tree and hands it to bind. bind finds the field by id and returns an instance, or throws
 * naming the id if the field is absent.
 */
package com.me.mod_browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import com.me.mod_browser.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



/**
 * A view binding class for the view previously defined in the {@code dialog_edit_text.xml} layout
 * file.
 */
public final class DialogEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogEditText;

  private DialogEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogEditText) {
    this.rootView = rootView;
    this.dialogEditText = dialogEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout's own root; addView runs only when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path below can only ever report dialog_edit_text.
    missingId: {
      id = R.id.dialog_edit_text;
      EditText dialogEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (dialogEditText == null) {
        break missingId;
      }

      // The root is cast last; a root that isn't a LinearLayout throws ClassCastException here
      // instead of the missing-view error.
      return new DialogEditTextBinding((LinearLayout) rootView, dialogEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
