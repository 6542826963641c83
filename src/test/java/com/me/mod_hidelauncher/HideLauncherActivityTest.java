package com.me.mod_hidelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppSettings;
import app.launcher.LauncherAdapter;
import app.launcher.LauncherViewHolder;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HideLauncherActivityTest {
  @Test
  public void gridShowsTheTilesAndSavesTheirOrder() {
    MMKV.initialize(RuntimeEnvironment.getApplication());
    ActivityController<HideLauncherActivity> controller = Robolectric.buildActivity(HideLauncherActivity.class).setup();
    org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();

    RecyclerView grid = controller.get().binding.rcLauncher;
    LauncherAdapter adapter = (LauncherAdapter) grid.getAdapter();
    assertEquals(16, adapter.getItemCount());
    String[] names = {"Photos", "Videos", "Settings", "Notepad", "Quit", "Disguise", "Recycle bin", "Browser"};
    for (int i = 0; i < names.length; i++) {
      LauncherViewHolder holder = adapter.onCreateViewHolder(grid, 0);
      adapter.onBindViewHolder(holder, i);
      assertEquals(names[i], holder.getBinding().textName.getText().toString());
      assertTrue(holder.getBinding().imgIco.getDrawable() != null);
    }

    controller.pause().stop().destroy();
    String saved = AppSettings.store.decodeString("launcherInfoKey/mod_hidelauncher");
    assertTrue(saved, saved.startsWith("[{\"position\":0,\"type\":1"));
  }
}
