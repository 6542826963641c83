/*
 * Bottom sheet that asks for a star rating, built through the nested Builder dialog. The Builder
 * inflates the layout, rounds its corners and forwards star touches and the close button to
 * RatingDialogClickHandler. One second after setup it plays a wobble on the fifth star. The jump
 * button then acts on rating: at 0 it re-plays the wobble and prompts; at 1 to 4 it stores
 * "ratingKey" as true, thanks the user and dismisses; at 5 it stores the key and opens the store
 * page.
 */
package com.almevio.framework.dialog.rating

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.dp2px
import com.me.mod_notepad.preview.setDebouncedClick
import com.me.mod_notepad.preview.setSafeClick
import com.almevio.framework.R
import com.almevio.framework.databinding.DialogRatingLayoutBinding

import dd.AnimatorEndListener

import kotlin.jvm.internal.Ref

import com.almevio.framework.base.BaseProcessDialog
import com.almevio.framework.base.DialogPosition

import firestore.model.AdClickTracker

import app.analytics.AppSettings

import app.ratingdialog.RatingDialogClickHandler
import app.ratingdialog.RatingDismissListener
import app.ratingdialog.StartRatingTouchListener

import app.ui.DebugLog
import outline.RoundedOutlineProvider

import toast.ToastUtil

class RatingDialog {



    class Builder(activity: FragmentActivity) : BaseProcessDialog(activity) {
        /**
         * 0 means no star chosen yet. The jump button handles only 0 to 5, so any other value just
         * gets logged.
         */
        var rating = 0
        /**
         * Declared before init, so it is inflated by the time the init block uses it.
         */
        val binding = DialogRatingLayoutBinding.inflate(LayoutInflater.from(activity))

        init {
            setDialogView(binding.root)
            setBackgroundColorRes(R.color.Transparent)
            setPosition(DialogPosition.BOTTOM)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            // Back presses and outside taps don't close the dialog. The shown code closes it only
            // through dismiss().
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            // round the corners of the button and the rating card
            val jumpRadius = 33.0f.dp2px
            if (jumpRadius > 0) {
                binding.butJump.outlineProvider = RoundedOutlineProvider(jumpRadius, 1)
                binding.butJump.clipToOutline = true
            } else {
                binding.butJump.clipToOutline = false
            }
            val cardRadius = 10.0f.dp2px
            if (cardRadius > 0) {
                binding.ratingConstraintLayout.outlineProvider = RoundedOutlineProvider(cardRadius, 1)
                binding.ratingConstraintLayout.clipToOutline = true
            } else {
                binding.ratingConstraintLayout.clipToOutline = false
            }


            // Each star touch is passed to a fresh handler as SET_STAR_CLICK for this builder,
            // along with a new empty view holder.
            binding.ratingLayout.setOnTouchListener(
                StartRatingTouchListener(
                    Ref.ObjectRef<View?>(), { RatingDialogClickHandler(this@Builder, RatingDialogClickHandler.SET_STAR_CLICK).invoke(it) }
                )
            )

            // Runs once, 1000 ms after setup, on the button's message queue.
            binding.butJump.postDelayed({
                //手動 animate 星星
                animateStartFive()
            },1000L)


            // Clicks on the button are debounced with a 100 ms window.
            binding.butJump.setDebouncedClick(debounceTime = 100L){
                when (rating) {
                    0 -> {
                        animateStartFive()
                        ToastUtil.ToastShow(0, context.getString(R.string.Please_select_a_rating))
                    }
                    // Ratings below five are stored as done but never open the store.
                    1, 2, 3, 4 -> {
                        AppSettings.store.encode("ratingKey", true)
                        ToastUtil.ToastShow(0, context.getString(R.string.Thank_you_for_your_review))
                        dismiss()
                    }
                    5 -> {
                        AppSettings.store.encode("ratingKey", true)
                        // The dialog is dismissed only inside jumpToGoogle once an activity
                        // starts. If that fails it stays open. The log line below still runs for
                        // every branch.
                        jumpToGoogle()
                    }
                }
                DebugLog.log("RatingDialog", rating.toString())
            }

            binding.ratingClose.setSafeClick {
                RatingDialogClickHandler(this@Builder, RatingDialogClickHandler.RATING_CLOSE).invoke(it)
            }

            setOnDismissCallback(RatingDismissListener())
        }





        @Keep
        private fun jumpToGoogle() {
            // The market: scheme is tried first. The first try catches only
            // ActivityNotFoundException, so other exceptions propagate, while the web fallback
            // catches any Exception and shows a toast.
            val uri = Uri.parse("market://details?id=" + AppUtils.getAppPackageName())
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                ActivityUtils.startActivity(goToMarket)
                // The click time is recorded only after a start call returns.
                AdClickTracker.lastClickTime = System.currentTimeMillis()
                dismiss()
            } catch (e: ActivityNotFoundException) {
                try {
                    val intent2 = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + AppUtils.getAppPackageName())
                    )
                    ActivityUtils.startActivity(intent2)
                    AdClickTracker.lastClickTime = System.currentTimeMillis()
                    dismiss()
                } catch (e: Exception) {
                    ToastUtil.ToastShow(
                        0,
                        context.getString(R.string.Cannot_open_Google_Play_Store)
                    )
                }
            }
        }



        /**
         * Swaps in the highlighted star, then builds new animators on each call, from both the
         * delayed start and the rating-0 branch. With 300 ms each: scale up and rotateStart run
         * 0–300, scale down and rotateLeft 300–600, and rotateRight 600–900, for 900 ms in total.
         */
        fun animateStartFive() {
            val startFive = binding.startFive
            startFive.setImageResource(R.drawable.ic_five_click_rating_dialog)

            val scaleUpX = ObjectAnimator.ofFloat(startFive, "scaleX", 1.0f, 1.2f)
            val scaleDownX = ObjectAnimator.ofFloat(startFive, "scaleX", 1.2f, 1.0f)
            val scaleUpY = ObjectAnimator.ofFloat(startFive, "scaleY", 1.0f, 1.2f)
            val scaleDownY = ObjectAnimator.ofFloat(startFive, "scaleY", 1.2f, 1.0f)
            val rotateStart = ObjectAnimator.ofFloat(startFive, "rotation", 0f, -5f)
            val rotateLeft = ObjectAnimator.ofFloat(startFive, "rotation", -5f, 5f)
            val rotateRight = ObjectAnimator.ofFloat(startFive, "rotation", 5f, 0f)
            val interpolator = AccelerateDecelerateInterpolator()
            // All seven animators share one interpolator instance.
            listOf(scaleUpX, scaleDownX, scaleUpY, scaleDownY, rotateStart, rotateLeft, rotateRight).forEach {
                it.apply {
                    duration = 300
                    this.interpolator = interpolator
                }
            }

            AnimatorSet().apply {
                play(scaleUpX).with(scaleUpY)
                play(scaleDownX).with(scaleDownY).after(scaleUpY)

                play(rotateStart).before(rotateLeft)
                play(rotateLeft).with(scaleDownX)
                play(rotateRight).after(rotateLeft)

                // The listener receives the star view and 1 and runs when the whole set ends.
                addListener(AnimatorEndListener(startFive, 1))

                start()
            }
        }

    }


}
