/*
 * Wraps one inflated native-ad layout and exposes eight of its child views as typed final fields,
 * so callers do not repeat view lookups. Either inflate overload turns the layout resource into a
 * view tree and hands its root to bind. bind resolves each id in a fixed order and builds the
 * instance only when every lookup succeeds. The first absent id stops the lookup and throws a
 * NullPointerException naming that resource, so a partly bound object is never returned. The
 * fields are final and set once, and getRoot returns the same root that bind received.
 */
package com.me.lib_googleAd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.me.lib_googleAd.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdLiteLayoutBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the passed view to ConstraintLayout, so a root of any
     * other type fails with ClassCastException before construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView butClick;

    @NonNull
    public final ConstraintLayout clLoading;

    /**
     * Declared and cast as a TextView, so the view with id img_ad_ic must be a TextView in the
     * layout or bind throws ClassCastException.
     */
    @NonNull
    public final TextView imgAdIc;

    @NonNull
    public final ImageView imgIco;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Ad container type from the Google Mobile Ads SDK. The binding only stores the reference and
     * assigns no ad assets to it.
     */
    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textTitle;

    /**
     * Private so that every instance comes through bind, which has already checked each argument
     * for null.
     */
    private NativeAdLiteLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView butClick,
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
    public static NativeAdLiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-derived layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdLiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false. A given parent only supplies layout params, and the
        // explicit addView below does the attaching, so the returned root is the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.native_ad_lite_layout, parent, false);
        // If attachToParent is true and parent is null, parent.addView throws a
        // NullPointerException. Callers must pass a parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout and all
     * eight ids resolve within it.
     */
    @NonNull
    public static NativeAdLiteLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing one.
        int id;
        // Labelled block. Each failed lookup breaks to the error path below it, and the only way
        // to leave the block normally is the return at its end.
        missingId: {
            id = R.id.but_click;
            TextView butClick = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (butClick == null) {
                break missingId;
            }

            id = R.id.cl_loading;
            ConstraintLayout clLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clLoading == null) {
                break missingId;
            }

            id = R.id.img_ad_ic;
            TextView imgAdIc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (imgAdIc == null) {
                break missingId;
            }

            id = R.id.img_ico;
            ImageView imgIco = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgIco == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.native_ad_view;
            NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only after all eight lookups are non-null. The cast of rootView can still
            // throw if the root is not a ConstraintLayout.
            return new NativeAdLiteLayoutBinding((ConstraintLayout) rootView, butClick, clLoading,
                    imgAdIc, imgIco, lottieView, nativeAdView, textContent, textTitle);
        }
        // Example: if but_click resolves but cl_loading does not, id still holds R.id.cl_loading.
        // The message then ends with a name of the form package:id/cl_loading, and the later ids
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
