/*
 * Robolectric tests that drive the dashboard's drawer items and check what each leads to. Low
 * ratings go through the rating dialog's feedback form into the Firestore collection "FeedBack". A
 * rating of 3 opens the Play Store page instead. The privacy item opens PrivacyActivity on a
 * bundled HTML page that the up button closes. The rate helper builds a fresh dashboard for each
 * test and keeps it in the shared field, so a test can later ask that activity which intent it
 * started.
 */
package com.ab.imagefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import com.ab.imagefilter.activities.DashboardActivity;
import com.ab.imagefilter.activities.PrivacyActivity;
import com.codemybrainsout.ratingdialog.R.id;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.melbemex.R;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 17 and 18: the Dashboard drawer's rate and privacy items. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Set by rate() or directly by a test; the started-intent checks read the shadow of this same
     * instance.
     */
    private DashboardActivity dashboard;

    /**
     * Builds and resumes a new dashboard, opens the rating dialog from the drawer's rate item, and
     * sets the stars. The dialog reacts to the new rating at once, before the caller inspects it.
     */
    private Dialog rate(float stars) {
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.rate).performClick();
        // The rating dialog is the most recently shown dialog, so this picks it up without a
        // reference from the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(id.dialog_rating_rating_bar)).setRating(stars);
        return dialog;
    }

    @Test
    public void lowRatingFeedbackIsStoredInTheFeedBackCollection() {
        // Two stars is below the threshold, so the dialog shows the feedback text field instead of
        // leaving.
        Dialog dialog = rate(2);
        assertEquals(View.VISIBLE, dialog.findViewById(id.dialog_rating_feedback).getVisibility());
        ((EditText) dialog.findViewById(id.dialog_rating_feedback)).setText("Too slow");

        // Bracketing the click with two clock reads bounds the epoch-millis document id the send
        // uses.
        long from = System.currentTimeMillis();
        dialog.findViewById(id.dialog_rating_button_feedback_submit).performClick();
        long to = System.currentTimeMillis();
        // Runs posted main-thread work so the dialog's dismissal after submitting is applied
        // before the check.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        // the document id is the epoch millis of the send, which falls between from and to
        DocumentSnapshot doc = null;
        // Probes every millisecond id from from to to and stops at the first existing document.
        // For example, from = 1000 and to = 1002 tries "1000", "1001" and "1002".
        for (long t = from; t <= to && doc == null; t++) {
            DocumentSnapshot d = FirebaseFirestore.getInstance().collection("FeedBack").document(String.valueOf(t)).get().getResult();
            doc = d.exists() ? d : null;
        }
        assertNotNull(doc);
        assertEquals("Too slow", doc.get("FeedBack"));
        // The stored version field is compared as a string, not a number.
        assertEquals("0.4", doc.get("Version"));
        assertTrue(((String) doc.get("Time")).length() > 0);
    }

    @Test
    public void ratingAtTheThresholdOpensTheStorePageInsteadOfTheForm() {
        // Three stars is the threshold, so the feedback field stays hidden and the store intent is
        // fired straight away.
        Dialog dialog = rate(3);
        assertEquals(View.GONE, dialog.findViewById(id.dialog_rating_feedback).getVisibility());
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        // The store URL ends with the app's own package name, read from the activity rather than
        // hard-coded.
        assertEquals("https://play.google.com/store/apps/details?id=" + dashboard.getPackageName(), store.getDataString());
    }

    @Test
    public void privacyItemOpensThePolicyPageAndUpClosesIt() throws Exception {
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.privacy).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());

        // Starts PrivacyActivity with the exact intent the dashboard fired, so any extras it
        // carries reach the activity.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
        WebView web = privacy.findViewById(R.id.webview);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream page = privacy.getAssets().open("privacy_policy.html")) {
            // read() returning 0 or more means the asset exists and holds at least one byte; it
            // returns -1 on an empty file.
            assertTrue(page.read() >= 0);
        }
        // the action bar's up button
        assertTrue(shadowOf(privacy).clickMenuItem(android.R.id.home));
        assertTrue(privacy.isFinishing());
    }
}
