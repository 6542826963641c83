package com.example.mod_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.mod_setting.security_question.SecurityQuestionGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.analytics.AppSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurityQuestionGuideActivityTest {

  private static SecurityQuestionGuideActivity open(Application app, int step) {
    Intent intent = new Intent(app, SecurityQuestionGuideActivity.class).putExtra("jump/security/Ac", step);
    return Robolectric.buildActivity(SecurityQuestionGuideActivity.class, intent).setup().get();
  }

  private static void answer(SecurityQuestionGuideActivity activity, String text) throws InterruptedException {
    activity.binding.includeSecurity.textInputEdit.setText(text);
    SettingsTestSupport.waitFor(() -> activity.getCounter() == text.length());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    activity.binding.buttonConfirm.performClick();
  }

  @Test
  public void aChosenQuestionAndItsAnswerAreSavedAndRecoveryOnlyOpensTheResetForTheRightAnswer() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    SettingsTestSupport.start(app);
    AppSettings.store.encode("secretProtection/Key", false);

    // Setting: open the question list, pick the third question, answer it and confirm.
    SecurityQuestionGuideActivity setting = open(app, 1);
    setting.binding.includeSecurity.constraintLayoutSelection.performClick();
    View third = setting.binding.includeSecurity.frameChildTable.getChildAt(2);
    third.performClick();
    assertEquals(setting.getSecurityQuestions().get(2),
        setting.binding.includeSecurity.textSelectionSecurityQuestion.getText().toString());
    answer(setting, "Rex");
    assertEquals("Rex", AppSettings.store.decodeString("securityQuestionContentKey"));
    assertTrue(AppSettings.store.decodeBool("secretProtection/Key", false));
    assertEquals(2, AppSettings.store.decodeInt("nowSecurityQuestionIntKey"));

    // Recovery: a wrong answer shows the error and opens nothing; the right one opens the reset.
    SecurityQuestionGuideActivity recovery = open(app, 2);
    answer(recovery, "Max");
    assertNull(shadowOf(recovery).getNextStartedActivity());
    assertEquals(View.VISIBLE, recovery.binding.textInputError.getVisibility());

    answer(recovery, "Rex");
    Intent started = shadowOf(recovery).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(ResetPasswordActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(1, started.getIntExtra("put/reset_password/Ac", -1));
  }
}
