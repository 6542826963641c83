/*
 * Shows a small sort menu pinned to the top end of the screen with three rows: name, time and
 * size. Each row has a state: 0 off, 1 highlights its sortBigToShort icon, 2 highlights
 * sortShortToBig. The init block turns the saved sort key for list type 1 or 2 into one row state,
 * paints the rows and attaches a SortClickListener to each. Clicks change the public states, fire
 * onSortChanged and call refreshColors, which repaints only from the states. Loading and every
 * click leave exactly one state nonzero.
 */
package app.sort2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.FragmentActivity
import app.analytics.AppSettings
import com.bumptech.glide.dp2px
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import com.almevio.framework.base.BaseDialog
import com.almevio.framework.base.DialogPosition
import com.almevio.framework.databinding.DialogSortVideoListLayoutBinding
import outline.RoundedOutlineProvider

class SortVideoDialog(activity: FragmentActivity, type: Int) : BaseDialog.Builder<SortVideoDialog>(activity) {

    /**
     * Inflated once in init; the rows and the reset methods all paint through it.
     */
    val binding: DialogSortVideoListLayoutBinding
    /**
     * Null until the caller sets it; it receives one of the six sort keys.
     */
    var onSortChanged: ((String) -> Unit)? = null

    /**
     * Public so SortClickListener can set these directly before calling refreshColors.
     */
    var nameSortState = 0
    var timeSortState = 0
    var sizeSortState = 0

    /**
     * The states must be restored before refreshColors, and the listeners are attached last, once
     * the rows show the saved choice.
     */
    init {
        binding = DialogSortVideoListLayoutBinding.inflate(LayoutInflater.from(activity))
        val view = binding.root
        setContentView(view)

        width = WRAP_CONTENT
        height = WRAP_CONTENT
        position = DialogPosition.NONE
        enterDuration = 100
        exitDuration = 100
        gravity = Gravity.END or Gravity.TOP

        // Rounded corners on the root layout
        10f.dp2px // 10dp corner radius
            .takeIf { it > 0 }
            ?.let { count ->
                binding.root.apply {
                    // Gets the pixel radius and 1; with clipping on, child views are cut to the
                    // rounded outline.
                    outlineProvider = RoundedOutlineProvider(count, 1)
                    clipToOutline = true
                }
            } ?: run {
            // Used only when the converted radius is not positive; the content is then left
            // unclipped.
            binding.root.clipToOutline = false
        }

        // --- Texts ---
        binding.sortName.sortTextName.text = activity.getString(R.string.Name)
        binding.sortTime.sortTextName.text = activity.getString(R.string.Time)
        binding.sortSize.sortTextName.text = activity.getString(R.string.Size)

        // --- Load saved sort ---
        val lastSort = when (type) {
            // Type 1 reads "sort_videoList_Key" and type 2 reads "photoList_Key"; a missing value
            // gives ".", which matches no key. Other types skip the store entirely.
            1 -> AppSettings.store.decodeString("sort_videoList_Key") ?: "."
            2 -> AppSettings.store.decodeString("photoList_Key") ?: "."
            else -> "A_Z"
        }

        // Example: type 2 with "T2_T1" stored sets timeSortState 2; an unknown value or "." falls
        // to else and acts like "A_Z". This class only reads these keys and never writes them.
        when (lastSort) {
            "A_Z" -> nameSortState = 1
            "Z_A" -> nameSortState = 2
            "Time1_Time2" -> timeSortState = 1
            "T2_T1" -> timeSortState = 2
            "Size1_Size_2" -> sizeSortState = 1
            "S2_S1" -> sizeSortState = 2
            else -> nameSortState = 1
        }

        // --- Initial colors ---
        refreshColors()

        // --- Click listeners using ViewHelper.setDelayClick ---
        ViewHelper.setDelayClick(binding.sortName.root, 100L, SortClickListener(this, 0))
        // The size row passes 2, which SortClickListener handles in its else branch; all rows use
        // the same 100 ms delay.
        ViewHelper.setDelayClick(binding.sortTime.root, 100L, SortClickListener(this, 1))
        ViewHelper.setDelayClick(binding.sortSize.root, 100L, SortClickListener(this, 2))
    }

