package com.example.mod_setting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.analytics.AppSettings;
import com.almevio.framework.databinding.PublicCalculatorLayoutBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResetPasswordActivityTest {

  private static void type(ResetPasswordActivity activity, String digits) {
    PublicCalculatorLayoutBinding keys = activity.binding.tableLayout;
    TextView[] buttons = {keys.button0, keys.button1, keys.button2, keys.button3, keys.button4,
        keys.button5, keys.button6, keys.button7, keys.button8, keys.button9};
    for (char c : digits.toCharArray()) {
      buttons[c - '0'].performClick();
    }
    keys.buttonEquals.performClick();
  }

  private static ResetPasswordActivity open(Application app) {
    Intent intent = new Intent(app, ResetPasswordActivity.class).putExtra("put/reset_password/Ac", 0);
    return Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
  }

  @Test
  public void theSamePasswordTwiceIsSavedAndTwoDifferentOnesAreRefused() {
    Application app = RuntimeEnvironment.getApplication();
    SettingsTestSupport.start(app);
    AppSettings.store.encode("admin", "0000");

    ResetPasswordActivity mismatch = open(app);
    type(mismatch, "1234");
    assertEquals(1, mismatch.getCurrentStep());
    type(mismatch, "5678");
    assertEquals(0, mismatch.getCurrentStep());
    assertEquals("- - - -", mismatch.binding.output.getText().toString());
    assertEquals("0000", AppSettings.store.decodeString("admin"));

    ResetPasswordActivity match = open(app);
    type(match, "2580");
    type(match, "2580");
    assertEquals("2580", AppSettings.store.decodeString("admin"));
  }
}
