/*
 * Checks the launcher-style home grid: each tile's label and icon, the tile order saved when the
 * screen is destroyed, and the screen each tile starts. Both tests first store an empty layout
 * under "launcherInfoKey/mod_hidelauncher", so the grid is built without a previously saved order.
 */
package com.me.mod_hidelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppSettings;
import app.launcher.LauncherAdapter;
import app.launcher.LauncherViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HideLauncherActivityTest {
  @Test
  public void gridShowsTheTilesAndSavesTheirOrder() {
    AppSettings.store.encode("launcherInfoKey/mod_hidelauncher", "");
    ActivityController<HideLauncherActivity> controller = Robolectric.buildActivity(HideLauncherActivity.class).setup();
    // Runs the posted work so the adapter is filled before it is read.
    org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();

    RecyclerView grid = controller.get().binding.rcLauncher;
    LauncherAdapter adapter = (LauncherAdapter) grid.getAdapter();
    // The adapter reports 16 items, and only the first eight are checked by label and icon.
    assertEquals(16, adapter.getItemCount());
    String[] names = {"Photos", "Videos", "Settings", "Notepad", "Quit", "Disguise", "Recycle bin", "Browser"};
    for (int i = 0; i < names.length; i++) {
      // Each holder is created and bound straight through the adapter with view type 0, so this
      // check needs no layout pass.
      LauncherViewHolder holder = adapter.onCreateViewHolder(grid, 0);
      adapter.onBindViewHolder(holder, i);
      assertEquals(names[i], holder.getBinding().textName.getText().toString());
      assertTrue(holder.getBinding().imgIco.getDrawable() != null);
    }

    // Destroying the screen writes the tile order as JSON. Only its start is checked: the first
    // entry, at position 0 with type 1.
    controller.pause().stop().destroy();
    String saved = AppSettings.store.decodeString("launcherInfoKey/mod_hidelauncher");
    assertTrue(saved, saved.startsWith("[{\"position\":0,\"type\":1"));
  }

  @Test
  public void eachTileOpensItsScreen() {
    AppSettings.store.encode("launcherInfoKey/mod_hidelauncher", "");
    HideLauncherActivity home = Robolectric.buildActivity(HideLauncherActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    RecyclerView grid = home.binding.rcLauncher;
    String[] screens = {"com.me.mod_hidevideo.ui.MediaActivity", "com.me.mod_hidevideo.ui.MediaActivity",
        "com.example.mod_setting.SettingActivity", "com.me.mod_notepad.preview.NotepadActivity", null,
        "com.me.mod_disguise.DisguiseActivity", "com.me.mod_recycle_bin.RecycleBinActivity",
        "com.me.browser.DefaultBrowserActivity"};
    for (int i = 0; i < screens.length; i++) {
      if (screens[i] == null) continue; // the quit tile opens a dialog
      grid.findViewHolderForAdapterPosition(i).itemView.performClick();
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Intent started = Shadows.shadowOf(home).getNextStartedActivity();
      assertEquals(screens[i], started.getComponent().getClassName());
      // Tiles 0 and 1 both open MediaActivity. The Photos tile passes playMedia_int 1 and the
      // Videos tile passes 0, which is 1 - i.
      if (i < 2) assertEquals(1 - i, started.getIntExtra("playMedia_int", -1));
    }
  }
}
