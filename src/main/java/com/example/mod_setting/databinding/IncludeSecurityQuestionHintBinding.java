/*
 * Binds the include_security_question_hint layout, whose only required child is the marquee
 * TextView. inflate builds the view tree and passes its root to bind, which finds that child and
 * returns the holder or throws.
 */
package com.example.mod_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.example.mod_setting.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeSecurityQuestionHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView marquee;

  private IncludeSecurityQuestionHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView marquee) {
    this.rootView = rootView;
    this.marquee = marquee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSecurityQuestionHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSecurityQuestionHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root, and addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_security_question_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSecurityQuestionHintBinding bind(@NonNull View rootView) {
    // With a single lookup, no labeled block is needed: a missing view throws at once, with its
    // resource name resolved from id.
    int id = R.id.marquee;
    TextView marquee = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (marquee == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root cast requires the layout's top element to be a ConstraintLayout.
    return new IncludeSecurityQuestionHintBinding((ConstraintLayout) rootView, marquee);
  }
}
