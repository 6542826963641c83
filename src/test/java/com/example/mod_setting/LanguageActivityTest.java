/*
 * Checks that a language picked in settings is stored and used by the next launch, and that a
 * stored code has no effect while isSetLanguage is false. languageOfTheNextStart creates the
 * launcher's start screen and reads the first locale of its configuration. That is how each test
 * sees the language a new start would use.
 */
package com.example.mod_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mod_setting.databinding.RcLanguageListLayoutBinding;
import com.example.mod_setting.language.LanguageActivity;
import com.me.mod_surface.startPage.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.analytics.AppSettings;
import y3.LanguageAdapter;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

  /** The language the next start's launcher screen runs in. */
  private static String languageOfTheNextStart() {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    Activity start = Robolectric.buildActivity(StartActivity.class, launch).create().get();
    return start.getResources().getConfiguration().getLocales().get(0).getLanguage();
  }

  /** The store outlives the test; later tests start in the system language. */
  @After
  public void forgetTheChoice() {
    AppSettings.store.encode("isSetLanguage", false);
  }

  @Test
  public void aChosenLanguageIsSavedAndTheNextStartRunsInIt() {
    AppSettings.store.encode("multiLanguageKey/Activity", "en");
    AppSettings.store.encode("isSetLanguage", false);
    SettingActivity settings = SettingsTestSupport.openSettings();
    settings.binding.languageSetting.performClick();
    LanguageActivity language = SettingsTestSupport.follow(settings);
    shadowOf(Looper.getMainLooper()).idle();

    // A RecyclerView binds view holders only in layout, so the list is measured and laid out at
    // 1080 by 1920 before holders are fetched by position.
    RecyclerView list = language.binding.rcLanguage;
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, 1920);
    // Five languages are offered, and English at position 0 carries the mark as the stored choice.
    assertEquals(5, list.getAdapter().getItemCount());
    RcLanguageListLayoutBinding english = ((LanguageAdapter.LanguageViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
    assertEquals(View.VISIBLE, english.imgMark.getVisibility());

    RcLanguageListLayoutBinding french = ((LanguageAdapter.LanguageViewHolder) list.findViewHolderForAdapterPosition(1)).getBinding();
    // Tapping French at position 1 stores fr and sets isSetLanguage, which the next start then
    // applies.
    french.layoutLanguage.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("fr", AppSettings.store.decodeString("multiLanguageKey/Activity"));
    assertTrue(AppSettings.store.decodeBool("isSetLanguage", false));
    assertEquals("fr", languageOfTheNextStart());
  }

  @Test
  public void aStoredLanguageNeverChosenLeavesTheSystemLanguage() {
    AppSettings.store.encode("multiLanguageKey/Activity", "fr");
    AppSettings.store.encode("isSetLanguage", false);
    // With isSetLanguage false the stored fr is ignored, and the start keeps the environment's
    // language, asserted here as en.
    assertEquals("en", languageOfTheNextStart());
  }
}
