package com.me.mod_hidevideo.ui

import com.me.mod_hidevideo.databinding.ActivityMediaBinding
import com.me.mod_notepad.preview.ViewHelper
import dd.ViewAnimator
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref

/**
 * The add button's menu opening and closing, branch 1 of the merged SwitchLambda: opening turns the
 * button 45 degrees and brings the menu items in; closing turns it back, hides the background and
 * takes the items out. [outerThis] is the media screen, [capturedFirst] the menu items,
 * [capturedThird] the flag the closing animation sets when it ends.
 */
class AddMenuToggle(
    val outerThis: Any?,
    val capturedFirst: Any?,
    val capturedThird: Any?
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        val opening = p0 as Boolean?
        val activity = outerThis as MediaActivity
        val allViews = capturedFirst as ArrayList<Any?>
        val animationIsEnd = capturedThird as Ref.BooleanRef
        if (opening == true) {
            val addImg = (activity.binding as ActivityMediaBinding).addImg
            ViewAnimator.rotate(45F, addImg)
            activity.confirmAction(false, allViews, null, VisibilityCallback(activity, 0))
        } else {
            // Opening is a nullable Boolean, so null reaches this branch and throws, while
            // false closes the menu.
            if (opening != false) {
                throw NoWhenBranchMatchedException()
            }
            val addImg = (activity.binding as ActivityMediaBinding).addImg
            ViewAnimator.rotate(0F, addImg)
            val bg = (activity.binding as ActivityMediaBinding).addFunBackground
            ViewHelper.hide(bg)
            // Only the closing path passes animationIsEnd, so its handler can track when
            // the closing animation finishes.
            activity.confirmAction(true, allViews, null, VisibilityResultHandler(activity, animationIsEnd, 0))
        }
    }
}
