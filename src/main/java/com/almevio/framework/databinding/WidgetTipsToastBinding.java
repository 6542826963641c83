/*
 * Holds a typed reference to the single text view of the tip toast layout, whose root is a
 * FrameLayout. inflate inflates the layout and passes the root to bind, which requires
 * tip_toast_txt to be present.
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;


import com.almevio.framework.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class WidgetTipsToastBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tipToastTxt;

    @NonNull
    public static WidgetTipsToastBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTipsToastBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only informs layout parameters; attaching, when asked for, is done below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_tips_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private WidgetTipsToastBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView tipToastTxt
    ) {
        this.rootView = rootView;
        this.tipToastTxt = tipToastTxt;
    }

    @NonNull
    public static WidgetTipsToastBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id = R.id.tip_toast_txt;
        TextView tipToastTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tipToastTxt == null) {
            // Resolves the numeric id to its resource name so the error names the missing view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a FrameLayout fails here with ClassCastException, after the child
        // check has passed.
        return new WidgetTipsToastBinding((FrameLayout) rootView, tipToastTxt);
    }
}
