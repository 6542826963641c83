/*
 * Binds the rc_language_list_layout resource into a holder for an image view, an inner
 * ConstraintLayout and a text view, alongside the root. Both inflate overloads end in bind. bind
 * finds the three children in a fixed order and throws a NullPointerException naming the first one
 * that is absent, so a returned instance always has every field set.
 */
package com.example.mod_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.example.mod_setting.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcLanguageListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMark;

  @NonNull
  public final ConstraintLayout layoutLanguage;

  @NonNull
  public final TextView textLanguage;

  private RcLanguageListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMark,
      @NonNull ConstraintLayout layoutLanguage, @NonNull TextView textLanguage) {
    this.rootView = rootView;
    this.imgMark = imgMark;
    this.layoutLanguage = layoutLanguage;
    this.textLanguage = textLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLanguageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLanguageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent while
    // still applying the parent's layout params; when attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.rc_language_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLanguageListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Lookups run in the order img_mark, layout_language, text_language. If the last two are both
    // missing, id stops at layout_language and only that one is reported, since break exits at the
    // first failure.
    missingId: {
      id = R.id.img_mark;
      ImageView imgMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      id = R.id.layout_language;
      // The cast expects this id to be a ConstraintLayout; a view of another type throws
      // ClassCastException instead of reaching the null check.
      ConstraintLayout layoutLanguage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.text_language;
      TextView textLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new RcLanguageListLayoutBinding((ConstraintLayout) rootView, imgMark, layoutLanguage,
          textLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
