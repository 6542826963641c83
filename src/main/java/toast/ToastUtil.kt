package toast

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import com.almevio.framework.databinding.WidgetTipsToastBinding

/**
 * App-wide toast in the tips layout (widget_tips_toast). [context] is set once by the application;
 * one toast and one inflated tips view are kept and reused, so a new message replaces the one on
 * screen. Calls from a background thread are posted to the main thread.
 */
@SuppressLint("StaticFieldLeak")
object ToastUtil {

    lateinit var context: Context

    private val binding: WidgetTipsToastBinding by lazy {
        WidgetTipsToastBinding.inflate(LayoutInflater.from(context), null, false)
    }

    private var toast: Toast? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /** [duration] is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    @JvmStatic
    fun ToastShow(duration: Int, text: CharSequence?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { ToastShow(duration, text) }
            return
        }
        binding.tipToastTxt.text = text
        @Suppress("DEPRECATION")
        val shown = toast ?: Toast(context).apply { view = binding.root }.also { toast = it }
        shown.duration = duration
        shown.show()
    }

    @JvmStatic
    fun show(text: CharSequence?) = ToastShow(Toast.LENGTH_SHORT, text)

    @JvmStatic
    fun show(@StringRes resId: Int) = show(context.getString(resId))

    @JvmStatic
    fun showToast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showToast(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showToastText(text: CharSequence?) = show(text)

    @JvmStatic
    fun showShort(text: CharSequence?) = show(text)

    @JvmStatic
    fun showToastRes(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showLongToast(text: CharSequence?) = ToastShow(Toast.LENGTH_LONG, text)

    @JvmStatic
    fun showSuccess(text: CharSequence?) = show(text)

    @JvmStatic
    fun showSuccess(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showSuccessToast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showWarning(text: CharSequence?) = show(text)

    @JvmStatic
    fun showError(@StringRes resId: Int) = show(resId)
}
