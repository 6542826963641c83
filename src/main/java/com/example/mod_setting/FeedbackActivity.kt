/*
 * Feedback screen reached through its router path. initView sets the title, rounds the edit and
 * send views with RoundedOutlineProvider, and passes clicks on back and send to
 * FeedbackClickHandler, which receives index 0 for back and 1 for send.
 */
package com.example.mod_setting

import android.os.Bundle
import com.bumptech.glide.dp2px
import com.example.mod_setting.databinding.ActivityFeedbackBinding
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.base.BaseDataBindActivity
import com.xiaojinzi.component.anno.RouterAnno
import outline.RoundedOutlineProvider
import app.reset.FeedbackClickHandler

@RouterAnno(path = "path_setting_feedback/Activity")
class FeedbackActivity: BaseDataBindActivity<ActivityFeedbackBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initView(savedInstanceState: Bundle?){
        binding.sendEmailTitle.titleContent.text = ViewHelper.getString(com.almevio.framework.R.string.feedback)
        val edit = binding.edit
        // The radius is 8 dp converted to pixels; the else branch runs only if the conversion
        // gives 0 or less, in which case clipping is turned off.
        val radius = 8f.dp2px
        edit?.apply {
            if (radius > 0) {
                outlineProvider = RoundedOutlineProvider(radius, 1)
                clipToOutline = true
            } else {
                clipToOutline = false
            }
        }
        val send = binding.send
        // The send button uses a larger 33 dp radius with the same outline mode 1.
        val sendRadius = 33f.dp2px
        send?.apply {
            if (sendRadius > 0) {
                outlineProvider = RoundedOutlineProvider(sendRadius, 1)
                clipToOutline = true
            } else {
                clipToOutline = false
            }
        }

        ViewHelper.bindClick(
            binding.sendEmailTitle.imgBack,
            FeedbackClickHandler(this@FeedbackActivity, DEFAULT_INDEX)
        )
        ViewHelper.bindClick(
            binding.send,
            FeedbackClickHandler(this@FeedbackActivity, 1)
        )
    }

}
