/*
 * Wraps the native_ad_layout layout and exposes its eight required children as typed fields, among
 * them a NativeAdView, a LottieAnimationView, a ConstraintLayout and four TextViews. inflate
 * creates the view tree and can attach it to a parent. bind then finds each child by id under the
 * root and either returns the filled binding or throws, naming the first child not found. Its
 * fields and lookup order match NativeAdLayout2Binding; only the inflated layout differs.
 */
package com.me.lib_googleAd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.me.lib_googleAd.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class NativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView butClick;

  @NonNull
  public final ConstraintLayout clLoading;

  /**
   * The view under img_ad_ic is read as a TextView; any other class throws ClassCastException in
   * bind.
   */
  @NonNull
  public final TextView imgAdIc;

  @NonNull
  public final ImageView imgIco;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  private NativeAdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView butClick,
      @NonNull ConstraintLayout clLoading, @NonNull TextView imgAdIc, @NonNull ImageView imgIco,
      @NonNull LottieAnimationView lottieView, @NonNull NativeAdView nativeAdView,
      @NonNull TextView textContent, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.butClick = butClick;
    this.clLoading = clLoading;
    this.imgAdIc = imgAdIc;
    this.imgIco = imgIco;
    this.lottieView = lottieView;
    this.nativeAdView = nativeAdView;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps parent-derived layout
    // params, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, and on the first null the block is left with id
    // pointing at that view. For example, a missing text_content after the six earlier finds
    // reports text_content.
    missingId: {
      id = R.id.but_click;
      TextView butClick = ViewBindings.findChildViewById(rootView, id);
      if (butClick == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      ConstraintLayout clLoading =
          ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.img_ad_ic;
      TextView imgAdIc = ViewBindings.findChildViewById(rootView, id);
      if (imgAdIc == null) {
        break missingId;
      }

      id = R.id.img_ico;
      ImageView imgIco = ViewBindings.findChildViewById(rootView, id);
      if (imgIco == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView =
          ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView is cast, so a root that is not a ConstraintLayout throws ClassCastException here.
      return new NativeAdLayoutBinding((ConstraintLayout) rootView, butClick, clLoading, imgAdIc,
          imgIco, lottieView, nativeAdView, textContent, textTitle);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
