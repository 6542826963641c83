/*
 * Binds the quit dialog layout, giving typed access to its two buttons, a nested ConstraintLayout,
 * a FrameLayout and a TextView. Both inflate overloads expand the layout and pass its root to
 * bind. bind resolves all five children in a fixed order and only then calls the private
 * constructor, so a returned binding never holds a null view.
 */
package com.me.mod_hidelauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.me.mod_hidelauncher.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



public final class DialogQuitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonExit;

  @NonNull
  public final ConstraintLayout imageView3;

  @NonNull
  public final FrameLayout quitNative;

  @NonNull
  public final TextView textView9;

  private DialogQuitLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonExit, @NonNull ConstraintLayout imageView3,
      @NonNull FrameLayout quitNative, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonExit = buttonExit;
    this.imageView3 = imageView3;
    this.quitNative = quitNative;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters from the layout file are not resolved
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false here keeps attachment under this method's control; attachToParent true with a null
    // parent throws NullPointerException from parent.addView.
    View root = inflater.inflate(R.layout.dialog_quit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, and the first null breaks out, skipping the later lookups;
    // e.g. a missing quit_native is the id reported even if textView9 is missing too.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, R.id.button_cancel);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_exit;
      Button buttonExit = ViewBindings.findChildViewById(rootView, R.id.button_exit);
      if (buttonExit == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ConstraintLayout imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.quit_native;
      FrameLayout quitNative = ViewBindings.findChildViewById(rootView, R.id.quit_native);
      if (quitNative == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);
      if (textView9 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DialogQuitLayoutBinding((ConstraintLayout) rootView, buttonCancel, buttonExit,
          imageView3, quitNative, textView9);
    }
    // getResourceName turns the int id into its package:type/entry name, so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
