/*
 * Drives the help screens under Robolectric: it scans the rows the licence screen adds to its
 * list, clicks the help screen's items and reads the intents they start, and points the privacy
 * and terms pages at URLs set as system properties before reading what each WebView loaded.
 */
package com.velveza.aimaster.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.settings.help.PrivacyActivity;
import com.velveza.aimaster.settings.help.TermOfUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** P12's help pages: the open-source licence list, and the privacy and terms pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSettingsTest {
    @Test
    public void licencesListTheBundledLibraries() {
        OpenSourceLicensesActivity activity = Robolectric.setupActivity(OpenSourceLicensesActivity.class);
        LinearLayout list = activity.findViewById(R.id.open_source_licenses);
        // Each row is a TextView whose text starts with a library name and a newline, so the loop
        // ORs a match over all rows instead of stopping early.
        assertTrue(list.getChildCount() > 100);
        boolean found = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = ((TextView) list.getChildAt(i)).getText().toString();
            found |= row.startsWith("AppCompat\n") && row.contains("Apache");
        }
        assertTrue(found);
    }

    @Test
    public void helpAndFeedbackOpensItsPages() {
        AiMasterHelpAndFeedbackActivity activity = Robolectric.setupActivity(AiMasterHelpAndFeedbackActivity.class);
        activity.findViewById(R.id.term_of_use).performClick();
        // getNextStartedActivity consumes the intent it returns, so the second check reads the
        // second click's intent and not the first one again.
        assertEquals(TermOfUseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.open_source_licenses).performClick();
        assertEquals(OpenSourceLicensesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyAndTermsLoadTheirPages() {
        // Both properties are set before either page is built, so each WebView can only have
        // loaded the URL given here; they are cleared at the end.
        System.setProperty("aimaster.privacy.url", "http://127.0.0.1:1/privacy");
        System.setProperty("aimaster.terms.url", "http://127.0.0.1:1/terms");
        PrivacyActivity privacy = Robolectric.setupActivity(PrivacyActivity.class);
        // Runs work queued on the main looper, so a load posted while the page was created has
        // happened before getLastLoadedUrl is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:1/privacy", shadowOf(privacy.getBinding().webView).getLastLoadedUrl());
        TermOfUseActivity terms = Robolectric.setupActivity(TermOfUseActivity.class);
        WebView webView = terms.getBinding().webView;
        assertEquals("http://127.0.0.1:1/terms", shadowOf(webView).getLastLoadedUrl());
        System.clearProperty("aimaster.privacy.url");
        System.clearProperty("aimaster.terms.url");
    }
}
