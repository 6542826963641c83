/*
 * Binds the layout activity_teams_of_service, a LinearLayout root holding a WebView and an
 * included title layout, to typed fields. The inflate methods create the tree and call bind. bind
 * checks the_web then title, wraps title in TitleLayoutBinding, and builds the instance only if
 * both exist.
 */
package com.example.mod_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


import com.example.mod_setting.R;
import com.almevio.framework.databinding.TitleLayoutBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTeamsOfServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The WebView with id the_web; nothing is loaded into it here, so content is left to the caller.
   */
  @NonNull
  public final WebView theWeb;

  @NonNull
  public final TitleLayoutBinding title;

  private ActivityTeamsOfServiceBinding(@NonNull LinearLayout rootView, @NonNull WebView theWeb,
      @NonNull TitleLayoutBinding title) {
    this.rootView = rootView;
    this.theWeb = theWeb;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches separately, so the returned root is always the inflated
    // LinearLayout; a true flag with a null parent throws a NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_teams_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamsOfServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.the_web;
      WebView theWeb = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (theWeb == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleLayoutBinding binding_title = TitleLayoutBinding.bind(title);

      return new ActivityTeamsOfServiceBinding((LinearLayout) rootView, theWeb, binding_title);
    }
    // If the_web is missing, title is never searched, and the message names the_web alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
