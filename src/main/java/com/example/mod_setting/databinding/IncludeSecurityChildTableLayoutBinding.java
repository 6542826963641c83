/*
 * Binds a small layout whose ConstraintLayout root holds an ImageView and a TextView with id
 * text_security_question. It can be inflated on its own through the inflate methods, or bound from
 * an existing view with bind. bind finds both children and otherwise fails with the name of the
 * first missing id.
 */
package com.example.mod_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


import com.example.mod_setting.R;
import androidx.viewbinding.ViewBindings;

public final class IncludeSecurityChildTableLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textSecurityQuestion;

  private IncludeSecurityChildTableLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView5, @NonNull TextView textSecurityQuestion) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.textSecurityQuestion = textSecurityQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSecurityChildTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSecurityChildTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent from the one-argument inflate, the root's layout_ attributes are not
    // applied; attaching, when asked, is done by addView on the next lines.
    View root = inflater.inflate(R.layout.include_security_child_table_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSecurityChildTableLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // imageView5 is checked first, so if both children are absent the error names imageView5.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.text_security_question;
      TextView textSecurityQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecurityQuestion == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after both children are found, so a
      // wrong root class shows up as a ClassCastException, not a missing-id error.
      return new IncludeSecurityChildTableLayoutBinding((ConstraintLayout) rootView, imageView5,
          textSecurityQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
