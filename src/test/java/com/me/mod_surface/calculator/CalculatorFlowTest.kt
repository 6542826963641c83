package com.me.mod_surface.calculator

import android.content.Intent
import android.os.Looper
import android.view.View
import app.analytics.FirstJoinSettings
import app.analytics.MmkvHolderB
import com.example.fate.MyApplication
import com.example.mod_setting.security_question.SecurityQuestionGuideActivity
import com.me.lib_google_ad.open_ad.OpenAdActivity
import com.me.mod_hidelauncher.HideLauncherActivity
import com.me.mod_surface.startPage.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app as a phone starts it: MyApplication, the launcher screen, the open ad, the calculator. */
@RunWith(RobolectricTestRunner::class)
class CalculatorFlowTest {
    /** A calculator screen, past the open ad that a returning user's calculator starts first. */
    private fun calculator(): CalculatorActivity {
        val calc = Robolectric.buildActivity(CalculatorActivity::class.java).setup().get()
        while (nextStarted(calc) != null) continue
        return calc
    }

    private fun CalculatorActivity.press(vararg keys: View) = keys.forEach { it.performClick() }

    private fun CalculatorActivity.typePin(pin: String) {
        val pad = binding.tableLayout
        val digits = listOf(pad.button0, pad.button1, pad.button2, pad.button3, pad.button4,
            pad.button5, pad.button6, pad.button7, pad.button8, pad.button9)
        pin.forEach { digits[it - '0'].performClick() }
    }

    private fun nextStarted(activity: android.app.Activity): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun theAppStartsAndReachesTheCalculator() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        FirstJoinSettings.store.encode("firstJoinState", false)
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        println("screen: " + start.javaClass.name)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val openAd = shadowOf(start).nextStartedActivity
        assertEquals(OpenAdActivity::class.java.name, openAd.component!!.className)
        assertEquals("type/daily", openAd.getStringExtra("jump/openAd/Ac"))

        val ad = Robolectric.buildActivity(OpenAdActivity::class.java, openAd).setup().get()
        println("screen: " + ad.javaClass.name)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(ad).nextStartedActivity
        assertEquals(CalculatorActivity::class.java.name, next.component!!.className)
        println("screen: " + Robolectric.buildActivity(CalculatorActivity::class.java, next).setup().get().javaClass.name)
    }

    @Test
    fun theCalculatorComputesWhatIsTyped() {
        MmkvHolderB.store.encode("admin", "4321")
        val calc = calculator()
        val pad = calc.binding.tableLayout
        calc.press(pad.button1, pad.button2, pad.buttonAddition, pad.button3, pad.buttonMultiply, pad.button4,
            pad.buttonEquals)
        assertEquals("24", calc.binding.output.text.toString())
        calc.press(pad.buttonClear, pad.button9, pad.buttonDivision, pad.button0, pad.buttonEquals)
        assertEquals("", calc.binding.output.text.toString())
    }

    @Test
    fun theFirstPinIsSetTwiceThenOpensTheVaultAndAWrongOneDoesNot() {
        FirstJoinSettings.store.encode("firstJoinState", true)
        MmkvHolderB.store.encode("admin", "")
        val first = calculator()
        val pad = first.binding.tableLayout
        first.press(pad.buttonClear)
        first.typePin("1234")
        first.press(pad.buttonEquals, pad.buttonClear)
        first.typePin("1234")
        first.press(pad.buttonEquals)
        assertEquals("1234", MmkvHolderB.store.decodeString("admin"))
        // A first-time user goes on to the security question.
        assertEquals(SecurityQuestionGuideActivity::class.java.name, nextStarted(first)!!.component!!.className)

        FirstJoinSettings.store.encode("firstJoinState", false)
        val wrong = calculator()
        wrong.typePin("1111")
        wrong.press(wrong.binding.tableLayout.buttonEquals)
        assertNull(nextStarted(wrong))

        val right = calculator()
        right.typePin("1234")
        right.press(right.binding.tableLayout.buttonEquals)
        assertEquals(HideLauncherActivity::class.java.name, nextStarted(right)!!.component!!.className)
    }
}
