/*
 * Gives typed access to the views of the activity_reset_password layout. bind resolves six
 * children in order. The included title and table views are wrapped at once in TitleLayoutBinding
 * and PublicCalculatorLayoutBinding as each is found. The first child not found aborts bind with a
 * NullPointerException that names its id. The inflate overloads only create the tree and delegate
 * to bind.
 */
package com.example.mod_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.almevio.framework.databinding.PublicCalculatorLayoutBinding;
import com.almevio.framework.databinding.TitleLayoutBinding;
import com.example.mod_setting.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this one keeps a leading capital taken from its id,
   * Reset_Password_title.
   */
  @NonNull
  public final TitleLayoutBinding ResetPasswordTitle;

  /**
   * This is a child of the root located by id, separate from the rootView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView groupReset1;

  @NonNull
  public final TextView groupReset2;

  @NonNull
  public final TextView output;

  /**
   * This wraps the included view found at table_Layout, not the view itself.
   */
  @NonNull
  public final PublicCalculatorLayoutBinding tableLayout;

  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleLayoutBinding ResetPasswordTitle, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView groupReset1, @NonNull TextView groupReset2, @NonNull TextView output,
      @NonNull PublicCalculatorLayoutBinding tableLayout) {
    this.rootView = rootView;
    this.ResetPasswordTitle = ResetPasswordTitle;
    this.constraintLayout = constraintLayout;
    this.groupReset1 = groupReset1;
    this.groupReset2 = groupReset2;
    this.output = output;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is added only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.Reset_Password_title;
      View ResetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (ResetPasswordTitle == null) {
        break missingId;
      }
      // This wraps the title as soon as it is found, before any later id is checked.
      TitleLayoutBinding binding_ResetPasswordTitle = TitleLayoutBinding.bind(ResetPasswordTitle);

      id = R.id.constraintLayout;
      // The view with id constraintLayout must be a ConstraintLayout, or the cast throws before
      // the next lookup.
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.group_reset_1;
      TextView groupReset1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupReset1 == null) {
        break missingId;
      }

      id = R.id.group_reset_2;
      TextView groupReset2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupReset2 == null) {
        break missingId;
      }

      id = R.id.output;
      TextView output = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.table_Layout;
      View tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }
      // The table wrapper is built only after all five earlier children were found.
      PublicCalculatorLayoutBinding binding_tableLayout = PublicCalculatorLayoutBinding.bind(tableLayout);

      // The root must itself be a ConstraintLayout. For example, with every child present but a
      // different root type, this cast throws ClassCastException rather than the missing-view
      // error.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView,
          binding_ResetPasswordTitle, constraintLayout, groupReset1, groupReset2, output,
          binding_tableLayout);
    }
    // For example, if group_reset_2 is absent, id was last set to group_reset_2's id, so the
    // message names that id even though the title was already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
