/*
 * Checks the feedback entry in settings: text of at least fifteen characters goes out as a mail
 * through a chooser and the screen closes, while shorter text starts nothing. openFeedback opens
 * settings as the home grid does and follows the start made by its Feedback row.
 */
package com.example.mod_setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

  private static FeedbackActivity openFeedback() {
    SettingActivity settings = SettingsTestSupport.openSettings();
    settings.binding.Feedback.performClick();
    return SettingsTestSupport.follow(settings);
  }

  @Test
  public void sendOpensAMailToTheSupportAddressWithTheText() {
    FeedbackActivity activity = openFeedback();
    activity.binding.edit.setText("The vault does not open after an update");
    activity.binding.send.performClick();
    // The mail is wrapped in a chooser and read back from EXTRA_INTENT; it uses SENDTO with a bare
    // mailto: URI and one recipient in EXTRA_EMAIL.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals(Uri.parse("mailto:"), mail.getData());
    assertArrayEquals(new String[] {"support@feedback.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    // Only the start is checked: the typed text followed by three newlines, with anything after
    // them free.
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("The vault does not open after an update\n\n\n"));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aTextShorterThanFifteenCharactersSendsNothing() {
    FeedbackActivity activity = openFeedback();
    // "too short" has 9 characters, below the fifteen needed.
    activity.binding.edit.setText("too short");
    activity.binding.send.performClick();
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}
