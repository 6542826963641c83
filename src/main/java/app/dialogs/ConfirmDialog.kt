/*
 * Builds one of two dialog layouts chosen by mode, styles it with rounded corners and wires its
 * two buttons back to the dialog itself. Answers reach the caller only through listener, which
 * ConfirmClickListener invokes with true or false, while the mode 1 buttons go through
 * ClickCallback instead. Set listener before the user can tap, since a null listener silently
 * drops the answer.
 */
package app.dialogs

import com.bumptech.glide.dp2px
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import clicks.ClickCallback
import com.me.mod_notepad.preview.setClick
import com.almevio.framework.R
import com.almevio.framework.databinding.DialogUnhideLayoutBinding
import com.almevio.framework.databinding.PermissionConfirmationDialogBinding
import delegates.FunctionDelegate
import com.almevio.framework.base.BaseDialog
import com.almevio.framework.base.DialogPosition
import com.me.mod_notepad.preview.setCorner as round

/**
 * @param mode 1 为取消隐藏布局，其他值为权限确认布局
 * @param activity
 */
class ConfirmDialog : BaseDialog {
    /**
     * This must be a one-argument function that accepts a Boolean, because ConfirmClickListener
     * casts it that way; any other callable fails on the click.
     */
    var listener : FunctionDelegate? = null

    constructor(activity: FragmentActivity, mode: Int) : super(activity) {
        when(mode) {
            1 -> {
                val view = DialogUnhideLayoutBinding.inflate(LayoutInflater.from(activity))
                contentView = view.root
                setBackgroundColorRes(R.color.Transparent)
                setPosition(DialogPosition.CENTER)
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
                // Radii are given in dp and turned into pixels by dp2px.
                view.root.round(radius = 10f.dp2px)
                view.textSure.round(radius = 8f.dp2px)
                view.textCancel.round(radius = 8f.dp2px)
                view.textSure.setClick(ClickCallback(this,0))
                view.textCancel.setClick(ClickCallback(this,1))
            }
            else -> {
                val view = PermissionConfirmationDialogBinding.inflate(LayoutInflater.from(activity))
                contentView = view.root
                setBackgroundColorRes(R.color.Transparent)
                setPosition(DialogPosition.BOTTOM)
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                // Unlike mode 1, this layout takes the full height rather than wrapping its
                // content.
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                setGravity(Gravity.CENTER)
                view.butConfirm.round(33f.dp2px)
                // Confirm passes true and keeps the dialog open; back passes false and dismisses
                // it.
                view.butConfirm.setOnClickListener (ConfirmClickListener(this,0))
                view.backButton.setOnClickListener(ConfirmClickListener(this,1))
            }
        }
    }

    /**
     * This constructor leaves the content and buttons unset, so nothing here ever calls listener.
     */
    constructor(activity: FragmentActivity) : super(activity)
}
