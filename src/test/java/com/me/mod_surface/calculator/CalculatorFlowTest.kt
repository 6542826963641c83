/*
 * Drives the app's start-up and calculator screens under Robolectric as a user would, building
 * each next activity from the intent the previous one started. calculator, nextStarted and follow
 * all idle the main looper before reading the started intent, so work posted there runs first. The
 * first-run test chains start page, open ad, language, calculator, security question and home
 * grid. The other tests seed the stored PIN under "admin" in MmkvHolderB and the first-join flag
 * before building a calculator, since that stored state decides which screen comes next.
 */
package com.me.mod_surface.calculator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.analytics.FirstJoinSettings
import app.analytics.MmkvHolderB
import com.example.fate.MyApplication
import com.example.mod_setting.language.LanguageActivity
import com.example.mod_setting.security_question.SecurityQuestionGuideActivity
import com.me.mod_hidelauncher.HideLauncherActivity
import com.me.mod_surface.startPage.StartActivity
import com.almevio.framework.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The app as a phone starts it: MyApplication, the launcher screen, the open ad, the calculator, the vault. */
@RunWith(RobolectricTestRunner::class)
class CalculatorFlowTest {
    /** A calculator screen, past the open ad that a returning user's calculator starts first. */
    private fun calculator(): CalculatorActivity {
        // setup() takes the activity through create, start and resume, as a launch would.
        val calc = Robolectric.buildActivity(CalculatorActivity::class.java).setup().get()
        // Drains every intent the calculator started, the open ad first, so later nextStarted
        // calls see only what the test's own taps start.
        while (nextStarted(calc) != null) continue
        return calc
    }

    private fun CalculatorActivity.press(vararg keys: View) = keys.forEach { it.performClick() }

    private fun CalculatorActivity.typePin(pin: String) {
        val pad = binding.tableLayout
        val digits = listOf(pad.button0, pad.button1, pad.button2, pad.button3, pad.button4,
            pad.button5, pad.button6, pad.button7, pad.button8, pad.button9)
        // it - '0' is the digit's value, so '7' indexes button7. A non-digit character indexes
        // outside the list and throws.
        pin.forEach { digits[it - '0'].performClick() }
    }

    private fun nextStarted(activity: android.app.Activity): Intent? {
        // Runs whatever is posted to the main looper first, so a screen started from posted work
        // shows up before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so each started screen is seen once.
        // It gives null when nothing more was started.
        return shadowOf(activity).nextStartedActivity
    }

    /** Builds and shows the screen that [from] started, as the system would, and prints it. */
    private fun follow(from: Activity, wait: Duration = Duration.ZERO): Activity {
        // Advances the looper clock by wait first, for screens that start the next one after a
        // delay, such as the seven seconds after the start page.
        shadowOf(Looper.getMainLooper()).idleFor(wait)
        var intent = shadowOf(from).nextStartedActivity
        val end = System.currentTimeMillis() + 10_000 // the interstitial bridge waits on a real clock
        // Polls every 50 ms, idling the looper each time, until an intent appears or ten seconds
        // pass. If it times out, intent stays null and the component!! below throws.
        while (intent == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            intent = nextStarted(from)
        }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().get().also { println("screen: " + it.javaClass.name) }
    }

    /** A first run: start page, open ad, language, calculator (PIN set), security question, home grid. */
    @Test
    fun theAppStartsAsAPhoneDoes() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        // Seeds a first run: the first-join flag is set and the stored PIN is overwritten before
        // the calculator sets it.
        FirstJoinSettings.store.encode("firstJoinState", true)
        MmkvHolderB.store.encode("admin", "")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val start = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()
        println("screen: " + start.javaClass.name)

        // Seven seconds of looper time let the start page move on to the open-ad screen.
        val openAd = follow(start, Duration.ofSeconds(7))
        assertEquals("type/first", openAd.intent.getStringExtra("jump/openAd/Ac"))
        val language = follow(openAd) as LanguageActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        language.binding.butSettingLanguage.performClick()
        // A double tap's second touch, past the button's 50 ms debounce, opens nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        language.binding.butSettingLanguage.performClick()
        // The first tap, not the second, finishes both the open ad and the language screen.
        assertTrue(openAd.isFinishing && language.isFinishing)

        val calc = follow(language) as CalculatorActivity
        // follow already took the calculator's intent, so null here means the second tap started
        // no other screen.
        assertNull(nextStarted(language))
        // Each step shows its title over four empty slots; the typed PIN shows in them before "=".
        fun enter(hint: Int, pin: String) {
            assertEquals(calc.getString(hint), calc.binding.group1.text.toString())
            assertEquals("- - - -", calc.binding.input.text.toString())
            calc.typePin(pin)
            assertTrue(calc.binding.input.isShown)
            // Typed digits fill the slots joined by spaces, so "1234" shows as "1 2 3 4".
            assertEquals(pin.toList().joinToString(" "), calc.binding.input.text.toString())
            calc.press(calc.binding.tableLayout.buttonEquals)
        }
        enter(R.string.set_password, "1234")
        // A confirmation that does not match ("4321" after "1234") sends the flow back to
        // set_password, so the PIN is stored only after the third and fourth entries agree.
        enter(R.string.Please_confirm_password_again, "4321")
        enter(R.string.set_password, "1234")
        enter(R.string.Please_confirm_password_again, "1234")
        assertEquals("1234", MmkvHolderB.store.decodeString("admin"))

