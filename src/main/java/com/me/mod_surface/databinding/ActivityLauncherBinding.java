/*
 * Holds typed references to the calculator screen's views, found once from the inflated
 * activity_launcher layout. Both inflate forms end in bind, which looks up the seven required
 * children in a fixed order and fails with the resource name of the first one absent. The keypad
 * include is wrapped in its own PublicCalculatorLayoutBinding. All fields are final and set only
 * by the private constructor, so a binding never holds a partial set of views.
 */
package com.me.mod_surface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevio.framework.databinding.PublicCalculatorLayoutBinding;
import com.me.mod_surface.R;

/**
 * Binds the calculator screen: the banner container, the password setup's title and hint, the input
 * box with its entry and result, and the keypad include.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView group1;

  @NonNull
  public final TextView groupHint;

  @NonNull
  public final ConstraintLayout constraintInputBox;

  @NonNull
  public final TextView input;

  @NonNull
  public final TextView output;

  /**
   * Not a view but the include's own binding, so the keypad's views are reached through it.
   */
  @NonNull
  public final PublicCalculatorLayoutBinding tableLayout;

  private ActivityLauncherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull TextView group1, @NonNull TextView groupHint,
      @NonNull ConstraintLayout constraintInputBox,
      @NonNull TextView input, @NonNull TextView output,
      @NonNull PublicCalculatorLayoutBinding tableLayout) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.group1 = group1;
    this.groupHint = groupHint;
    this.constraintInputBox = constraintInputBox;
    this.input = input;
    this.output = output;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout parameters; addView below
    // does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump past the return to the throw, with id still holding
    // the view that was being looked up.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.group_1;
      TextView group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group_hint;
      TextView groupHint = ViewBindings.findChildViewById(rootView, id);
      if (groupHint == null) {
        break missingId;
      }

      id = R.id.constraint_input_box;
      ConstraintLayout constraintInputBox = ViewBindings.findChildViewById(rootView, id);
      if (constraintInputBox == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.output;
      TextView output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.table_Layout;
      // Looked up as a plain View because only its binding is kept; it is then handed to
      // PublicCalculatorLayoutBinding.bind.
      View tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }
      PublicCalculatorLayoutBinding binding_tableLayout = PublicCalculatorLayoutBinding.bind(tableLayout);

      return new ActivityLauncherBinding((LinearLayout) rootView, adViewContainer, group1, groupHint,
          constraintInputBox, input, output, binding_tableLayout);
    }
    // getResourceName gives package:type/entry, so if group_1 is absent the message ends in
    // id/group_1 with the package name before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