    /**
     * Checks the rows in the order name, time, size. An active row paints itself with
     * Sort_dialog_background and whites out the other two, while a row in state 0 whites out only
     * itself. With one active state the result is stable: for timeSortState 1, name turns white,
     * time is highlighted and resets name and size, then size turns white again. A state outside
     * 0..2 leaves that row as it was last painted.
     */
    fun refreshColors() {
        val ctx = context
        binding.sortName.apply {
            when (nameSortState) {
                1 -> {
                    root.setBackgroundColor(ctx.getColor(R.color.Sort_dialog_background))
                    sortBigToShort.setColor(ctx.getColor(R.color.color_0159A5))
                    sortShortToBig.setColor(ctx.getColor(R.color.white))
                    // Clears the other rows even if they were painted earlier, so the result does
                    // not depend on their branches running.
                    resetSizeMenu()
                    resetTimeMenu()
                }
                2 -> {
                    root.setBackgroundColor(ctx.getColor(R.color.Sort_dialog_background))
                    sortBigToShort.setColor(ctx.getColor(R.color.white))
                    sortShortToBig.setColor(ctx.getColor(R.color.color_0159A5))
                    resetSizeMenu()
                    resetTimeMenu()
                }
                0 -> {
                    root.setBackgroundColor(ctx.getColor(R.color.white))
                    sortBigToShort.setColor(ctx.getColor(R.color.white))
                    sortShortToBig.setColor(ctx.getColor(R.color.white))
                }
            }
        }

        binding.sortTime.apply {
            when (timeSortState) {
                1 -> {
                    root.setBackgroundColor(ctx.getColor(R.color.Sort_dialog_background))
                    sortBigToShort.setColor(ctx.getColor(R.color.color_0159A5))
                    sortShortToBig.setColor(ctx.getColor(R.color.white))
                    resetNameMenu()
                    resetSizeMenu()
                }
                2 -> {
                    root.setBackgroundColor(ctx.getColor(R.color.Sort_dialog_background))
                    sortBigToShort.setColor(ctx.getColor(R.color.white))
                    sortShortToBig.setColor(ctx.getColor(R.color.color_0159A5))
                    resetNameMenu()
                    resetSizeMenu()
                }
                0 -> {
                    root.setBackgroundColor(ctx.getColor(R.color.white))
                    sortBigToShort.setColor(ctx.getColor(R.color.white))
                    sortShortToBig.setColor(ctx.getColor(R.color.white))
                }
            }
        }

        binding.sortSize.apply {
            when (sizeSortState) {
                1 -> {
                    root.setBackgroundColor(ctx.getColor(R.color.Sort_dialog_background))
                    sortBigToShort.setColor(ctx.getColor(R.color.color_0159A5))
                    sortShortToBig.setColor(ctx.getColor(R.color.white))
                    resetNameMenu()
                    resetTimeMenu()
                }
                2 -> {
                    root.setBackgroundColor(ctx.getColor(R.color.Sort_dialog_background))
                    sortBigToShort.setColor(ctx.getColor(R.color.white))
                    sortShortToBig.setColor(ctx.getColor(R.color.color_0159A5))
                    resetNameMenu()
                    resetTimeMenu()
                }
                0 -> {
                    root.setBackgroundColor(ctx.getColor(R.color.white))
                    sortBigToShort.setColor(ctx.getColor(R.color.white))
                    sortShortToBig.setColor(ctx.getColor(R.color.white))
                }
            }
        }
    }

    /**
     * Uses the same colors as the state-0 branch, so the size row looks inactive; it is called
     * when another row becomes active.
     */
    fun resetSizeMenu() {
        val ctx = context
        binding.sortSize.root.setBackgroundColor(ctx.getColor(R.color.white))
        binding.sortSize.sortBigToShort.setColor(ctx.getColor(R.color.white))
        binding.sortSize.sortShortToBig.setColor(ctx.getColor(R.color.white))
    }

    /**
     * Same as resetSizeMenu, for the time row.
     */
    fun resetTimeMenu() {
        val ctx = context
        binding.sortTime.root.setBackgroundColor(ctx.getColor(R.color.white))
        binding.sortTime.sortBigToShort.setColor(ctx.getColor(R.color.white))
        binding.sortTime.sortShortToBig.setColor(ctx.getColor(R.color.white))
    }

    /**
     * Same as resetSizeMenu, for the name row.
     */
    fun resetNameMenu() {
        val ctx = context
        binding.sortName.root.setBackgroundColor(ctx.getColor(R.color.white))
        binding.sortName.sortBigToShort.setColor(ctx.getColor(R.color.white))
        binding.sortName.sortShortToBig.setColor(ctx.getColor(R.color.white))
    }
}
