/*
 * Binds the permission confirmation dialog: a custom BackButton, a confirm Button, an image and a
 * text view under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind resolves the four views in order and either returns a binding with all of them or throws,
 * naming the first missing id. Callers wire behaviour through the public fields and show
 * getRoot().
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.almevio.framework.R;
import com.almevio.framework.customize_view.BackButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Binding class for permission_confirmation_dialog.xml
 */
public final class PermissionConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button butConfirm;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public static PermissionConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With a parent, the root's layout params come from it, but it is attached only by addView
    // below, which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.permission_confirmation_dialog, parent, false);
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

  private PermissionConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButton backButton, @NonNull Button butConfirm, @NonNull ImageView imageView2,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.butConfirm = butConfirm;
    this.imageView2 = imageView2;
    this.textView5 = textView5;
  }

  @NonNull
  public static PermissionConfirmationDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the message below names the exact view that broke the
    // chain, for example but_confirm when only the back button was found.
    missingId: {
      id = R.id.backButton;
      // The generic lookup casts to BackButton; a view with this id but another class throws
      // ClassCastException instead of reaching the missing-id message.
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.but_confirm;
      Button butConfirm = ViewBindings.findChildViewById(rootView, id);
      if (butConfirm == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Built only after all four views are non-null; the root must be a ConstraintLayout or this
      // cast throws.
      return new PermissionConfirmationDialogBinding((ConstraintLayout) rootView, backButton,
          butConfirm, imageView2, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
