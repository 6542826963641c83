/*
 * Binds the edit-bookmark dialog's layout to typed fields for its folder, title and URL inputs.
 * inflate creates the view tree unattached, optionally adds the root to parent, then hands it to
 * bind. bind looks up each input by id and wraps the root, which must be a LinearLayout, with the
 * three views in an immutable holder. If any input is absent, it throws, naming the first id it
 * cannot find.
 */
package com.me.mod_browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.me.mod_browser.R;

/**
 * A view binding class for the view defined in the {@code dialog_edit_bookmark.xml} layout file.
 */
public final class DialogEditBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView bookmarkFolder;

  @NonNull
  public final EditText bookmarkTitle;

  @NonNull
  public final EditText bookmarkUrl;

  private DialogEditBookmarkBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView bookmarkFolder, @NonNull EditText bookmarkTitle,
      @NonNull EditText bookmarkUrl) {
    this.rootView = rootView;
    this.bookmarkFolder = bookmarkFolder;
    this.bookmarkTitle = bookmarkTitle;
    this.bookmarkUrl = bookmarkUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached from any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_bookmark, parent, false);
    // parent must be non-null when attachToParent is true, since the root is added to it here
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBookmarkBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so id then holds
    // the id that was not found. For example, it holds bookmark_title when the folder view is
    // present but the title view is not.
    missingId: {
      id = R.id.bookmark_folder;
      AutoCompleteTextView bookmarkFolder = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkFolder == null) {
        break missingId;
      }

      id = R.id.bookmark_title;
      EditText bookmarkTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitle == null) {
        break missingId;
      }

      id = R.id.bookmark_url;
      EditText bookmarkUrl = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkUrl == null) {
        break missingId;
      }

      return new DialogEditBookmarkBinding((LinearLayout) rootView, bookmarkFolder, bookmarkTitle,
          bookmarkUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
