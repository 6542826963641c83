package app.browser.action

import app.folder.dialog.FolderDialog
import com.me.mod_surface.calculator.CalculatorActivity
import com.xiaojinzi.component.impl.Router
import com.almevio.framework.databinding.DialogLottieMoveAnimalLayoutBinding
import nativead.NativeAdViewHolder

/**
 * Lazy initializers and actions of several owners; kind picks the value and target is the owner it
 * is read from. Kind 1: a native-ad slot's ad unit id.
 */
class LambdaAction<T>(@JvmField val target: Any?, @JvmField val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (kind) {
            1 -> (target as NativeAdViewHolder).id
            // Kind 8: the calculator's reset dialog opens the security question to recover the password.
            8 -> Router.with(target as CalculatorActivity).host("mod_setting")
                .path("path_setting_security_question/Activity").putInt("jump/security/Ac", 2).forward()
            // Kind 16: the progress bar of a move dialog.
            16 -> ((target as FolderDialog).binding as DialogLottieMoveAnimalLayoutBinding).progressBar
            else -> throw IllegalArgumentException("LambdaAction kind $kind")
        } as T
    }
}
