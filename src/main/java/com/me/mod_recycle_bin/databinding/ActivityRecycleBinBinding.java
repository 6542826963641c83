/*
 * Binds the activity_recycle_bin layout. Its ConstraintLayout root holds a back button, a fragment
 * container, tab and table groups, a guideline, two image actions and three TextViews. inflate
 * builds the tree and delegates to bind, which resolves all ten children by ID in declaration
 * order. A binding is returned only when every child is found; otherwise a NullPointerException
 * names the first missing ID.
 */
package com.me.mod_recycle_bin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;


import com.almevio.framework.customize_view.BackButton;
import com.me.mod_recycle_bin.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRecycleBinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view type. bind casts the found view to BackButton, so a layout element of another
   * class fails with ClassCastException.
   */
  @NonNull
  public final BackButton back;

  /**
   * Typed as FragmentContainerView, so the container can be used through this field without an ID
   * lookup.
   */
  @NonNull
  public final FragmentContainerView groupFragment;

  @NonNull
  public final ConstraintLayout groupFragmentTab;

  @NonNull
  public final ConstraintLayout groupTable;

  /**
   * Guideline extends View, so it is found and cast the same way as the visible children.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgDeleteAll;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView tabPhoto;

  @NonNull
  public final TextView tabVideo;

  @NonNull
  public final TextView textTitle;

  private ActivityRecycleBinBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButton back, @NonNull FragmentContainerView groupFragment,
      @NonNull ConstraintLayout groupFragmentTab, @NonNull ConstraintLayout groupTable,
      @NonNull Guideline guideline, @NonNull ImageView imgDeleteAll, @NonNull ImageView imgEdit,
      @NonNull TextView tabPhoto, @NonNull TextView tabVideo, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.back = back;
    this.groupFragment = groupFragment;
    this.groupFragmentTab = groupFragmentTab;
    this.groupTable = groupTable;
    this.guideline = guideline;
    this.imgDeleteAll = imgDeleteAll;
    this.imgEdit = imgEdit;
    this.tabPhoto = tabPhoto;
    this.tabVideo = tabVideo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached and has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build the root's layout params from it.
    // Because addView is called by hand afterwards, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recycle_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleBinBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so when any findChildViewById returns null the break
    // exits with id naming that view. For example, if both img_edit and tab_video are absent, the
    // search stops at img_edit, the seventh lookup, and only img_edit is reported.
    missingId: {
      id = R.id.back;
      BackButton back = (BackButton) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.group_fragment;
      FragmentContainerView groupFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (groupFragment == null) {
        break missingId;
      }

      id = R.id.group_fragment_tab;
      ConstraintLayout groupFragmentTab = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupFragmentTab == null) {
        break missingId;
      }

      id = R.id.group_table;
      ConstraintLayout groupTable = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupTable == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_delete_all;
      ImageView imgDeleteAll = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteAll == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tab_photo;
      TextView tabPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabPhoto == null) {
        break missingId;
      }

      id = R.id.tab_video;
      TextView tabVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabVideo == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityRecycleBinBinding((ConstraintLayout) rootView, back, groupFragment,
          groupFragmentTab, groupTable, guideline, imgDeleteAll, imgEdit, tabPhoto, tabVideo,
          textTitle);
    }
    // Converts the int ID that failed into its full resource name, so the message names the view
    // instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
