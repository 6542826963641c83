/*
 * Binds the small dialog_add_folder_layout, which holds a text field, two clickable-looking
 * TextViews and a label. inflate creates the view tree and passes its root to bind. bind looks up
 * the four children by id in a fixed order and throws at the first one that is absent. The holder
 * it returns exposes them as final fields, with getRoot returning the ConstraintLayout root.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


import com.google.android.material.textfield.TextInputEditText;
import com.me.mod_hidevideo.R;
import androidx.viewbinding.ViewBindings;

public final class DialogAddFolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextView textView;

  private DialogAddFolderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull TextView ok, @NonNull TextInputEditText textInputEditText,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.back = back;
    this.ok = ok;
    this.textInputEditText = textInputEditText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; false stops the inflater from attaching, so that
    // inflate returns the new root and not parent.
    View root = inflater.inflate(R.layout.dialog_add_folder_layout, parent, false);
    // When this is true, parent must be non-null. Attaching happens before bind, so a failed bind
    // leaves root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failing null check breaks here and falls through to the error path, carrying the last
    // assigned id.
    missingId: {
      id = R.id.back;
      TextView back = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      // The cast needs the view under textInputEditText to be a TextInputEditText from the
      // Material library; a plain EditText there would throw ClassCastException.
      TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when back, ok, textInputEditText and textView were all found. The root cast
      // needs a ConstraintLayout at the top of the layout.
      return new DialogAddFolderLayoutBinding((ConstraintLayout) rootView, back, ok,
          textInputEditText, textView);
    }
    // If, say, ok is absent, id still holds R.id.ok here, and the message carries its full
    // resource name. textInputEditText and textView are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
