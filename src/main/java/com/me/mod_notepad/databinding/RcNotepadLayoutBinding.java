/*
 * Gives typed access to the views of the rc_notepad_layout resource: an ImageView, a
 * ConstraintLayout card and three TextViews under a ConstraintLayout root. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up every child by ID. It either
 * returns a fully populated instance or throws a NullPointerException naming the first view it
 * could not find, so callers never receive a binding with a null field.
 */
package com.me.mod_notepad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.me.mod_notepad.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



public final class RcNotepadLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows ViewBinding's return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelection;

  @NonNull
  public final ConstraintLayout layoutNotepadCard;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  private RcNotepadLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSelection,
      @NonNull ConstraintLayout layoutNotepadCard, @NonNull TextView textContent,
      @NonNull TextView textTime, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgSelection = imgSelection;
    this.layoutNotepadCard = layoutNotepadCard;
    this.textContent = textContent;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcNotepadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcNotepadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true the root is added
    // afterwards, which requires a non-null parent. This way bind always receives the layout's own
    // root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.rc_notepad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcNotepadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id holding the view that was not
    // found. Lookups run in field order, so if several views are absent only the earliest is
    // reported.
    missingId: {
      id = R.id.img_selection;
      ImageView imgSelection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      id = R.id.layout_notepad_card;
      ConstraintLayout layoutNotepadCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNotepadCard == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new RcNotepadLayoutBinding((ConstraintLayout) rootView, imgSelection,
          layoutNotepadCard, textContent, textTime, textTitle);
    }
    // Turns the int ID back into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
