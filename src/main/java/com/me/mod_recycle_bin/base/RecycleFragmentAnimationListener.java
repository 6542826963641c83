/*
 * Animation listener that reveals a fragment's constraint_group view when its animation starts and
 * ignores the end and repeat events. It reaches the view through the fragment's current binding
 * and does nothing when that binding is null.
 */
package com.me.mod_recycle_bin.base;

import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.me.mod_notepad.preview.ViewHelper;
import com.me.mod_recycle_bin.databinding.FragmentRecycleBinding;

public final class RecycleFragmentAnimationListener implements android.view.animation.Animation.AnimationListener {

    public final BaseRecycleFragment<?> fragment;

    public RecycleFragmentAnimationListener(BaseRecycleFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The binding is read when the animation starts, not in the constructor, so the listener
        // uses whatever binding the fragment holds at that moment.
        FragmentRecycleBinding viewBinding = this.fragment.getViewBinding();
        ConstraintLayout obj = viewBinding != null ? viewBinding.constraintGroup : null;
        if (obj != null) {
            ViewHelper.show(obj);
        }
    }
}
