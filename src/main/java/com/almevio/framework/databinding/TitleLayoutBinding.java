/*
 * Holds typed references to the title layout: a BackButton, a text view for the title content and
 * the root ConstraintLayout. The root is exposed both through getRoot() and through the title
 * field. The inflate methods inflate the layout and pass its root to bind, which checks that both
 * children exist before constructing the binding.
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.almevio.framework.R;
import com.almevio.framework.customize_view.BackButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class TitleLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BackButton imgBack;

    /**
     * Same object as the root view; bind assigns it by cast rather than by a child lookup.
     */
    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public static TitleLayoutBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is done by hand below, so the parent here only informs layout parameters.
        View root = inflater.inflate(R.layout.title_layout, parent, false);
        // parent must be non-null when attachToParent is true.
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

    private TitleLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BackButton imgBack,
            @NonNull ConstraintLayout title,
            @NonNull TextView titleContent
    ) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.title = title;
        this.titleContent = titleContent;
    }

    @NonNull
    public static TitleLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // img_back is searched first, then title_content; the first null result breaks out with id
        // naming that view for the message.
        missingId: {
            id = R.id.img_back;
            BackButton imgBack = (BackButton) ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            // This cast sits between the two lookups, so a root of another type throws
            // ClassCastException before title_content is searched.
            ConstraintLayout title = (ConstraintLayout) rootView;

            id = R.id.title_content;
            TextView titleContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            return new TitleLayoutBinding((ConstraintLayout) rootView, imgBack, title, titleContent
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
