package com.me.mod_hidevideo.ui

import com.me.mod_hidevideo.ui.base.infolder_fragment.InFolderFragment
import com.me.mod_notepad.preview.ViewHelper

/** Shows the add-menu group of the target (kind 0: MediaActivity, else InFolderFragment) when the second flag is true. */
class VisibilityCallback(
	private val target :Any,
	private val kind : Int,
) : (Boolean?, Boolean?) -> Unit {
	/**
	 * The first argument is ignored; only visible == true acts, so false or null never hides
	 * anything.
	 */
	override fun invoke(
		previous :Boolean?,
		visible :Boolean?,
	) {
		when( kind ){
			0 ->{
				// The target must match kind, or this cast throws ClassCastException.
				val activity = target as MediaActivity
				if (visible == true) {
					ViewHelper.show(activity.binding.groupAddFun)
				}
			}
			else->{
				val fragment = target as InFolderFragment<*>
				if (visible == true) {
					// Nothing happens if the fragment binding or its group is null.
					fragment.theBinding?.groupAddClick?.let { ViewHelper.show(it) }
				}
			}
		}
	}

}
