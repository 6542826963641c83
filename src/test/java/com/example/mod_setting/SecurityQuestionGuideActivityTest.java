/*
 * Checks the security question screen in its two uses. Opened from settings, it stores a chosen
 * question and answer and shows them again on the next edit. Opened for recovery with step 2, only
 * the stored answer starts the password reset. answer() types into the field, waits until the
 * screen's counter matches the text length, idles past the click throttle and then presses
 * confirm, so each confirmation sees the whole answer.
 */
package com.example.mod_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.mod_setting.security_question.SecurityQuestionGuideActivity;
import com.xiaojinzi.component.impl.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.analytics.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionGuideActivityTest {

  private static void answer(SecurityQuestionGuideActivity activity, String text) throws InterruptedException {
    activity.binding.includeSecurity.textInputEdit.setText(text);
    // For "Rex" the wait ends at a counter of 3.
    SettingsTestSupport.waitFor(() -> activity.getCounter() == text.length());
    // One second of main-looper time lets the confirm click pass its throttle interval.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    activity.binding.buttonConfirm.performClick();
  }

  /** Recovery, as the calculator's reset dialog opens it (step 2). */
  private static SecurityQuestionGuideActivity openRecovery() {
    // Routes from the application with jump/security/Ac set to 2, then builds the screen from the
    // intent the router started.
    Router.with(RuntimeEnvironment.getApplication()).host("mod_setting")
        .path("path_setting_security_question/Activity").putInt("jump/security/Ac", 2).forward();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    return Robolectric.buildActivity(SecurityQuestionGuideActivity.class, intent).setup().get();
  }

  @Test
  public void aChosenQuestionAndItsAnswerAreSavedAndReEditingStartsFromThem() throws Exception {
    // Protection starts off, so the asserts below show that saving an answer turns it on.
    AppSettings.store.encode("secretProtection/Key", false);
    SettingActivity settings = SettingsTestSupport.openSettings();
    settings.binding.recoveryPassword.performClick();
    SecurityQuestionGuideActivity setting = SettingsTestSupport.follow(settings);

    // Opens the question picker and taps its third child, index 2, which becomes the shown
    // question.
    setting.binding.includeSecurity.constraintLayoutSelection.performClick();
    setting.binding.includeSecurity.frameChildTable.getChildAt(2).performClick();
    assertEquals(setting.getSecurityQuestions().get(2),
        setting.binding.includeSecurity.textSelectionSecurityQuestion.getText().toString());
    // Confirming stores the answer, switches protection on and saves the question's index, 2.
    answer(setting, "Rex");
    assertEquals("Rex", AppSettings.store.decodeString("securityQuestionContentKey"));
    assertTrue(AppSettings.store.decodeBool("secretProtection/Key", false));
    assertEquals(2, AppSettings.store.decodeInt("nowSecurityQuestionIntKey"));

    // Reopening from settings shows question 2 already selected; a new answer replaces the old one
    // and keeps the index.
    settings.binding.recoveryPassword.performClick();
    SecurityQuestionGuideActivity reEdit = SettingsTestSupport.follow(settings);
    assertEquals(setting.getSecurityQuestions().get(2),
        reEdit.binding.includeSecurity.textSelectionSecurityQuestion.getText().toString());
    answer(reEdit, "Tom");
    assertEquals("Tom", AppSettings.store.decodeString("securityQuestionContentKey"));
    assertEquals(2, AppSettings.store.decodeInt("nowSecurityQuestionIntKey"));
  }

  @Test
  public void inRecoveryOnlyTheRightAnswerOpensThePasswordReset() throws Exception {
    AppSettings.store.encode("securityQuestionContentKey", "Rex");
    AppSettings.store.encode("nowSecurityQuestionIntKey", 2);
    AppSettings.store.encode("secretProtection/Key", true);
    // openRecovery does not idle the looper itself, so one second passes here for the throttles.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    SecurityQuestionGuideActivity recovery = openRecovery();
    assertEquals(recovery.getSecurityQuestions().get(2),
        recovery.binding.includeSecurity.textSelectionSecurityQuestion.getText().toString());

    // A wrong answer starts nothing and shows the error text.
    answer(recovery, "Max");
    assertNull(shadowOf(recovery).getNextStartedActivity());
    assertEquals(View.VISIBLE, recovery.binding.textInputError.getVisibility());

    answer(recovery, "Rex");
    Intent started = shadowOf(recovery).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(ResetPasswordActivity.class.getName(), started.getComponent().getClassName());
    // The reset screen receives put/reset_password/Ac set to 1.
    assertEquals(1, started.getIntExtra("put/reset_password/Ac", -1));
  }
}
