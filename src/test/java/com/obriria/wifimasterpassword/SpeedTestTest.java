/*
 * Runs the speed test screen against a local HTTPS server started for each test, whose base URL
 * reaches the app through the ServerEndpoint system property. start sets the property and trusts
 * the server before the activity is built; stop clears both afterwards so later tests aren't
 * pointed at a closed port. Most tests press the button, wait with Shared.until for texts the
 * screen updates from background work and end with runUntilUnwound, which waits for testRunning to
 * be false and the button to show its idle label. qualityBandsUnitsAndPingOutput skips the network
 * and runs SpeedTestStep directly on filled-in samples.
 */
package com.obriria.wifimasterpassword;

import static org.junit.Assert.*;
import static com.obriria.wifimasterpassword.Shared.handled;
import static com.obriria.wifimasterpassword.Shared.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.obriria.wifimasterpassword.speedtest.SpeedTestActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.speedtest.ui.SpeedTestCallback;
import app.speedtest.ui.SpeedTestStep;
import endpoint.ServerEndpoint;
import prefs.AppPreferences;
import speedtest.server.LocalSpeedServer;

/** The speed test against the local HTTPS server (stubs/speedtest/server); ping goes to 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SpeedTestTest {
    static final String TYPE = "download_connection_type";
    ActivityController<SpeedTestActivity> controller;
    SpeedTestActivity a;
    SharedPreferences prefs;

    @Before
    public void start() throws Exception {
        // The property is set before setup, so any run the activity starts is aimed at the local
        // server.
        System.setProperty(ServerEndpoint.BASE_URL_PROPERTY, LocalSpeedServer.start());
        LocalSpeedServer.trust();
        controller = Robolectric.buildActivity(SpeedTestActivity.class).setup();
        a = controller.get();
        prefs = AppPreferences.getPreferences(a);
    }

    @After
    public void stop() {
        System.clearProperty(ServerEndpoint.BASE_URL_PROPERTY);
        LocalSpeedServer.stop();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    void runUntilUnwound() throws InterruptedException {
        // Both the flag and the label are awaited, so the wait ends only once the run's state and
        // its button are both back to idle.
        until(() -> !a.testRunning && text(a.binding.btnSpeedTest).equals("Press to test"));
    }

    @Test
    public void fullRunShowsRatesBandsAndStoresType() throws Exception {
        // A saved slow type makes the download the 64 KB file.
        prefs.edit().putInt(TYPE, 0).commit();
        StartApp.shot(a, "SpeedTest-before");
        // The run is started with btnSpeedTest2, while the label checked is btnSpeedTest's.
        a.binding.btnSpeedTest2.performClick();
        assertEquals("Stop test", text(a.binding.btnSpeedTest));
        // tvUpload leaving "0" marks that the upload phase has produced a rate.
        until(() -> !text(a.binding.tvUpload).equals("0"));
        // Upload finished, results not yet shown: the gauge holds the upload's progress, rate and unit.
        assertEquals("Upload", text(a.binding.tvArcProgressStatus));
        assertEquals(100, a.binding.pbSpeedTest.getProgress());
        assertNotEquals("0", text(a.binding.tvArcProgress));
        // The unit is Mbps or Kbps depending on the measured rate.
        assertTrue(text(a.binding.tvArcProgressSuffix).matches("Mbps|Kbps"));
        StartApp.shot(a, "SpeedTest-during");
        runUntilUnwound();
        StartApp.shot(a, "SpeedTest-after");
        assertEquals(View.VISIBLE, a.binding.llInfo.getVisibility());
        assertNotEquals("0", text(a.binding.tvDownload));
        assertTrue(text(a.binding.tvPing).matches("\\d+"));
        // The stored type 0, 1 or 2 indexes the word; the run replaces the saved 0 with its own
        // band, so the word is looked up rather than fixed.
        String word = new String[]{"slow", "good", "excellent"}[prefs.getInt(TYPE, -1)];
        assertEquals("Web sites / " + word, text(a.binding.tvWebSite));
    }

    @Test
    public void pressingAgainOrLeavingStopsTheRun() throws Exception {
        a.binding.btnSpeedTest.performClick();
        // No saved type: the probe picks a large file, which is still downloading when stopped.
        until(() -> text(a.binding.tvArcProgressStatus).equals("Download"));
        a.binding.btnSpeedTest.performClick();
        // The second press only requests the stop; runUntilUnwound waits for the rest.
        assertEquals("Stopping…", text(a.binding.btnSpeedTest));
        runUntilUnwound();
        assertEquals(View.VISIBLE, a.binding.llSpeedTest.getVisibility());
        assertEquals(View.GONE, a.binding.llInfo.getVisibility());
        assertEquals("0", text(a.binding.tvDownload));
        // A stopped run stores no connection type.
        assertFalse(prefs.contains(TYPE));

        a.binding.btnSpeedTest.performClick();
        assertTrue(a.testRunning);
        // Pausing the activity alone must stop the run.
        controller.pause();
        runUntilUnwound();
    }

    @Test
    public void silentServerDoesNotHoldTheRun() throws Exception {
        // The server takes the connection and then sends nothing: the probe gives up and the run goes on.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty(ServerEndpoint.BASE_URL_PROPERTY, "https://127.0.0.1:" + silent.getLocalPort() + "/");
            a.binding.btnSpeedTest.performClick();
            until(() -> text(a.binding.tvArcProgressStatus).equals("Download"));
            // The test's only check is that the run unwinds within until's 60 s limit after this
            // press.
            a.binding.btnSpeedTest.performClick();
        }
        runUntilUnwound();
    }

    @Test
    public void notOnWifiDialogContinueEnableCancel() throws Exception {
        // Clearing all networks makes the device look as if it has no active network, so pressing
        // the button brings up the dialog.
        shadowOf(a.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        // The Wi-Fi settings intent is made resolvable so the Enable button has a screen to start.
        handled(new Intent(Settings.ACTION_WIFI_SETTINGS));

        // Cancel closes the dialog, starts no run and opens no other screen.
        assertFalse(clickInDialog(R.id.mbCancel).isShowing());
        assertFalse(a.testRunning);
        assertNull(shadowOf(a).getNextStartedActivity());

        clickInDialog(R.id.mbEnableWifi);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(a.testRunning);

        clickInDialog(R.id.mbContinue);
        assertTrue(a.testRunning);
        // Without Wi-Fi a running test still stops at the next press.
        a.binding.btnSpeedTest.performClick();
        runUntilUnwound();
    }

    Dialog clickInDialog(int button) {
        a.binding.btnSpeedTest.performClick();
        // Idling shows the dialog before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void qualityBandsUnitsAndPingOutput() {
        // At the edges: 1000 is still Kbps, 2000 good, 20000 excellent.
        double[] rates = {1000, 2000, 20000};
        String[] words = {"slow", "good", "excellent"};
        int[] colors = {R.color.red, R.color.cyan, R.color.green};
        a.testRunning = true;
        a.pingSamples = new ArrayList<>();
        a.speedSamples = new ArrayList<>();
        for (int i = 0; i < rates.length; i++) {
            a.pingSamples.clear();
            a.pingSamples.add(rates[i]);
            a.speedSamples.clear();
            a.speedSamples.add(rates[i]);
            a.downloadSpeed = a.uploadSpeed = rates[i];
            new SpeedTestStep(a, 9).run();
            new SpeedTestStep(a, 3).run();
            assertEquals("Web sites / " + words[i], text(a.binding.tvWebSite));
            assertEquals("Stream video / " + words[i], text(a.binding.tvStream));
            assertEquals("Video call / " + words[i], text(a.binding.tvVideo));
            assertEquals("Online games / " + words[i], text(a.binding.tvGames));
            // The stored type equals the band index: 1000 gives 0 (slow), 2000 gives 1 (good),
            // 20000 gives 2 (excellent).
            assertEquals(i, prefs.getInt(TYPE, -1));
            // The expected tint is a SRC_ATOP filter in the band's color; PorterDuffColorFilter
            // equality compares color and mode.
            PorterDuffColorFilter tint = new PorterDuffColorFilter(a.getColor(colors[i]), PorterDuff.Mode.SRC_ATOP);
            assertEquals(tint, a.binding.ivWebSite.getColorFilter());
            assertEquals(tint, a.binding.ivOnline.getColorFilter());
            // 1000 is still shown in Kbps, 2000 and above in Mbps.
            assertEquals(i == 0 ? " Kbps" : " Mbps", text(a.binding.tvUploadSuffix));
        }
        // time=12.6 ms gives 13, so the reply time is rounded; a line without a time= field gives
        // -1.
        assertEquals(13, SpeedTestCallback.replyTime("64 bytes from 10.0.0.1: icmp_seq=1 ttl=117 time=12.6 ms"));
        assertEquals(-1, SpeedTestCallback.replyTime("rtt min/avg/max/mdev = 0.052/0.052/0.052/0.000 ms"));
    }
}
