/*
 * Serves as a single function callback for a rating dialog, with its behaviour fixed once by
 * actionType at construction. For star clicks it reads the clicked ImageView's id, stores a rating
 * of 1 to 5 on the builder, highlights only the chosen star while resetting the other four, and
 * rewrites two message texts and the button label. For submit it forwards to the bound button's
 * click, and any other action dismisses the builder and logs. It returns Unit except on submit,
 * which returns the Boolean from performClick.
 */
package app.ratingdialog

import android.view.View
import android.widget.ImageView
import app.ui.DebugLog
import com.almevio.framework.R
import com.almevio.framework.dialog.rating.RatingDialog

/**
 * Instances can be passed wherever an (Any?) -> Any? lambda is expected; the builder supplies the
 * rating field, view binding, context and dismiss used below.
 */
class RatingDialogClickHandler(
    private val builder: RatingDialog.Builder,
    private val actionType: Int
) : (Any?) -> Any? {

    /**
     * Values for actionType; only 0 and 1 are matched explicitly, so 2 or any other number takes
     * the close path.
     */
    companion object {
        const val SET_STAR_CLICK = 0
        const val RATING_SUBMIT = 1
        const val RATING_CLOSE = 2
    }

    /**
     * p1 is read only for SET_STAR_CLICK, where it must be an ImageView or null; a non-null value
     * of another type makes the cast throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {

        when (actionType) {
            SET_STAR_CLICK -> {
                // A null view or an id other than the five stars matches no branch, leaving the
                // rating and all views unchanged.
                when ((p1 as ImageView?)?.id) {
                    // Each branch sets all five star images, so exactly one shows its click
                    // drawable and a highlight from an earlier tap is always cleared.
                    R.id.start_one -> {
                        builder.rating = 1
                        builder.binding.let {
                            it.startOne.setImageResource(R.drawable.ic_one_click_rating_dialog)
                            it.startTwo.setImageResource(R.drawable.ic_two_def_rating_dialog)
                            it.startThree.setImageResource(R.drawable.ic_three_def_rating_dialog)
                            it.startFour.setImageResource(R.drawable.ic_four_def_rating_dialog)
                            it.startFive.setImageResource(R.drawable.ic_five_def_rating_dialog)
                            // Ratings 1 to 3 share the same second line; only rating 1 uses the
                            // Oh_no heading, while 2 and 3 use what_a_pity.
                            it.textView7.text = builder.context.getString(R.string.Oh_no)
                            it.textView8.text =
                                builder.context.getString(R.string.We_will_continue_to_work_hard)
                            it.butJump.text = builder.context.getString(R.string.Rate)
                        }
                    }
                    R.id.start_two -> {
                        builder.rating = 2
                        builder.binding.let {
                            it.startOne.setImageResource(R.drawable.ic_one_def_rating_dialog)
                            it.startTwo.setImageResource(R.drawable.ic_two_click_rating_dialog)
                            it.startThree.setImageResource(R.drawable.ic_three_def_rating_dialog)
                            it.startFour.setImageResource(R.drawable.ic_four_def_rating_dialog)
                            it.startFive.setImageResource(R.drawable.ic_five_def_rating_dialog)
                            it.textView7.text = builder.context.getString(R.string.what_a_pity)
                            it.textView8.text =
                                builder.context.getString(R.string.We_will_continue_to_work_hard)
                            it.butJump.text = builder.context.getString(R.string.Rate)
                        }
                    }
                    R.id.start_three -> {
                        builder.rating = 3
                        builder.binding.let {
                            it.startOne.setImageResource(R.drawable.ic_one_def_rating_dialog)
                            it.startTwo.setImageResource(R.drawable.ic_two_def_rating_dialog)
                            it.startThree.setImageResource(R.drawable.ic_three_click_rating_dialog)
                            it.startFour.setImageResource(R.drawable.ic_four_def_rating_dialog)
                            it.startFive.setImageResource(R.drawable.ic_five_def_rating_dialog)
                            it.textView7.text = builder.context.getString(R.string.what_a_pity)
                            it.textView8.text =
                                builder.context.getString(R.string.We_will_continue_to_work_hard)
                            it.butJump.text = builder.context.getString(R.string.Rate)
                        }
                    }
                    // Ratings 4 and 5 switch both message lines to the thanks texts.
                    R.id.start_four -> {
                        builder.rating = 4
                        builder.binding.let {
                            it.startOne.setImageResource(R.drawable.ic_one_def_rating_dialog)
                            it.startTwo.setImageResource(R.drawable.ic_two_def_rating_dialog)
                            it.startThree.setImageResource(R.drawable.ic_three_def_rating_dialog)
                            it.startFour.setImageResource(R.drawable.ic_four_click_rating_dialog)
                            it.startFive.setImageResource(R.drawable.ic_five_def_rating_dialog)
                            it.textView7.text = builder.context.getString(R.string.Thanks_a_lot)
                            it.textView8.text =
                                builder.context.getString(R.string.Your_satisfaction_makes_all_of_our_efforts_worthwhile)
                            it.butJump.text = builder.context.getString(R.string.Rate)
                        }
                    }
                    R.id.start_five -> {
                        builder.rating = 5
                        builder.binding.let {
                            it.startOne.setImageResource(R.drawable.ic_one_def_rating_dialog)
                            it.startTwo.setImageResource(R.drawable.ic_two_def_rating_dialog)
                            it.startThree.setImageResource(R.drawable.ic_three_def_rating_dialog)
                            it.startFour.setImageResource(R.drawable.ic_four_def_rating_dialog)
                            it.startFive.setImageResource(R.drawable.ic_five_click_rating_dialog)
                            it.textView7.text = builder.context.getString(R.string.Thanks_a_lot)
                            it.textView8.text =
                                builder.context.getString(R.string.Your_satisfaction_makes_all_of_our_efforts_worthwhile)
                            // Only rating 5 sets the Rate_on_Google label; every other star sets
                            // it back to Rate, so moving from 5 to a lower star restores it.
                            it.butJump.text = builder.context.getString(R.string.Rate_on_Google)
                        }
                    }
                }
            }
            // Returns early, so whatever click listener butJump has runs the submit step; p1 is
            // ignored here.
            RATING_SUBMIT -> return builder.binding.butJump.performClick()
            else -> {
                // Reached for RATING_CLOSE and for any unrecognised actionType.
                builder.dismiss()
                DebugLog.log("RatingDialog", "ratingClose")
            }
        }
        // Star clicks and close both end here with Unit.
        return Unit
    }
}
