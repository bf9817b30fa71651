/*
 * Exercises the older Wi-Fi list and speed test screens. The Wi-Fi list splits scans into
 * protected and open pages, filters them with a case-insensitive search, picks up new scans, steps
 * back through search and tabs, and asks for location access. The speed test runs against
 * LocalSpeedServer: speedTest() sets the server's base URL as a system property and the Wi-Fi
 * state before building the screen. clearServer() undoes both after every test, so no URL or
 * server outlives its test.
 */
package com.obriria.wifimasterpassword;

import static org.junit.Assert.*;
import static com.obriria.wifimasterpassword.Shared.until;
import static com.obriria.wifimasterpassword.Shared.wifi;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import endpoint.ServerEndpoint;
import speedtest.server.LocalSpeedServer;

/** The older Wi-Fi list and speed test, started by name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class OldSpeedWifiTest {

    private static ScanResult scan(String ssid, String caps) {
        // Each scan gets a fixed signal of -50 and a MAC ending in the SSID's length; for example,
        // "Cafe" gets 02:00:00:00:00:04.
        return Shared.scan(ssid, "02:00:00:00:00:0" + ssid.length(), caps, -50);
    }

    private static List<String> list(WifiListActivity activity, int id) {
        // All texts under the given view, used as the visible rows of a list.
        return StartApp.texts(activity.findViewById(id));
    }

    @Test
    public void wifiListSplitsFiltersRefreshesAndStepsBack() throws Exception {
        // Granted before the screen starts, so the scans are listed without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ScanResult[] scans = {scan("HomeNet", "[WPA2-PSK-CCMP][ESS]"), scan("Office", "[WPA2-EAP-CCMP][ESS]"),
                scan("Cafe", "[ESS]"), scan("Library", "[ESS]"), scan("Cafeteria", "[ESS]")};
        // Only the first four scans are given at first; Cafeteria is held back for the refresh
        // check.
        wifi(true, Arrays.copyOf(scans, 4));
        WifiListActivity activity = Robolectric.buildActivity(WifiListActivity.class).setup().get();
        // Idled so that scan results posted during setup reach the lists.
        ShadowLooper.idleMainLooper();
        StartApp.shot(activity, "OldWifiList");

        List<String> protectedRows = list(activity, R.id.rvWifiProtected);
        assertTrue(protectedRows.toString(), protectedRows.contains("HomeNet") && protectedRows.contains("Office"));
        assertFalse(protectedRows.contains("Cafe"));
        // The protected page is selected first, so the open list is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rvWifiOpen).getVisibility());

        // The open tab shows the open page.
        ((TabLayout) activity.findViewById(R.id.tab_layout)).tabs.get(1).select();
        List<String> openRows = list(activity, R.id.rvWifiOpen);
        // Selecting the second tab shows the open networks only.
        assertTrue(openRows.toString(), openRows.contains("Cafe") && openRows.contains("Library") && !openRows.contains("HomeNet"));

        // The search filters both lists, whatever the case of the query.
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().findItem(R.id.action_search_widget).expandActionView();
        ((EditText) activity.searchView.findViewById(R.id.search_src_text)).setText("CAF");
        // The upper-case query CAF must still keep Cafe and drop Library and HomeNet. Filtering is
        // applied later, so the test waits for it.
        until(() -> list(activity, R.id.rvWifiOpen).contains("Cafe") && !list(activity, R.id.rvWifiOpen).contains("Library")
                && !list(activity, R.id.rvWifiProtected).contains("HomeNet"));

        // A new scan reaches the filtered list within 2 s.
        wifi(true, scans);
        // After the new scan, 2 s of looper time lets the periodic refresh run; Cafeteria matches
        // the active query.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(list(activity, R.id.rvWifiOpen).contains("Cafeteria"));

        // Back: clears the search, then returns to the protected tab, then finishes.
        activity.onBackPressed();
        // The first Back clears the query, so Library is listed again.
        until(() -> list(activity, R.id.rvWifiOpen).contains("Library"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // The second Back returns to the protected tab instead of leaving.
        assertTrue(activity.protectedTab.isSelected());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(WifiListActivity.protectedHandler.hasCallbacks(WifiListActivity.protectedRefresher));
        // The refresh handlers and runnables are static. After the final Back neither may still
        // hold a pending refresh.
        assertFalse(WifiListActivity.openHandler.hasCallbacks(WifiListActivity.openRefresher));
    }

    @Test
    public void wifiListLocationPrompt() {
        // Static, so a value left by another test would survive; it is reset first.
        WifiListActivity.pendingLocationPrompt = false;
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(false);

        // Wi-Fi off: nothing is asked.
        wifi(false);
        WifiListActivity quiet = Robolectric.buildActivity(WifiListActivity.class).setup().get();
        // With Wi-Fi off the screen asks for no permission at all.
        assertNull(shadowOf(quiet).getLastRequestedPermission());

        // Wi-Fi on: the permission is asked with request 102; once granted, location (off) is asked for.
        wifi(true);
        ActivityController<WifiListActivity> controller = Robolectric.buildActivity(WifiListActivity.class).setup();
        WifiListActivity activity = controller.get();
        // With Wi-Fi on, the location permission is requested with request code 102.
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Grants the permission and then reports the grant back, as the system does after the
        // prompt.
        activity.onRequestPermissionsResult(102, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With location off, the granted permission leads to a shown location dialog.
        assertTrue(dialog.isShowing());

        // OK opens the location settings and asks again on return.
        dialog.findViewById(R.id.mbOk).performClick();
        ShadowLooper.idleMainLooper();
        // OK must open the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        // Coming back from settings (pause, then resume) clears the pending flag and shows a new
        // dialog rather than the old one.
        assertFalse(WifiListActivity.pendingLocationPrompt);
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- the older speed test, against the local HTTPS server ----

    private static SpeedTestActivity speedTest(String baseUrl, boolean wifiOn) {
        // The base URL must be set before the screen is built, and the Wi-Fi state must be set
        // before setup reads it.
        System.setProperty(ServerEndpoint.BASE_URL_PROPERTY, baseUrl);
        wifi(wifiOn);
        return Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
    }

    private static String text(SpeedTestActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void clearServer() {
        System.clearProperty(ServerEndpoint.BASE_URL_PROPERTY);
        // Runs after every test: clears the URL property and stops the local server.
        LocalSpeedServer.stop();
    }

    @Test
    public void speedTestRunShowsRatedResults() throws Exception {
        String server = LocalSpeedServer.start();
        // Called before any request is made.
        LocalSpeedServer.trust();
        SpeedTestActivity activity = speedTest(server, true);
        activity.findViewById(R.id.btnSpeedTest).performClick();
        assertTrue(activity.running);
        // While running, the button offers to stop.
        assertEquals(activity.getString(R.string.stop_test), text(activity, R.id.btnSpeedTest));
        until(() -> !activity.running);
        // The run ends in the background; idling then applies the final label and colour updates.
        ShadowLooper.idleMainLooper();
        StartApp.shot(activity, "OldSpeedTestResult");

        // Download and upload each get a rate, a colour and a quality label; the download class is stored.
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // An index from 0 to 2 into labels and colors. For example, 1 means the label "good" and
        // the colour green.
        int type = prefs.getInt("download_connection_type", -1);
        String[] labels = {activity.getString(R.string.slow), activity.getString(R.string.good), activity.getString(R.string.excellent)};
        int[] colors = {R.color.red, R.color.green, R.color.indigo};
        assertTrue(type >= 0);
        // The web-sites line combines its title with the stored class's label.
        assertEquals(activity.getString(R.string.web_sites) + " / " + labels[type], text(activity, R.id.tvWebSite));
        assertEquals(activity.getColor(colors[type]), ((TextView) activity.findViewById(R.id.tvDownload)).getCurrentTextColor());
        // Both directions must have recorded rates and show a non-zero value.
        assertTrue(text(activity, R.id.tvDownload), activity.downloadRates.size() > 0 && !text(activity, R.id.tvDownload).equals("0"));
        assertTrue(activity.uploadRates.size() > 0 && !text(activity, R.id.tvUpload).equals("0"));
        assertTrue(text(activity, R.id.tvGames).startsWith(activity.getString(R.string.online_games) + " / "));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llInfo).getVisibility());
        assertEquals(activity.getString(R.string.press_to_test), text(activity, R.id.btnSpeedTest));
        // The upload's payload is cleared from the cache.
        assertEquals(0, activity.getCacheDir().list().length);
    }

    @Test
    public void speedTestStopAndServerDown() throws Exception {
        // Stop: the button hides until the chain has unwound; nothing is rated or stored.
        String server = LocalSpeedServer.start();
        // Called before the screen makes its requests.
        LocalSpeedServer.trust();
        SpeedTestActivity activity = speedTest(server, true);
        Button button = activity.findViewById(R.id.btnSpeedTest);
        button.performClick();
        // The first click starts the run and the second stops it.
        button.performClick();
        assertFalse(activity.running);
        // The button hides at once after the stop.
        assertEquals(View.INVISIBLE, button.getVisibility());
        // The second button waits too while the stopped chain unwinds.
        activity.findViewById(R.id.btnSpeedTest2).performClick();
        // While the stopped run unwinds, the second button must not start a new one.
        assertFalse(activity.running);
        until(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSpeedTest).getVisibility());
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // A stopped run stores no connection class.
        assertFalse(prefs.contains("download_connection_type"));

        // Server down: every step fails quietly, the chain still ends and the values stay 0.
        String down = LocalSpeedServer.baseUrl();
        // The URL is read before stop, so the new screen points at a closed server.
        LocalSpeedServer.stop();
        SpeedTestActivity failed = speedTest(down, true);
        failed.findViewById(R.id.btnSpeedTest).performClick();
        until(() -> !failed.running);
        assertEquals("0", text(failed, R.id.tvDownload));
        assertEquals("0", text(failed, R.id.tvUpload));
        assertFalse(prefs.contains("download_connection_type"));
        // With every request failing, the run still ends, both values stay 0, nothing is stored,
        // and the button returns to its start label.
        assertEquals(failed.getString(R.string.press_to_test), text(failed, R.id.btnSpeedTest));
    }

    @Test
    public void speedTestWifiOffDialog() throws Exception {
        SpeedTestActivity activity = speedTest(LocalSpeedServer.start(), false);
        // The Wi-Fi settings intent is passed to Shared.handled before the dialog's button starts
        // it.
        Shared.handled(new Intent(Settings.ACTION_WIFI_SETTINGS));

        activity.findViewById(R.id.btnSpeedTest).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.running);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With Wi-Fi off, the start click shows the Wi-Fi dialog instead of running.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnEnableWifi).performClick();
        // Enable Wi-Fi opens the system Wi-Fi settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.btnContinue).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Continue closes the dialog and starts the run anyway.
        assertTrue(activity.running);
        activity.startTest();
        // startTest is called again, and the test waits for the button to be visible before
        // clearServer stops the server.
        until(() -> activity.findViewById(R.id.btnSpeedTest).getVisibility() == View.VISIBLE);
    }
}