        val question = follow(calc) as SecurityQuestionGuideActivity
        question.binding.buttonSkip.performClick()
        assertFalse(FirstJoinSettings.isFirstJoin())
        // The question screen leads through one more screen before the home grid, hence the two
        // nested follows.
        val home = follow(follow(question)) as HideLauncherActivity
        // A non-empty adapter shows the home grid was filled.
        assertTrue(home.binding.rcLauncher.adapter!!.itemCount > 0)
    }

    @Test
    fun theCalculatorComputesWhatIsTyped() {
        // A stored PIN makes this a returning user, whose calculator opens the ad first;
        // calculator() drains it.
        MmkvHolderB.store.encode("admin", "4321")
        val calc = calculator()
        val pad = calc.binding.tableLayout
        // Checks operator precedence: 12 + 3 × 4 is expected as 24, not 60.
        calc.press(pad.button1, pad.button2, pad.buttonAddition, pad.button3, pad.buttonMultiply, pad.button4,
            pad.buttonEquals)
        assertEquals("24", calc.binding.output.text.toString())
        // 0.1 + 0.2 is expected as 0.3, not the 0.30000000000000004 that plain double addition
        // gives.
        calc.press(pad.buttonClear, pad.button0, pad.buttonDot, pad.button1, pad.buttonAddition, pad.button0,
            pad.buttonDot, pad.button2, pad.buttonEquals)
        assertEquals("0.3", calc.binding.output.text.toString())
        // 1.1 × 3 is likewise expected as 3.3, where doubles give 3.3000000000000003.
        calc.press(pad.buttonClear, pad.button1, pad.buttonDot, pad.button1, pad.buttonMultiply, pad.button3,
            pad.buttonEquals)
        assertEquals("3.3", calc.binding.output.text.toString())
        // Dividing by zero leaves the output empty rather than showing a value.
        calc.press(pad.buttonClear, pad.button9, pad.buttonDivision, pad.button0, pad.buttonEquals)
        assertEquals("", calc.binding.output.text.toString())
    }

    @Test
    fun theSetPinOpensTheVaultAndAWrongOneDoesNot() {
        FirstJoinSettings.store.encode("firstJoinState", false)
        MmkvHolderB.store.encode("admin", "1234")
        val wrong = calculator()
        wrong.typePin("1111")
        wrong.press(wrong.binding.tableLayout.buttonEquals)
        // A wrong PIN starts no screen at all.
        assertNull(nextStarted(wrong))

        // A second calculator is built, so the right PIN is typed into slots the wrong attempt
        // never touched.
        val right = calculator()
        right.typePin("1234")
        right.press(right.binding.tableLayout.buttonEquals)
        assertEquals(HideLauncherActivity::class.java.name, nextStarted(right)!!.component!!.className)
    }

    /** Five wrong passwords in a row bring the reset dialog: try again closes it, reset opens the recovery. */
    @Test
    fun fiveWrongPasswordsOfferToResetIt() {
        FirstJoinSettings.store.encode("firstJoinState", false)
        MmkvHolderB.store.encode("admin", "1234")
        val calc = calculator()
        val pad = calc.binding.tableLayout
        // Each attempt types 1111, presses = and then clears, so the next attempt starts from
        // empty slots.
        fun wrong(times: Int) = repeat(times) { calc.typePin("1111"); calc.press(pad.buttonEquals, pad.buttonClear) }
        wrong(4)
        shadowOf(Looper.getMainLooper()).idle()
        // Four wrong tries in a row show no dialog; the fifth one below does.
        assertNull(ShadowDialog.getLatestDialog())
        wrong(1)
        shadowOf(Looper.getMainLooper()).idle()
        val first = ShadowDialog.getLatestDialog()
        first.findViewById<View>(R.id.button_try).performClick()
        assertFalse(first.isShowing)
        // Try again only closes the dialog and starts no screen.
        assertNull(nextStarted(calc))

        wrong(5)
        shadowOf(Looper.getMainLooper()).idle()
        val second = ShadowDialog.getLatestDialog()
        // Five more wrong tries bring a new dialog, not the closed one shown again.
        assertTrue(second !== first && second.isShowing)
        second.findViewById<View>(R.id.button_reset).performClick()
        val recovery = nextStarted(calc)
        assertNotNull(recovery)
        assertEquals(SecurityQuestionGuideActivity::class.java.name, recovery!!.component!!.className)
        assertEquals(2, recovery.getIntExtra("jump/security/Ac", -1))
    }
}
