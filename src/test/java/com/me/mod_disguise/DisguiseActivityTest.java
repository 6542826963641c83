package com.me.mod_disguise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.analytics.AppSettings;
import app.disguise.IconList;
import toast.ToastUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisguiseActivityTest {

  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(10);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static int enabledSetting(PackageManager pm, Application app, String name) {
    return pm.getComponentEnabledSetting(new ComponentName(app, name));
  }

  @Test
  public void choosingAnIconAndConfirmingSwitchesTheLauncherEntryAndKeepsTheChoice() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MMKV.initialize(app);
    ToastUtil.context = app;
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    PackageManager pm = app.getPackageManager();
    String start = "com.me.mod_surface.startPage.StartActivity";
    String one = "com.me.mod_disguise.acList.One";

    DisguiseActivity activity = Robolectric.buildActivity(DisguiseActivity.class).setup().get();
    RecyclerView list = activity.binding.rvDisguise;
    // The six alias icons, without the launcher entry in use (StartActivity's own).
    waitFor(() -> activity.getAdapter().getItemCount() == 6);
    assertEquals(6, activity.getAdapter().getItemCount());

    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, 1920);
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
    waitFor(() -> one.equals(AppSettings.store.decodeString("saveChangeIconAcNameKey")));

    assertEquals(one, AppSettings.store.decodeString("saveChangeIconAcNameKey"));
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, enabledSetting(pm, app, one));
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabledSetting(pm, app, start));
    // The icon now in use leaves the list and the one it replaced comes back.
    waitFor(() -> activity.getAdapter().getData().stream().noneMatch(icon -> icon.getIconType() == 1));
    assertFalse(activity.getAdapter().getData().stream().anyMatch(icon -> icon.getIconType() == 1));
    assertTrue(activity.getAdapter().getData().stream().anyMatch(icon -> icon.getIconType() == 0));
  }
}
