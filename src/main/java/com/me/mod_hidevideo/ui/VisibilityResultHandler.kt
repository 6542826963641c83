package com.me.mod_hidevideo.ui

import com.me.mod_hidevideo.ui.base.infolder_fragment.InFolderFragment
import kotlin.jvm.internal.Ref

// Shows the add group once the animation reports true; key 0 targets MediaActivity, any other key InFolderFragment.
class  VisibilityResultHandler(private val second: Any, private val animationIsEnd: Ref.BooleanRef, private val key: Int): Function2<Boolean?, Boolean?, kotlin.Unit>
{
    override fun invoke(itemView: Boolean?, secondState: Boolean?)
    {
        when(this.key){

            0 -> {
                // Null or false leaves the group hidden and the flag unchanged, so add-menu clicks
                // stay ignored.
                if(itemView == true) {
                    (second as MediaActivity).binding.groupAddFun.let { com.me.mod_notepad.preview.ViewHelper.show(it) }
                    animationIsEnd.element = true
                }
            }
            else->{
                if(itemView == true) {
                    (second as InFolderFragment<*>).theBinding?.groupAddClick?.let { com.me.mod_notepad.preview.ViewHelper.show(it) }
                    animationIsEnd.element = true
                }
            }
        }

    }
}
