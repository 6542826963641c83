/*
 * Holds typed references to the move dialog layout: three text views, one image preview and the
 * root ConstraintLayout. inflate inflates the layout and hands the root to bind. bind finds each
 * required child by id and builds the binding only when all four are present.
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


public final class RcDialogMoveLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contentNumber;

    @NonNull
    public final TextView contentTime;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public static RcDialogMoveLayoutBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcDialogMoveLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only informs layout parameters; attaching is done below, so the root, not the
        // parent, is what gets bound.
        View root = inflater.inflate(R.layout.rc_dialog_move_layout, parent, false);
        // Requires a non-null parent when attachToParent is true.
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

    private RcDialogMoveLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView contentNumber,
            @NonNull TextView contentTime,
            @NonNull TextView contentTitle,
            @NonNull ImageView imgPreview
    ) {
        this.rootView = rootView;
        this.contentNumber = contentNumber;
        this.contentTime = contentTime;
        this.contentTitle = contentTitle;
        this.imgPreview = imgPreview;
    }

    /**
     * Looks up content_number, content_time, content_title and img_preview in that order, and
     * stops at the first one that is missing.
     */
    @NonNull
    public static RcDialogMoveLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id being searched, so after a break it names the absent view.
        // Example: R.id.content_time when only content_number was found.
        missingId: {
            id = R.id.content_number;
            TextView contentNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentNumber == null) {
                break missingId;
            }

            id = R.id.content_time;
            TextView contentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentTime == null) {
                break missingId;
            }

            id = R.id.content_title;
            TextView contentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.img_preview;
            ImageView imgPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            // The cast makes bind throw ClassCastException if the root is not a ConstraintLayout,
            // even when all four children exist.
            return new RcDialogMoveLayoutBinding((ConstraintLayout) rootView, contentNumber,
                    contentTime, contentTitle, imgPreview);
        }
        // Resolves the numeric id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
