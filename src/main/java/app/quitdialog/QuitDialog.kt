/*
 * Bottom dialog that shows a native ad above two rounded buttons: cancel only closes it, and exit
 * closes it and goes to the home screen. Construction builds the whole view, starts the ad load
 * and installs the dismiss callback. The dismissed flag starts false and turns true only in that
 * callback, after the ad has been destroyed, and other code reads it through isDismissed.
 */
package app.quitdialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import nativead.NativeAdLoader
import com.bumptech.glide.dp2px
import com.me.mod_hidelauncher.HideLauncherActivity
import com.me.mod_hidelauncher.databinding.DialogQuitLayoutBinding
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import lifecycle.AcPauseListener
import com.almevio.framework.base.BaseProcessDialog
import com.almevio.framework.base.DialogPosition
import outline.RoundedOutlineProvider

class QuitDialog(activity: HideLauncherActivity): BaseProcessDialog(activity), AcPauseListener {

    val nativeAd:NativeAdLoader
    @JvmField
    @Volatile
    var dismissed: Boolean
    override fun getDialogName(): String {
        return "QuitDialog"
    }

    override fun isDismissed(): Boolean {
        return dismissed
    }


        init {
            val binding = DialogQuitLayoutBinding.inflate(LayoutInflater.from(activity))
            setContentView(binding.root)
            setPosition(DialogPosition.BOTTOM)
            setWidth(-1)
            setHeight(-2)
            // 80 is the value of Gravity.BOTTOM, which matches the bottom position set above.
            setGravity(80)
            // Neither the back button nor a touch outside closes the dialog, so here it closes
            // through the buttons' dismiss calls.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Round the corners of both buttons and of the dialog itself
            val buttonCancel: View = binding.buttonCancel
            val cancelRadius = 40.0f.dp2px
            if (cancelRadius > 0) {
                buttonCancel.outlineProvider = RoundedOutlineProvider(cancelRadius, 1)
                buttonCancel.clipToOutline = true
            } else {
                buttonCancel.clipToOutline = false
            }
            val buttonExit: View = binding.buttonExit
            val exitRadius = 40.0f.dp2px
            if (exitRadius > 0) {
                buttonExit.outlineProvider = RoundedOutlineProvider(exitRadius, 1)
                buttonExit.clipToOutline = true
            } else {
                buttonExit.clipToOutline = false
            }
            val root: View = binding.root
            val rootRadius = 16.0f.dp2px
            if (rootRadius > 0) {
                root.outlineProvider = RoundedOutlineProvider(rootRadius, 2)
                root.clipToOutline = true
            } else {
                root.clipToOutline = false
            }
            // Set before the ad load and the listeners, so the flag reads false from the moment
            // the dialog can be used.
            this.dismissed = false
            val view: View = LayoutInflater.from(activity).inflate(
                com.me.lib_googleAd.R.layout.native_ad_layout_2, binding.quitNative, false)
            val container: FrameLayout = binding.quitNative
            val color = ViewHelper.getColor(R.color.nativeAd_quitDialog_background)
            // The dialog itself is passed as the pause listener.
            nativeAd = NativeAdLoader(
                view,
                container,
                "ca-app-pub-0000000000000000/0000000000",
                this,
                color
            )

            // Loading starts during construction, before the dialog is shown.
            nativeAd.loadAd(true, null)

            // Action 0 only dismisses; action 1 dismisses and then starts the home activity.
            ViewHelper.setClickListener(binding.buttonCancel, DialogClickListener(this, 0))
            ViewHelper.setClickListener(binding.buttonExit, DialogClickListener(this, 1))
            // destroyAd runs before the flag is set, so isDismissed turns true only after
            // destroyAd has returned.
            setOnDismissCallback({
                nativeAd.destroyAd()
                this.dismissed = true
            })
        }


}
