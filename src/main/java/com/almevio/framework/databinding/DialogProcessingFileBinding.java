/*
 * Binds dialog_processing_file, a ConstraintLayout holding a Lottie animation and four TextViews
 * with ids separate, text_all_num, text_now_num and text_process_type. Callers either inflate the
 * layout through the overloads here or pass an already inflated root to bind. Both paths go
 * through the same id checks.
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.airbnb.lottie.LottieAnimationView;
import com.almevio.framework.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogProcessingFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView separate;

  @NonNull
  public final TextView textAllNum;

  @NonNull
  public final TextView textNowNum;

  @NonNull
  public final TextView textProcessType;

  private DialogProcessingFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimation, @NonNull TextView separate,
      @NonNull TextView textAllNum, @NonNull TextView textNowNum,
      @NonNull TextView textProcessType) {
    // Only the constructor assigns the fields, and it is private, so every instance comes from
    // bind with all five children found.
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.separate = separate;
    this.textAllNum = textAllNum;
    this.textNowNum = textNowNum;
    this.textProcessType = textProcessType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessingFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // dialog_processing_file is the layout this class binds, and bind then expects its root to be
    // a ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_processing_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessingFileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // The five lookups run in field order. For example, with lottie_animation and separate present
    // but text_all_num absent, id ends as R.id.text_all_num, and text_now_num and
    // text_process_type are never searched.
    missingId: {
      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.separate;
      TextView separate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (separate == null) {
        break missingId;
      }

      id = R.id.text_all_num;
      TextView textAllNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAllNum == null) {
        break missingId;
      }

      id = R.id.text_now_num;
      TextView textNowNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNowNum == null) {
        break missingId;
      }

      id = R.id.text_process_type;
      TextView textProcessType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textProcessType == null) {
        break missingId;
      }

      // The root is cast, not searched. A rootView of another type passes every child check and
      // then throws ClassCastException here.
      return new DialogProcessingFileBinding((ConstraintLayout) rootView, lottieAnimation,
          separate, textAllNum, textNowNum, textProcessType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
