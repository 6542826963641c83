/*
 * Drives the settings screen. Each setting row is found by a tag equal to its title string
 * resource, and a dialog item or button is clicked. The test then checks both the stored
 * AgentSettings value and the row's summary text. After the activity is destroyed and reopened, it
 * checks that the values were kept, and that a newly opened browser follows the tab-drawer
 * setting.
 */
package com.me.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.me.browser.settings.activity.SettingsActivity;
import com.me.mod_browser.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import preferences.AgentSettings;

@RunWith(RobolectricTestRunner.class)
public class BrowserSettingsTest {
  @Rule public BrowserTestRule browser = new BrowserTestRule();

  /**
   * Looks inside the fragment container for the row tagged with the given title resource id.
   */
  private static View row(SettingsActivity activity, int title) {
    View content = activity.findViewById(R.id.fragment);
    return findTagged(content, title);
  }

  /**
   * A depth-first search that returns the first view whose tag equals the boxed id, or null if
   * none matches. Comparing through Integer.equals allows views that have no tag.
   */
  private static View findTagged(View view, int tag) {
    if (Integer.valueOf(tag).equals(view.getTag())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findTagged(((ViewGroup) view).getChildAt(i), tag);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * Reads the row's summary text view. A missing row leads to a NullPointerException here.
   */
  private static String summary(SettingsActivity activity, int title) {
    return ((TextView) row(activity, title).findViewById(R.id.setting_summary)).getText().toString();
  }

  @Test
  public void settingsAreShownChangedAndKept() {
    ActivityController<SettingsActivity> controller = BrowserTestRule.open(SettingsActivity.class, BrowserTestRule.SETTINGS);
    SettingsActivity activity = controller.get();
    assertEquals("Settings", activity.getSettingsBinding().settingLayout.titleContent.getText().toString());
    assertEquals("DuckDuckGo", summary(activity, R.string.title_search_engine));

    row(activity, R.string.title_search_engine).performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // List position 2 stores choice 2, and the summary becomes Bing.
    shadowOf(dialog.getListView()).performItemClick(2);
    assertEquals(2, AgentSettings.INSTANCE.getSearchChoice());
    assertEquals("Bing", summary(activity, R.string.title_search_engine));

    row(activity, R.string.search_suggestions).performClick();
    // List position 2 stores suggestion choice 1, so the list position and the stored value
    // differ. After the reopen below, that value's summary is Google.
    shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
    assertEquals(1, AgentSettings.INSTANCE.getSuggestionChoice());

    // One click on this row leaves the drawer-tab option false.
    row(activity, R.string.title_drawer_tabs).performClick();
    assertEquals(false, AgentSettings.INSTANCE.isDrawerTab());

    // a custom user agent is asked for and kept
    row(activity, R.string.title_user_agent).performClick();
    // Item 3 opens a second dialog that asks for the custom agent string.
    shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(3);
    AlertDialog agent = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) agent.findViewById(R.id.dialog_edit_text)).setText("Agent/1.0");
    agent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Work posted by the positive button only runs when the main looper is idled.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Agent/1.0", AgentSettings.INSTANCE.getCustomAgent());
    assertEquals("Custom agent", summary(activity, R.string.title_user_agent));

    row(activity, R.string.title_theme).performClick();
    shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
    assertEquals(AppTheme.DARK, AgentSettings.INSTANCE.getTheme());

    // Destroying the activity and opening a new one shows that the values come from storage, not
    // from the old screen.
    controller.pause().stop().destroy();
    SettingsActivity again = BrowserTestRule.open(SettingsActivity.class, BrowserTestRule.SETTINGS).get();
    assertEquals(AppTheme.DARK, again.getCurrentTheme());
    assertEquals("Bing", summary(again, R.string.title_search_engine));
    assertEquals("Google", summary(again, R.string.search_suggestions));
    assertEquals("Dark", summary(again, R.string.title_theme));

    // the browser reads them: tabs as a strip, searches with Bing
    DefaultBrowserActivity browserActivity = BrowserTestRule.openBrowser();
    // With drawer tabs off, the browser shows the desktop tab strip.
    assertEquals(View.VISIBLE, browserActivity.getBinding().desktopTabsList.getVisibility());
  }
}
