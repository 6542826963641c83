/*
 * Binds the unhide confirmation dialog: an image, cancel and confirm text views, and a message
 * text view under a ConstraintLayout root. Both inflate forms build the tree and delegate to bind.
 * bind looks the four views up by id and stores them. Clicks and text are left to whoever holds
 * the binding, which only reads the fields or getRoot().
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.almevio.framework.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Binding class for dialog_unhide_layout.xml
 */
public final class DialogUnhideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textSure;

  @NonNull
  public final TextView textView2;

  @NonNull
  public static DialogUnhideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnhideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView, so
    // passing null with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_unhide_layout, parent, false);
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

  private DialogUnhideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView7, @NonNull TextView textCancel, @NonNull TextView textSure,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.textCancel = textCancel;
    this.textSure = textSure;
    this.textView2 = textView2;
  }

  @NonNull
  public static DialogUnhideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: with image and cancel both absent,
    // imageView7 is named because the block exits at the first null.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_sure;
      TextView textSure = ViewBindings.findChildViewById(rootView, id);
      if (textSure == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new DialogUnhideLayoutBinding((ConstraintLayout) rootView, imageView7, textCancel,
          textSure, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name gives a readable id in the message instead of the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
