/*
 * Wraps the inflated main layout and holds typed references to its three required child views, so
 * callers reach them without repeated lookups. Instances come only from inflate or bind: inflate
 * expands the layout and hands the root to bind, which looks up each child by id and fails fast if
 * any is absent. Every reference is final and set once, so a binding stays tied to the view tree
 * it was built from.
 */
package com.me.mod_hidelauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.almevio.framework.customize_view.Clock;
import com.me.mod_hidelauncher.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Clock clock;

  @NonNull
  public final RecyclerView rcLauncher;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull Clock clock,
      @NonNull RecyclerView rcLauncher) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.clock = clock;
    this.rcLauncher = rcLauncher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never handed to the inflater; passing parent still lets the root's layout
    // parameters be resolved against it. The root is added only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the id of the first missing view;
    // e.g. a found container but an absent clock leaves id at R.id.clock for the error message.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, R.id.ad_view_container);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.clock;
      Clock clock = ViewBindings.findChildViewById(rootView, R.id.clock);
      if (clock == null) {
        break missingId;
      }

      id = R.id.rc_launcher;
      RecyclerView rcLauncher = ViewBindings.findChildViewById(rootView, R.id.rc_launcher);
      if (rcLauncher == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, adViewContainer, clock,
          rcLauncher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
