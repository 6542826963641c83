/*
 * Handles the two clicks on the feedback screen, choosing its action from the integer given at
 * construction: 0 closes the activity, and every other value tries to send the text typed in the
 * activity's edit field. Text shorter than 15 characters stops at a toast. Longer text gets a
 * block of device details appended and is sent as a mailto email through a chooser. A successful
 * launch stamps the shared AdClickTracker.lastClickTime and closes the screen, while a failed
 * launch only shows a toast and logs a reason.
 */
package app.reset

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import com.example.mod_setting.FeedbackActivity
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import firestore.model.AdClickTracker
import app.ui.DebugLog
import app.ui.DebugLog.TAG
import toast.ToastUtil
import java.util.Locale

/**
 * k is fixed for the handler's lifetime, so one instance is needed per button: 0 for back, any
 * other value for send.
 */
class FeedbackClickHandler(private val ac: FeedbackActivity, private val k: Int) :
    (View) -> Unit {
    override fun invoke(it: View) {
        when (k) {
            0 -> {
                DebugLog.logError("FeedbackActivity imgBack")
                ac.finish()
            }

            else -> {
                DebugLog.log("send feedback email", TAG)
                val s = ac.binding.edit.text.toString()
                when {
                    // length counts characters, not words, so "hello world" (11 characters) is
                    // rejected, while any 15 characters, spaces included, pass.
                    s.length < 15 -> ToastUtil.showLongToast(ViewHelper.getString(R.string.Enter_at_least_15_words))

                    else -> {
                        val sb = StringBuffer()
                        sb.append(s)
                        sb.append("\n\n\n")
                        // The divider keeps the user's own text apart from the device lines below
                        // it, so the reader of the email can tell where one ends.
                        sb.append("==========Segmented==============\n")
                        sb.append("Brand      : ".plus(Build.BRAND).plus("\n"))
                        sb.append("Version    : ".plus("1.4.0_25040901").plus("\n"))
                        sb.append("SdkVersion : ".plus(Build.VERSION.SDK_INT).plus("\n"))
                        sb.append("Package    : ".plus(ac.packageName).plus("\n"))
                        sb.append("Language   : ".plus(Locale.getDefault().language).plus("\n"))
                        sb.append("Country    : ".plus(Locale.getDefault().country).plus("\n"))

                        // ACTION_SENDTO with a bare mailto: URI only matches apps that handle the
                        // mailto scheme; the recipient, subject and body travel as extras, not in
                        // the URI.
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.data = Uri.parse("mailto:")
                        intent.putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf("support@feedback.example")
                        )
                        intent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            ViewHelper.getString(R.string.EmailSubjectForUserFeedback)
                        )
                        intent.putExtra(Intent.EXTRA_TEXT, sb.toString())

                        try {
                            // When no app can take the chooser, the ActivityNotFoundException
                            // branch reports a missing email app; any other exception gets the
                            // generic message instead.
                            ac.startActivity(
                                Intent.createChooser(
                                    intent,
                                    ViewHelper.getString(R.string.feedback)
                                )
                            )
                            // Reached only if startActivity returned without throwing, so a failed
                            // launch leaves lastClickTime unchanged and keeps the screen open with
                            // the text intact.
                            AdClickTracker.lastClickTime = System.currentTimeMillis()
                            ac.finish()
                        } catch (e: ActivityNotFoundException) {
                            ToastUtil.showLongToast(ViewHelper.getString(R.string.no_email))
                            DebugLog.logReason("no_email_app", "ActivityNotFoundException")
                        } catch (e: Exception) {
                            ToastUtil.showLongToast(ViewHelper.getString(R.string.no_network_or_other))
                            DebugLog.logReason("no_network_or_other", "FeedbackActivity")
                        }
                    }
                }
            }
        }
    }
}
