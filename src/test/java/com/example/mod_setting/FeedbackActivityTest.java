package com.example.mod_setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackActivityTest {

  @Test
  public void sendBuildsTheMailOnlyForAtLeastFifteenCharacters() {
    Application app = RuntimeEnvironment.getApplication();
    SettingsTestSupport.start(app);
    FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

    activity.binding.edit.setText("too short");
    activity.binding.send.performClick();
    assertNull(shadowOf(activity).getNextStartedActivity());

    activity.binding.edit.setText("The vault does not open after an update");
    activity.binding.send.performClick();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertNotNull(chooser);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals(Uri.parse("mailto:"), mail.getData());
    assertArrayEquals(new String[] {"support@feedback.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("The vault does not open after an update\n\n\n"));
    assertTrue(activity.isFinishing());
  }
}
