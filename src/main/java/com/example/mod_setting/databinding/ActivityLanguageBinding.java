/*
 * Gives typed access to the views of the activity_language layout: an ad container, a button, an
 * included title and a list. inflate builds the tree and bind resolves the four children in a
 * fixed order. The included title is wrapped in TitleLayoutBinding as soon as it is found. Any
 * missing child stops bind with a NullPointerException naming that child's id.
 */
package com.example.mod_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.almevio.framework.databinding.TitleLayoutBinding;
import com.example.mod_setting.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final Button butSettingLanguage;

  /**
   * This is a binding over the included title view, not the raw view found under the include id.
   */
  @NonNull
  public final TitleLayoutBinding include;

  @NonNull
  public final RecyclerView rcLanguage;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull Button butSettingLanguage,
      @NonNull TitleLayoutBinding include, @NonNull RecyclerView rcLanguage) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.butSettingLanguage = butSettingLanguage;
    this.include = include;
    this.rcLanguage = rcLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a root with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so attachToParent true needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ad_frameLayout;
      FrameLayout adFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.but_setting_language;
      Button butSettingLanguage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (butSettingLanguage == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // If only rc_language were missing, this bind would already have run before the error names
      // rc_language.
      TitleLayoutBinding binding_include = TitleLayoutBinding.bind(include);

      id = R.id.rc_language;
      RecyclerView rcLanguage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcLanguage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all children were found, so a root of
      // another type fails only at this point.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, adFrameLayout,
          butSettingLanguage, binding_include, rcLanguage);
    }
    // id still holds the lookup that failed, which is the id the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
