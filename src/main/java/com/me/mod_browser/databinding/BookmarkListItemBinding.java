/*
 * Binds one bookmark list row whose root is a LinearLayout holding an ImageView and a TextView.
 * The inflate overloads build the row from its layout and pass the root to bind. bind checks
 * faviconBookmark first and textBookmark second, so a row missing both reports only
 * faviconBookmark. A row inflated against a list parent without attaching still picks up that
 * parent's layout params.
 */
package com.me.mod_browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.me.mod_browser.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookmarkListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView faviconBookmark;

    @NonNull
    public final TextView textBookmark;

    private BookmarkListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView faviconBookmark, @NonNull TextView textBookmark) {
        this.rootView = rootView;
        this.faviconBookmark = faviconBookmark;
        this.textBookmark = textBookmark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookmarkListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookmarkListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root receives the parent's layout params but is attached only by the addView below.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.bookmark_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookmarkListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order fixes which id the error names when more than one view is missing.
            id = R.id.faviconBookmark;
            ImageView faviconBookmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (faviconBookmark == null) {
                break missingId;
            }

            id = R.id.textBookmark;
            TextView textBookmark = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textBookmark == null) {
                break missingId;
            }

            // Casting to LinearLayout means bind rejects a row whose root is another view type,
            // even after both children were found.
            return new BookmarkListItemBinding((LinearLayout) rootView, faviconBookmark,
                    textBookmark);
        }
        // Example: if faviconBookmark resolves but textBookmark does not, id holds
        // R.id.textBookmark. The exception text then ends with a name of the form
        // package:id/textBookmark.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
