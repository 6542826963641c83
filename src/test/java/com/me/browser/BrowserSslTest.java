/*
 * Checks how a certificate error is handled. The test calls the tab's WebViewClient directly with
 * an untrusted-certificate SslError and a shadow SslErrorHandler that records proceed and cancel.
 * The first error shows a dialog, and its positive button proceeds. The second is cancelled with
 * the remember box ticked. A third error on the same host is then cancelled without a new dialog.
 */
package com.me.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ssl.SslState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class BrowserSslTest {
  @Rule public BrowserTestRule browser = new BrowserTestRule();

  /**
   * Builds an SSL_UNTRUSTED error whose certificate is valid from the epoch to now, so distrust is
   * the only problem reported.
   */
  private static SslError untrusted(String url) {
    @SuppressWarnings("deprecation")
    SslCertificate certificate = new SslCertificate("self-signed.test", "Nobody CA", new Date(0), new Date());
    return new SslError(SslError.SSL_UNTRUSTED, certificate, url);
  }

  /**
   * A depth-first search that returns the first CheckBox found in the dialog's view tree, or null.
   */
  private static CheckBox findCheckBox(View view) {
    if (view instanceof CheckBox) {
      return (CheckBox) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        CheckBox found = findCheckBox(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void aBadCertificateAsksBeforeContinuingAndRemembersTheChoice() {
    DefaultBrowserActivity activity = BrowserTestRule.openBrowser();
    WebView webView = activity.tabManager().getCurrent().getWebView();
    WebViewClient client = shadowOf(webView).getWebViewClient();

    // Starting a page first gives the tab a load in progress for the error to apply to.
    client.onPageStarted(webView, "https://self-signed.test/", null);
    // SslErrorHandler cannot be constructed from the test, so it is created by reflection, and its
    // shadow records the decision.
    SslErrorHandler handler = ReflectionHelpers.callConstructor(SslErrorHandler.class);
    client.onReceivedSslError(webView, handler, untrusted("https://self-signed.test/"));

    // The error marks the tab's state as invalid and shows the address bar's SSL status icon.
    assertTrue(activity.tabManager().getCurrent().getSslState() instanceof SslState.Invalid);
    assertEquals(View.VISIBLE, activity.getBinding().searchSslStatus.getVisibility());
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    assertTrue(message, message.contains("The certificate authority is not trusted"));

    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The click's effect is posted, so the looper is idled before checking proceed.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue(shadowOf(handler).wasProceedCalled());

    // cancel, remembered for the host: the next error is cancelled without asking
    SslErrorHandler second = ReflectionHelpers.callConstructor(SslErrorHandler.class);
    client.onReceivedSslError(webView, second, untrusted("https://self-signed.test/other"));
    AlertDialog secondDialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // Ticking the box makes the cancel decision apply to the whole host self-signed.test.
    findCheckBox(secondDialog.getWindow().getDecorView()).setChecked(true);
    secondDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue(shadowOf(second).wasCancelCalled());

    SslErrorHandler third = ReflectionHelpers.callConstructor(SslErrorHandler.class);
    client.onReceivedSslError(webView, third, untrusted("https://self-signed.test/again"));
    assertTrue(shadowOf(third).wasCancelCalled());
    assertFalse(shadowOf(third).wasProceedCalled());
    // No dialog was shown for the third error, so the latest dialog is still the second one.
    assertSame(secondDialog, ShadowDialog.getLatestDialog());
  }
}
