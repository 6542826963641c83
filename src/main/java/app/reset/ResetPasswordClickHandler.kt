/*
 * Handles the action keys of the reset-password keypad, chosen by key: 0 closes the screen, 1
 * submits the entry, and any other value resets the display to "- - - -". A submitted entry has
 * its spaces removed and must hold exactly four digits. The activity's currentStep and password
 * fields carry a two-pass flow: the first entry is stored and the screen moves to step 1, and the
 * second must match it before it is written to AppSettings.store under "admin". A mismatch or a
 * failed write clears both fields and returns to step 0.
 */
package app.reset

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.example.mod_setting.ResetPasswordActivity
import com.example.mod_setting.databinding.ActivityResetPasswordBinding
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import firestore.model.AdClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.DebugLog
import app.ui.DebugLog.TAG
import app.analytics.AppSettings
import toast.ToastUtil

internal class ResetPasswordClickHandler(private val ac: ResetPasswordActivity, private val key: Int) :
    (View) -> Unit {
    override fun invoke(it: View) {
        when (key) {
            0 -> {
                DebugLog.log("ResetPasswordActivity back", TAG)
                ac.finish()
            }

            1 -> {
                DebugLog.log("ResetPasswordActivity buttonEquals", TAG)
                // The cleared display "- - - -" becomes "----" here, which passes the empty check
                // but has 0 digits, so it ends at the four-digit toast.
                val keyStr = binding.output.text.toString().replace(" ", "")
                if (keyStr.isEmpty()) {
                    ToastUtil.showToastRes(R.string.please_ente)
                    return@invoke
                }
                // Only digits are counted, and other characters stay in keyStr. The test is
                // exactly four, so both three and five digits are refused.
                var n = 0
                for (c in keyStr) {
                    if (c.isDigit()) {
                        n++
                    }
                }
                if (n != 4) {
                    ToastUtil.showToastRes(R.string.Please_input_at_least_four_numbers)
                    return@invoke
                }
                // Step 0 keeps the first entry, step 1 confirms it and saves the password
                when (ac.currentStep) {
                    0 -> {
                        ac.password = keyStr
                        ac.currentStep = 1
                        ac.setStep(1)
                    }

                    // The stored first entry is compared with the whole stripped second entry, so
                    // both passes must produce the same string.
                    1 -> if (ac.password == keyStr) {
                        // encode's Boolean result picks the path: true goes on to the step check,
                        // and false resets the flow so the user can start over.
                        if (AppSettings.store.encode("admin", keyStr)) {
                            // ac.step is separate from currentStep and comes from the activity.
                            // For any value other than 0 or 1 the password is still saved, but no
                            // toast is shown and nothing else happens.
                            when (ac.step) {
                                0 -> {
                                    ToastUtil.showToast(ViewHelper.getString(R.string.Password_reset_complete))
                                    // The coroutine is tied to the activity's lifecycleScope, so
                                    // it is cancelled if the activity is destroyed before the
                                    // one-second delay ends. The UI call is made back on Main.
                                    ac.lifecycleScope.launch(Dispatchers.IO) {
                                        delay(1000)
                                        withContext(Dispatchers.Main) {
                                            ac.finish()
                                        }
                                    }
                                }

                                1 -> {
                                    ToastUtil.showToast(ViewHelper.getString(R.string.Password_reset_successful_will_be_restarted_soon))
                                    ac.lifecycleScope.launch(Dispatchers.IO) {
                                        delay(1000)
                                        // The flag is set after the delay and before the relaunch
                                        // call, from the IO thread.
                                        AdClickTracker.restarting = true
                                        withContext(Dispatchers.Main) {
                                            AppUtils.relaunchApp()
                                        }
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showLongToast(
                                ViewHelper.getString(R.string.Password_modification_failed_please_try_again)
                            )
                            // Both the step and the stored first entry are cleared together, so
                            // the next submit is treated as a fresh first entry.
                            ac.currentStep = 0
                            ac.password = null
                            ac.setStep(0)
                            DebugLog.logError("Password_modification_failed_please_try_again")
                        }
                    } else {
                        ac.currentStep = 0
                        ac.password = null
                        ac.setStep(0)
                        ToastUtil.showLongToast(ViewHelper.getString(R.string.The_two_passwords_do_not_match))
                        DebugLog.logError("The_two_passwords_do_not_match")
                    }
                }
            }

            else -> {
                binding.output.setText("- - - -")
            }
        }
    }

    /**
     * The getter reads ac.binding on every access instead of keeping its own copy.
     */
    private val binding: ActivityResetPasswordBinding
        get() = ac.binding
}
