/*
 * Binds the settings layout: a FrameLayout with id fragment and an included title layout. inflate
 * builds the tree unattached, optionally adds it to parent, then calls bind. bind looks up both
 * children by id in that order and throws naming the first one that is absent.
 */
package com.me.mod_browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevio.framework.databinding.TitleLayoutBinding;
import com.me.mod_browser.R;

/**
 * A view binding class for the view defined in the {@code settings_root.xml} layout file.
 */
public final class SettingsRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Holds the binding of the included title layout, not the raw view.
   */
  @NonNull
  public final TitleLayoutBinding settingLayout;

  private SettingsRootBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragment,
      @NonNull TitleLayoutBinding settingLayout) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.settingLayout = settingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRootBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      // The included layout is found as a plain View and passed to TitleLayoutBinding.bind, which
      // wraps it in that nested binding. This runs only once the frame lookup has succeeded.
      View settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_settingLayout = TitleLayoutBinding.bind(settingLayout);

      return new SettingsRootBinding((LinearLayout) rootView, fragment, binding_settingLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
