/*
 * Wraps the dialog_file_info_layout view tree in typed fields: a LinearLayout root plus six
 * included item layouts, each exposed as its own DialogFileInfoItemLayoutBinding. Callers either
 * inflate, which creates the views and hands the new root to bind, or call bind on a view that is
 * already inflated. bind resolves the six children by id, from included_layout1 to
 * included_layout6, and binds each nested item layout as soon as it is found. It builds the
 * instance only after all six succeed, so a returned binding always has every field set. The first
 * id that cannot be found ends binding with an exception naming it.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.me.mod_hidevideo.R;
import androidx.viewbinding.ViewBindings;

public final class DialogFileInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each includedLayoutN field wraps the child found under included_layoutN, so the field
   * numbering follows the order in which bind checks the ids.
   */
  @NonNull
  public final DialogFileInfoItemLayoutBinding includedLayout1;

  @NonNull
  public final DialogFileInfoItemLayoutBinding includedLayout2;

  @NonNull
  public final DialogFileInfoItemLayoutBinding includedLayout3;

  @NonNull
  public final DialogFileInfoItemLayoutBinding includedLayout4;

  @NonNull
  public final DialogFileInfoItemLayoutBinding includedLayout5;

  @NonNull
  public final DialogFileInfoItemLayoutBinding includedLayout6;

  private DialogFileInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DialogFileInfoItemLayoutBinding includedLayout1,
      @NonNull DialogFileInfoItemLayoutBinding includedLayout2,
      @NonNull DialogFileInfoItemLayoutBinding includedLayout3,
      @NonNull DialogFileInfoItemLayoutBinding includedLayout4,
      @NonNull DialogFileInfoItemLayoutBinding includedLayout5,
      @NonNull DialogFileInfoItemLayoutBinding includedLayout6) {
    this.rootView = rootView;
    this.includedLayout1 = includedLayout1;
    this.includedLayout2 = includedLayout2;
    this.includedLayout3 = includedLayout3;
    this.includedLayout4 = includedLayout4;
    this.includedLayout5 = includedLayout5;
    this.includedLayout6 = includedLayout6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, and no parent supplies layout params for
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true returns parent rather than the
    // new root, and bind must receive the layout's own root; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_file_info_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileInfoLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break out of this labeled block jumps to the error path with id still holding the lookup
    // that failed; e.g. a missing included_layout3 is reported after layouts 1 and 2 have already
    // been bound.
    missingId: {
      id = R.id.included_layout1;
      View includedLayout1;
      includedLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout1 == null)  break missingId;
      // The nested bind runs immediately, so any failure inside the item layout surfaces before
      // the remaining ids here are looked up.
      DialogFileInfoItemLayoutBinding binding_includedLayout1 = DialogFileInfoItemLayoutBinding.bind(includedLayout1);

      id = R.id.included_layout2;
      View includedLayout2;
      includedLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout2 == null)  break missingId;
      DialogFileInfoItemLayoutBinding binding_includedLayout2 = DialogFileInfoItemLayoutBinding.bind(includedLayout2);

      id = R.id.included_layout3;
      View includedLayout3;
      includedLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout3 == null)  break missingId;
      DialogFileInfoItemLayoutBinding binding_includedLayout3 = DialogFileInfoItemLayoutBinding.bind(includedLayout3);

      id = R.id.included_layout4;
      View includedLayout4;
      includedLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout4 == null)  break missingId;
      DialogFileInfoItemLayoutBinding binding_includedLayout4 = DialogFileInfoItemLayoutBinding.bind(includedLayout4);

      id = R.id.included_layout5;
      View includedLayout5;
      includedLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout5 == null)  break missingId;
      DialogFileInfoItemLayoutBinding binding_includedLayout5 = DialogFileInfoItemLayoutBinding.bind(includedLayout5);

      id = R.id.included_layout6;
      View includedLayout6;
      includedLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout6 == null)  break missingId;
      DialogFileInfoItemLayoutBinding binding_includedLayout6 = DialogFileInfoItemLayoutBinding.bind(includedLayout6);

      // rootView must be a LinearLayout; any other root type fails here with ClassCastException
      // rather than with the missing-view message.
      return new DialogFileInfoLayoutBinding((LinearLayout) rootView, binding_includedLayout1,
          binding_includedLayout2, binding_includedLayout3, binding_includedLayout4,
          binding_includedLayout5, binding_includedLayout6);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
