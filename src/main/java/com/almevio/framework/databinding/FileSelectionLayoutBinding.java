/*
 * Binds the selection bar shown while picking files: a close image, a select-all text, a count
 * text and a further text view under a ConstraintLayout root. inflate creates the tree and calls
 * bind, and bind can also wrap an existing tree. Every view is found by id once, so callers read
 * the public fields instead of searching again. Any absent id makes bind throw, naming that view.
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.almevio.framework.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Binding class for file_selection_layout.xml
 */
public final class FileSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView selectionAll;

  @NonNull
  public final TextView selectionNumberText;

  @NonNull
  public final TextView textView3;

  @NonNull
  public static FileSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; callers decide where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the root take that container's layout params without being attached
    // yet. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.file_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FileSelectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImg, @NonNull TextView selectionAll,
      @NonNull TextView selectionNumberText, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.selectionAll = selectionAll;
    this.selectionNumberText = selectionNumberText;
    this.textView3 = textView3;
  }

  @NonNull
  public static FileSelectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. A break leaves it equal to the first missing view, for
    // example selection_all when the close image exists but the select-all text does not.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.selection_all;
      TextView selectionAll = ViewBindings.findChildViewById(rootView, id);
      if (selectionAll == null) {
        break missingId;
      }

      id = R.id.selection_number_text;
      TextView selectionNumberText = ViewBindings.findChildViewById(rootView, id);
      if (selectionNumberText == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // All four views resolved; the cast requires the layout's root to be a ConstraintLayout.
      return new FileSelectionLayoutBinding((ConstraintLayout) rootView, closeImg, selectionAll,
          selectionNumberText, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
