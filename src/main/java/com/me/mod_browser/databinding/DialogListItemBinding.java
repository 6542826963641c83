/*
 * Binds a list row layout made of an icon and a title text under a LinearLayout root. The inflate
 * overloads create the row and pass it to bind. bind looks up both children by id, icon first,
 * then returns an instance holding them or throws naming the first missing one. Fields are final,
 * so a binding stays tied to the row it was made for.
 */
package com.me.mod_browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.me.mod_browser.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



/**
 * A view binding class for the view previously defined in the {@code dialog_list_item.xml} layout
 * file.
 */
public final class DialogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  private DialogListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row's own root as the return value; a given parent still
    // supplies the row's layout parameters.
    View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, only icon is reported, since the block exits on the first
    // null.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogListItemBinding((LinearLayout) rootView, icon, titleText);
    }
    // Resolves id, still set to the failing lookup, into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
