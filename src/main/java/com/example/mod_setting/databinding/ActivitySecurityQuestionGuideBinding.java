/*
 * Holds typed references to the views of the security question guide layout and builds them from
 * an inflated tree. Both inflate methods create the views and hand the root to bind. bind searches
 * for each required child by id in a fixed order, wraps the included layout in its own binding,
 * and only then calls the private constructor. Callers reach the tree through getRoot and the
 * public final fields, which never change after construction.
 */
package com.example.mod_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


import com.example.mod_setting.R;
import com.almevio.framework.customize_view.BackButton;
import androidx.viewbinding.ViewBindings;

public final class ActivitySecurityQuestionGuideBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout, so bind throws a ClassCastException if
   * the layout's top element is of another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final BackButton back;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout fragmeSecurityQuestionHint;

  /**
   * Nested binding for the view with id include_security, so the included layout's own views are
   * reached through this object instead of the raw view.
   */
  @NonNull
  public final IncludeSecurityPublicLayoutBinding includeSecurity;

  @NonNull
  public final TextView textHelp;

  @NonNull
  public final TextView textInputError;

  @NonNull
  public final TextView textSecurityTitle;

  @NonNull
  public final TextView textVerify;

  /**
   * Private, so an instance exists only after bind has found every view; that is what lets each
   * field carry NonNull.
   */
  private ActivitySecurityQuestionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull BackButton back, @NonNull Button buttonConfirm,
      @NonNull Button buttonSkip, @NonNull ConstraintLayout constraintLayout2,
      @NonNull FrameLayout fragmeSecurityQuestionHint,
      @NonNull IncludeSecurityPublicLayoutBinding includeSecurity, @NonNull TextView textHelp,
      @NonNull TextView textInputError, @NonNull TextView textSecurityTitle,
      @NonNull TextView textVerify) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.back = back;
    this.buttonConfirm = buttonConfirm;
    this.buttonSkip = buttonSkip;
    this.constraintLayout2 = constraintLayout2;
    this.fragmeSecurityQuestionHint = fragmeSecurityQuestionHint;
    this.includeSecurity = includeSecurity;
    this.textHelp = textHelp;
    this.textInputError = textInputError;
    this.textSecurityTitle = textSecurityTitle;
    this.textVerify = textVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityQuestionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityQuestionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the parent only supplies layout params
    // and the returned root is the inflated view, never the parent.
    View root = inflater.inflate(R.layout.activity_security_question_guide, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityQuestionGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its search, so whichever check breaks leaves id naming the view it
    // failed to find; only the return leaves the block normally.
    missingId: {
      id = R.id.ad_frameLayout;
      // The cast runs on the found view, so a view with this id but another class throws a
      // ClassCastException rather than the missing-view error.
      FrameLayout adFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.back;
      BackButton back = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_skip;
      Button buttonSkip = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.fragme_security_question_hint;
      FrameLayout fragmeSecurityQuestionHint = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmeSecurityQuestionHint == null) {
        break missingId;
      }

      id = R.id.include_security;
      View includeSecurity = ViewBindings.findChildViewById(rootView, id);
      if (includeSecurity == null) {
        break missingId;
      }
      // Runs before text_help and the later views are checked, so anything this call throws is
      // reported ahead of them.
      IncludeSecurityPublicLayoutBinding binding_includeSecurity = IncludeSecurityPublicLayoutBinding.bind(includeSecurity);

      id = R.id.text_help;
      TextView textHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.text_input_error;
      TextView textInputError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInputError == null) {
        break missingId;
      }

      id = R.id.text_security_title;
      TextView textSecurityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecurityTitle == null) {
        break missingId;
      }

      id = R.id.text_Verify;
      TextView textVerify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVerify == null) {
        break missingId;
      }

      return new ActivitySecurityQuestionGuideBinding((ConstraintLayout) rootView, adFrameLayout,
          back, buttonConfirm, buttonSkip, constraintLayout2, fragmeSecurityQuestionHint,
          binding_includeSecurity, textHelp, textInputError, textSecurityTitle, textVerify);
    }
    // Only the first missing view in lookup order is named: if button_skip and text_help are both
    // absent, the break at button_skip leaves its id here, so the message names button_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
