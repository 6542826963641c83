/*
 * Binds the video-playback layout. Either inflate overload inflates it and passes the root to
 * bind, which looks up the single StyledPlayerView child by id and wraps it together with the
 * root. If that child is absent, bind throws a NullPointerException naming the id instead of
 * returning a binding.
 */
package com.me.lib_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.me.lib_media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPlayVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StyledPlayerView exoPlayer;

    /**
     * Private, so only bind creates instances, and only after the player view lookup has
     * succeeded.
     */
    private ActivityPlayVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull StyledPlayerView exoPlayer) {
        this.rootView = rootView;
        this.exoPlayer = exoPlayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout params. Attaching is
        // left to the explicit addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_play_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.exo_player;
            StyledPlayerView exoPlayer = (StyledPlayerView) ViewBindings.findChildViewById(rootView, id);
            if (exoPlayer == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityPlayVideoBinding((ConstraintLayout) rootView, exoPlayer);
        }
        // Reached only when exo_player is not found. getResourceName turns the id into a name of
        // the form package:id/exo_player for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
