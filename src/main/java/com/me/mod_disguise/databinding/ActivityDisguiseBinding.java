/*
 * Binds the activity_disguise screen, exposing its back button, confirm button, icon preview
 * group, native ad frame, list and two labels as typed fields. inflate creates the tree and
 * delegates to bind, which looks up every required child by id. If any child is missing, bind
 * throws naming that view, so a half-filled binding is never returned. Callers normally keep the
 * returned instance and pass getRoot to the activity as its content view.
 */
package com.me.mod_disguise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.almevio.framework.customize_view.BackButton;
import com.me.mod_disguise.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDisguiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout frameNativeAd;

  @NonNull
  public final ConstraintLayout groupNowApplyIcon;

  @NonNull
  public final ImageView imgNowSettingIcon;

  @NonNull
  public final RecyclerView rvDisguise;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public static ActivityDisguiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from. The root's own layout_
    // attributes in the XML are therefore dropped until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisguiseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added by hand afterwards. This way bind sees the
    // same tree whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.activity_disguise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityDisguiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButton backButton, @NonNull Button buttonConfirm,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameNativeAd,
      @NonNull ConstraintLayout groupNowApplyIcon, @NonNull ImageView imgNowSettingIcon,
      @NonNull RecyclerView rvDisguise, @NonNull TextView textView10, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonConfirm = buttonConfirm;
    this.constraintLayout2 = constraintLayout2;
    this.frameNativeAd = frameNativeAd;
    this.groupNowApplyIcon = groupNowApplyIcon;
    this.imgNowSettingIcon = imgNowSettingIcon;
    this.rvDisguise = rvDisguise;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }

  @NonNull
  public static ActivityDisguiseBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // Each step assigns id before the lookup, so a break from any step leaves the failing resource
    // id for the message below. The checks run top to bottom, so the earliest missing view in this
    // order is the one reported.
    missingId: {
      id = R.id.backButton;
      BackButton backButton = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Field names are camel-cased from the XML ids, so button_confirm becomes buttonConfirm. A
      // renamed id in the layout must be matched here and in the field.
      id = R.id.button_confirm;
      Button buttonConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.frame_native_ad;
      FrameLayout frameNativeAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameNativeAd == null) {
        break missingId;
      }

      id = R.id.group_now_apply_icon;
      ConstraintLayout groupNowApplyIcon =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupNowApplyIcon == null) {
        break missingId;
      }

      id = R.id.img_now_setting_icon;
      ImageView imgNowSettingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNowSettingIcon == null) {
        break missingId;
      }

      id = R.id.rv_disguise;
      RecyclerView rvDisguise = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDisguise == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException here even after every child was found.
      return new ActivityDisguiseBinding((ConstraintLayout) rootView, backButton, buttonConfirm,
          constraintLayout2, frameNativeAd, groupNowApplyIcon, imgNowSettingIcon, rvDisguise,
          textView10, textView11);
    }
    // getResourceName turns the numeric id into its package:type/name form. This makes the
    // exception point to the exact XML id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
