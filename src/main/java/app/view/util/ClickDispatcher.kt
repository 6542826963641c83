/*
 * Routes a click to one of several handlers chosen by an integer type, casting the stored target
 * to the class that handler needs; types 0 to 6 are fixed and any other value falls to a
 * suggestion-item handler.
 */
package app.view.util

import android.view.View
import com.google.android.exoplayer2.abstract__2
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.static__2
import com.google.android.exoplayer2.ui.strictfp__2
import com.google.android.exoplayer2.ui.throw__2
import com.me.browser.database.WebPage
import com.me.mod_hidevideo.ui.base.infolder_fragment.InFolderFragment
import player.PlayerController
import suggest.SuggestionsAdapter
import tracks.TrackParameters
import tracks.TrackParametersBuilder

/**
 * The target must match the class its type expects, or onClick throws ClassCastException.
 */
class ClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as (View) -> Unit).invoke(v)
            1 -> StyledPlayerControlView.if__3(target as StyledPlayerControlView)
            2 -> (target as throw__2).run {
                val player = goto__3.D
                // Nothing changes unless a player is set and it reports command 29 as available;
                // the builder starts from a copy of the current parameters, so only the changes
                // below differ.
                if (player != null && (player as PlayerController).isCommandAvailable(29)
                ) {
                    val parameters: TrackParameters =
                        (goto__3.D as abstract__2).l()
                    val builder = TrackParametersBuilder(parameters)
                    // Overrides of type 1 are cleared and that type is re-enabled before the
                    // rebuilt parameters are applied through z.
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    (goto__3.D as abstract__2).z(TrackParameters(builder))

                    // Update the sub text and dismiss the popup window.
                    val defaultString: String =
                        goto__3.resources.getString(R.string.exo_track_selection_auto)
                    goto__3.import__3.case__3[1] = defaultString
                    goto__3.switch__3.dismiss()
                }
            }
            3 -> (target as static__2).run {
                val anchorView = transient__3.instanceof__3
                // A for__3 result of 0 passes native__3 to case__3 with the anchor, 1 passes
                // return__3, and any other value only dismisses switch__3.
                when (for__3()) {
                    0 -> {
                        anchorView.javaClass
                        transient__3.case__3(
                            transient__3.native__3,
                            anchorView
                        )
                    }
                    1 -> {
                        anchorView.javaClass
                        transient__3.case__3(
                            transient__3.return__3,
                            anchorView
                        )
                    }
                    else -> {
                        transient__3.switch__3.dismiss()
                    }
                }
            }
            4 -> (target as throw__2).run {
                val player = goto__3.D
                if (player != null && (player as PlayerController).isCommandAvailable(29)
                ) {
                    val trackSelectionParameters: TrackParameters =
                        (goto__3.D as abstract__2).l()
                    val builder = TrackParametersBuilder(trackSelectionParameters)
                    // Same flow as type 2 but for type 3: overrides are cleared and
                    // ignoredTextSelectionFlags is set to -3, with no sub text update before
                    // dismissing.
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextSelectionFlags = -3
                    (goto__3.D as abstract__2).z(TrackParameters(builder))
                    goto__3.switch__3.dismiss()
                }
            }
            5 -> (target as strictfp__2).run {
                // goto__3 runs before either animation starts; a view id that matches neither
                // button gives null, so start is skipped.
                this.goto__3()
                when {
                    v.id == R.id.exo_overflow_show -> import__3
                    v.id == R.id.exo_overflow_hide -> native__3
                    else -> null
                }?.start()
            }
            6 -> (target as InFolderFragment).finishSelection()
            else -> (target as SuggestionsAdapter).onItemClick?.invoke((v.tag as WebPage))
        }
    }
}
