/*
 * Drives the icon disguise screen under Robolectric, opening it by the route the home grid uses,
 * and checks that confirming a chosen icon moves the stored launcher-entry name and the package
 * manager's enabled states from START to ONE. Each test first stores START as the entry in use,
 * then calls openDisguise, which routes, builds the screen from the started intent and waits for
 * its six-item icon list. The tests click rows and the confirm button, then advance the main
 * looper by hand, because the list reload and the switch finish on later looper turns.
 */
package com.me.mod_disguise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaojinzi.component.impl.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.analytics.AppSettings;
import app.disguise.IconList;

@RunWith(RobolectricTestRunner.class)
public class DisguiseActivityTest {
  private static final String START = "com.me.mod_surface.startPage.StartActivity";
  private static final String ONE = "com.me.mod_disguise.acList.One";

  /**
   * Polls for up to five seconds, moving the main looper's clock 100 ms a turn and sleeping 10 ms
   * so worker threads can post back. On timeout it returns without failing, so the assertion after
   * each call is what reports a miss. The last idle runs whatever the final turn posted.
   */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(10);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * A component whose state was never changed reads COMPONENT_ENABLED_STATE_DEFAULT, not ENABLED,
   * and the no-choice test relies on that difference.
   */
  private static int enabledSetting(String name) {
    Application app = RuntimeEnvironment.getApplication();
    return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, name));
  }

  /** Routes as the home grid's disguise tile does and shows the screen, its icon list loaded. */
  private static DisguiseActivity openDisguise() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Router.with(app).host("mod_disguise").path("path_icon_disguise/Activity").forward();
    // The router starts the screen through the application, so the intent is taken from the
    // application's shadow and replayed into buildActivity with the route's extras.
    Intent intent = shadowOf(app).getNextStartedActivity();
    DisguiseActivity activity = Robolectric.buildActivity(DisguiseActivity.class, intent).setup().get();
    // The six alias icons, without the launcher entry in use.
    waitFor(() -> activity.getAdapter().getItemCount() == 6);
    return activity;
  }

  @Test
  public void choosingAnIconAndConfirmingSwitchesTheLauncherEntryAndKeepsTheChoice() throws Exception {
    AppSettings.store.encode("saveChangeIconAcNameKey", START);
    DisguiseActivity activity = openDisguise();
    assertEquals(6, activity.getAdapter().getItemCount());

    // The list is measured and laid out by hand so that its rows have bound views, since
    // findViewHolderForAdapterPosition only finds rows that have views.
    RecyclerView list = activity.binding.rvDisguise;
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, 1920);
    // Keeps the last row with icon type 1. If no row had that type, position stays -1, the holder
    // lookup gives null and assertNotNull fails.
    int position = -1;
    for (int i = 0; i < activity.getAdapter().getItemCount(); i++) {
      if (activity.getAdapter().getItem(i).getIconType() == 1) {
        position = i;
      }
    }
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    assertNotNull(holder);
    holder.itemView.performClick();
    waitFor(() -> activity.getAdapter().getData().stream().anyMatch(IconList::isSelection));
    assertTrue(activity.getAdapter().getItem(position).isSelection());

    activity.binding.buttonConfirm.performClick();
    // Confirming writes the chosen alias's class name under the same key the test seeded, and the
    // package manager states are checked only after that write.
    waitFor(() -> ONE.equals(AppSettings.store.decodeString("saveChangeIconAcNameKey")));
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, enabledSetting(ONE));
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabledSetting(START));
    // The icon now in use leaves the list and the one it replaced comes back.
    waitFor(() -> activity.getAdapter().getData().stream().noneMatch(icon -> icon.getIconType() == 1));
    assertTrue(activity.getAdapter().getData().stream().anyMatch(icon -> icon.getIconType() == 0));

    // The next opening shows the chosen icon as the one in use.
    DisguiseActivity again = openDisguise();
    // On the second opening the view model reports index 1 as selected and no type-1 row is
    // offered, so the choice survived through the stored key.
    assertEquals(Integer.valueOf(1), again.getViewModel().getSelectedIndexLiveData().getValue());
    assertFalse(again.getAdapter().getData().stream().anyMatch(icon -> icon.getIconType() == 1));
  }

  @Test
  public void confirmingWithNoIconChosenSwitchesNothing() throws Exception {
    AppSettings.store.encode("saveChangeIconAcNameKey", START);
    DisguiseActivity activity = openDisguise();
    activity.binding.buttonConfirm.performClick();
    // A fixed second of looper time is used here rather than waitFor, because no change is
    // expected to appear.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // With no row clicked, the key still holds START and neither component state was ever set, so
    // both still read DEFAULT.
    assertEquals(START, AppSettings.store.decodeString("saveChangeIconAcNameKey"));
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, enabledSetting(START));
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, enabledSetting(ONE));
  }
}
