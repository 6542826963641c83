/*
 * Wraps the activity_loading layout so its five required children can be used as typed fields.
 * inflate turns the layout into views and can attach them to a parent. bind then looks up each
 * child by id under the root and builds the binding, throwing if any child is absent. Once built,
 * the fields refer to the same view objects as the inflated hierarchy.
 */
package com.me.lib_googleAd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;


import com.airbnb.lottie.LottieAnimationView;
import com.me.lib_googleAd.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupLoad;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LottieAnimationView lottieAni;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textLoading;

  private ActivityLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLoad,
      @NonNull ImageView icon, @NonNull LottieAnimationView lottieAni,
      @NonNull ProgressBar progressBar, @NonNull TextView textLoading) {
    this.rootView = rootView;
    this.groupLoad = groupLoad;
    this.icon = icon;
    this.lottieAni = lottieAni;
    this.progressBar = progressBar;
    this.textLoading = textLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params. The view is added
    // afterwards, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view, checked in the order shown.
    missingId: {
      id = R.id.group_load;
      Group groupLoad = ViewBindings.findChildViewById(rootView, id);
      if (groupLoad == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lottie_ani;
      LottieAnimationView lottieAni =
          ViewBindings.findChildViewById(rootView, id);
      if (lottieAni == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_loading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new ActivityLoadingBinding((ConstraintLayout) rootView, groupLoad, icon, lottieAni,
          progressBar, textLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with group_load and icon present but lottie_ani absent, the message names the
    // lottie_ani resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
