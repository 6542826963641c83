/*
 * Forwards a dialog button click to the owner's listener. Mode 0 reports true and leaves the
 * dialog open; any other mode reports false and dismisses it.
 */
package app.dialogs

import android.view.View

class ConfirmClickListener(val owner: ConfirmDialog, val mode: Int) : View.OnClickListener{
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when(mode)
        {
            0->{
                (owner.listener as Function1<Boolean, Unit>?)?.invoke(true)
            }
            else->{
                (owner.listener as Function1<Boolean, Unit>?)?.invoke(false)
                owner.dismiss()
            }
        }
    }
}
