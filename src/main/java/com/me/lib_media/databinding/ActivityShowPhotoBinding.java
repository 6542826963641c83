/*
 * Binds the photo-display layout, whose root is a ConstraintLayout holding one ImageView. Either
 * inflate overload inflates the layout and passes the root to bind. bind finds the show_photo view
 * and wraps it with the root, or throws a NullPointerException naming that id when it is absent.
 */
package com.me.lib_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.me.lib_media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityShowPhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView showPhoto;

    /**
     * Private, so every instance comes from bind with a non-null image view already resolved.
     */
    private ActivityShowPhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView showPhoto) {
        this.rootView = rootView;
        this.showPhoto = showPhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only lends layout params. attachToParent true with a
        // null parent makes the addView below throw.
        View root = inflater.inflate(R.layout.activity_show_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowPhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.show_photo;
            ImageView showPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (showPhoto == null) {
                break missingId;
            }

            // The cast means a root that is not a ConstraintLayout fails with ClassCastException
            // even though the ImageView was found.
            return new ActivityShowPhotoBinding((ConstraintLayout) rootView, showPhoto);
        }
        // Only the show_photo lookup can fail, so the message always names a resource of the form
        // package:id/show_photo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
