/*
 * Binds the fragment_recycle layout: a ConstraintLayout root with a content group, a FrameLayout,
 * delete and restore groups with their icons, an included selection layout, a RecyclerView and a
 * TextView. bind resolves the children in field order and returns an instance only when all of
 * them are present. The included layout is exposed as its own FileSelectionLayoutBinding, not as a
 * raw View, so its inner views are reached through includeSelection.
 */
package com.me.mod_recycle_bin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.almevio.framework.databinding.FileSelectionLayoutBinding;
import com.me.mod_recycle_bin.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read by RecycleFragmentAnimationListener, which makes this view visible when an animation
   * starts.
   */
  @NonNull
  public final ConstraintLayout constraintGroup;

  @NonNull
  public final FrameLayout frameEmptyLayout;

  @NonNull
  public final ConstraintLayout groupDelete;

  @NonNull
  public final ConstraintLayout groupRestore;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgResume;

  /**
   * A nested binding rather than a View; its root is the view found under include_selection.
   */
  @NonNull
  public final FileSelectionLayoutBinding includeSelection;

  @NonNull
  public final RecyclerView rvMediaList;

  @NonNull
  public final TextView textRemind;

  private FragmentRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintGroup, @NonNull FrameLayout frameEmptyLayout,
      @NonNull ConstraintLayout groupDelete, @NonNull ConstraintLayout groupRestore,
      @NonNull ImageView imgDelete, @NonNull ImageView imgResume,
      @NonNull FileSelectionLayoutBinding includeSelection, @NonNull RecyclerView rvMediaList,
      @NonNull TextView textRemind) {
    this.rootView = rootView;
    this.constraintGroup = constraintGroup;
    this.frameEmptyLayout = frameEmptyLayout;
    this.groupDelete = groupDelete;
    this.groupRestore = groupRestore;
    this.imgDelete = imgDelete;
    this.imgResume = imgResume;
    this.includeSelection = includeSelection;
    this.rvMediaList = rvMediaList;
    this.textRemind = textRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true; passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecycleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends at the first failed lookup, with id still holding that view's ID. The
    // code after the block turns that ID into the error message.
    missingId: {
      id = R.id.constraint_group;
      ConstraintLayout constraintGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintGroup == null) {
        break missingId;
      }

      id = R.id.frame_empty_layout;
      FrameLayout frameEmptyLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameEmptyLayout == null) {
        break missingId;
      }

      id = R.id.group_delete;
      ConstraintLayout groupDelete = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupDelete == null) {
        break missingId;
      }

      id = R.id.group_restore;
      ConstraintLayout groupRestore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupRestore == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_resume;
      ImageView imgResume = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgResume == null) {
        break missingId;
      }

      id = R.id.include_selection;
      // Found as a plain View because its typed wrapper is built next by
      // FileSelectionLayoutBinding.bind.
      View includeSelection = ViewBindings.findChildViewById(rootView, id);
      if (includeSelection == null) {
        break missingId;
      }
      // If this nested bind throws, the exception propagates from here and rv_media_list and
      // text_remind are never looked up.
      FileSelectionLayoutBinding binding_includeSelection = FileSelectionLayoutBinding.bind(includeSelection);

      id = R.id.rv_media_list;
      RecyclerView rvMediaList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMediaList == null) {
        break missingId;
      }

      id = R.id.text_remind;
      TextView textRemind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRemind == null) {
        break missingId;
      }

      // Constructor arguments follow field order. The root is cast to ConstraintLayout only after
      // every child, including the nested binding, is resolved.
      return new FragmentRecycleBinding((ConstraintLayout) rootView, constraintGroup,
          frameEmptyLayout, groupDelete, groupRestore, imgDelete, imgResume, binding_includeSelection,
          rvMediaList, textRemind);
    }
    // getResourceName gives the package-qualified name, so a missing text_remind, for example, is
    // reported by its resource name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
