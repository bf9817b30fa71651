/*
 * Drives the privacy settings screen through its rows: the accepted-date label, the policy dialog
 * that picks local or web viewing, the consent-form row and the delete-data dialog. Both tests go
 * through the application's shared preferences in the prefs field, so values committed before an
 * activity is built decide what it shows. clickRowForDialog clicks a row, drains the main looper
 * and returns the dialog that click opened, for the test to press buttons in.
 */
package com.obriria.wifimasterpassword;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.obriria.wifimasterpassword.privacypolicy.PrivacyPolicyActivity;
import com.obriria.wifimasterpassword.privacysettings.PrivacySettingsActivity;

import java.text.DateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;

/** Privacy settings, the policy viewer and deleting app data. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsTest {
    private static final String POLICY_URL = "https://apps.example/privacy/policy.html";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = AppPreferences.getPrefs(app);

    /**
     * Idling the main looper before asking ShadowDialog matters if the click posts the dialog's
     * show; without it getLatestDialog could return an older dialog or null.
     */
    private Dialog clickRowForDialog(Activity activity, int row) {
        activity.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsDateOpensLocalPolicyAndDeletesOnlyTickedData() throws Exception {
        long accepted = 1_700_000_000_000L;
        // commit rather than apply, so both values are stored before the activity reads them
        // during setup.
        prefs.edit().putLong("policy_accepted_date", accepted).putBoolean("policy_accepted", true).commit();
        PrivacySettingsActivity activity = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        View date = activity.findViewById(R.id.mtvPolicyDate);
        assertEquals(View.VISIBLE, date.getVisibility());
        // The expected text uses the MEDIUM date format in the test's default locale, so the check
        // follows the same formatting rules instead of a fixed string.
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(accepted)),
                StartApp.texts(date).get(0));

        // Policy row: choose local, OK stores the mode and opens the in-app viewer.
        Dialog policy = clickRowForDialog(activity, R.id.llPolicy);
        policy.findViewById(R.id.rbLocal).performClick();
        policy.findViewById(R.id.mbOk).performClick();
        ShadowLooper.idleMainLooper();
        // Local mode is stored as 1; the default of 0 in getInt makes a missing key fail the
        // check.
        assertEquals(1, prefs.getInt("privacy_mode", 0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        // The viewer is built from the very intent the settings screen started, so whatever extras
        // it carries reach the viewer.
        PrivacyPolicyActivity viewer = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        WebView web = viewer.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("file:///android_asset/local-policy.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).wasClearCacheCalled());
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        // Only the first visit clears the WebView's cache.
        viewer = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        assertFalse(shadowOf((WebView) viewer.findViewById(R.id.wvPrivacyPolicy)).wasClearCacheCalled());

        // Delete row with the settings box ticked: preferences and databases go, cookies stay.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        // A package under the WebView provider's name is added to the shadow package manager, so
        // the device reports a WebView when the delete dialog runs and the cookie store is in use.
        shadowOf(app.getPackageManager()).installPackage(webView);
        CookieManager.getInstance().setCookie("https://apps.example", "a=1");
        // A real database file is created first, so an empty databaseList afterwards shows the
        // delete removed it.
        app.openOrCreateDatabase("probe.db", 0, null).close();
        Dialog delete = clickRowForDialog(activity, R.id.llDelete);
        delete.findViewById(R.id.mcbPrefAndDb).performClick();
        delete.findViewById(R.id.mbOk).performClick();
        // The delete finishes asynchronously, so the test polls with Shared.until until the toast
        // appears rather than idling the looper once.
        Shared.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.data_deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getAll().isEmpty());
        assertEquals(0, app.databaseList().length);
        // Only mcbPrefAndDb was clicked, so the cookie set above must come back unchanged.
        assertEquals("a=1", CookieManager.getInstance().getCookie("https://apps.example"));
    }

    @Test
    public void neverAcceptedNoFormWebModeUpAndBack() {
        PrivacySettingsActivity activity = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        // Nothing stored an accepted date in this test, so the date label is GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.mtvPolicyDate).getVisibility());
        activity.findViewById(R.id.llUmpSettings).performClick();
        ShadowLooper.idleMainLooper();
        // The message is searched for among all visible texts of the window, not in one fixed
        // view.
        assertTrue(StartApp.texts(activity.getWindow().getDecorView())
                .contains(activity.getString(R.string.form_not_available)));

        // Web mode with a browser installed opens the policy URL through a chooser.
        Shared.handled(new Intent(Intent.ACTION_VIEW, Uri.parse(POLICY_URL)));
        // OK is pressed without picking an option, so the dialog's preselected mode is what gets
        // used; here that leads to the web path.
        clickRowForDialog(activity, R.id.llPolicy).findViewById(R.id.mbOk).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the view intent in EXTRA_INTENT; unwrapping it checks the URL that was
        // actually sent.
        assertEquals(POLICY_URL, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        // Up must be reported as handled and finish the screen.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
        // A fresh activity is built for Back because the first one is already finishing.
        activity = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
