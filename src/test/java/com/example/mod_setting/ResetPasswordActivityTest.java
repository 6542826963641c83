/*
 * Checks the password reset reached from settings. The same four digits entered twice replace the
 * stored password and then unlock the calculator. Two different entries return to the first step
 * and keep the old password. Digits go in through type(), which presses the keypad's digit buttons
 * and then equals, so each call is one round of the reset.
 */
package com.example.mod_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.almevio.framework.databinding.PublicCalculatorLayoutBinding;
import com.me.mod_hidelauncher.HideLauncherActivity;
import com.me.mod_surface.calculator.CalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.analytics.AppSettings;
import app.analytics.FirstJoinSettings;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

  private static void type(PublicCalculatorLayoutBinding keys, String digits) {
    TextView[] buttons = {keys.button0, keys.button1, keys.button2, keys.button3, keys.button4,
        keys.button5, keys.button6, keys.button7, keys.button8, keys.button9};
    for (char c : digits.toCharArray()) {
      // c - '0' maps a digit to its button: '5' (53) minus '0' (48) gives index 5, while any
      // non-digit falls outside 0 to 9 and throws.
      buttons[c - '0'].performClick();
    }
    keys.buttonEquals.performClick();
  }

  private static ResetPasswordActivity openReset() {
    SettingActivity settings = SettingsTestSupport.openSettings();
    settings.binding.ResetPassword.performClick();
    return SettingsTestSupport.follow(settings);
  }

  @Test
  public void aNewPasswordTypedTwiceIsSavedAndUnlocksTheCalculator() throws Exception {
    AppSettings.store.encode("admin", "0000");
    FirstJoinSettings.store.encode("firstJoinState", false);
    ResetPasswordActivity reset = openReset();
    type(reset.binding.tableLayout, "2580");
    type(reset.binding.tableLayout, "2580");
    assertEquals("2580", AppSettings.store.decodeString("admin"));
    // Finishing does not happen within the click, so the test polls for it for up to five seconds.
    SettingsTestSupport.waitFor(reset::isFinishing);
    assertTrue(reset.isFinishing());

    CalculatorActivity calc = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    while (shadowOf(calc).getNextStartedActivity() != null) {
      continue; // the open ad a returning user's calculator starts first
    }
    // The new password entered on the calculator starts the home grid.
    type(calc.binding.tableLayout, "2580");
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(calc).getNextStartedActivity();
    assertEquals(HideLauncherActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void twoDifferentEntriesAreRefusedAndTheResetStartsOver() {
    AppSettings.store.encode("admin", "0000");
    ResetPasswordActivity reset = openReset();
    type(reset.binding.tableLayout, "1234");
    // Step 1 holds the first entry while it waits for a match; the mismatch resets to step 0,
    // clears the held password and brings back the empty placeholder.
    assertEquals(1, reset.getCurrentStep());
    type(reset.binding.tableLayout, "5678");
    assertEquals(0, reset.getCurrentStep());
    assertNull(reset.getPassword());
    assertEquals("- - - -", reset.binding.output.getText().toString());
    assertEquals("0000", AppSettings.store.decodeString("admin"));
  }
}
