package com.obriria.wifimasterpassword;

import static org.junit.Assert.*;
import static com.obriria.wifimasterpassword.Shared.handled;
import static com.obriria.wifimasterpassword.Shared.scan;
import static com.obriria.wifimasterpassword.Shared.until;
import static com.obriria.wifimasterpassword.Shared.wifi;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obriria.wifimasterpassword.keygenerator.KeyGeneratorActivity;
import com.obriria.wifimasterpassword.wifilist.WifiListActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import model.WifiNetwork;
import prefs.AppPreferences;

/** The Wi-Fi list: scan results on their tabs, a tap to the key generator, and the Wi-Fi and location prompts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class WifiListTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Wi-Fi on or off with these scan results; location on and permitted when asked. */
    private static WifiManager device(boolean wifiOn, boolean location, ScanResult... results) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(location);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, location);
        if (location) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        return wifi(wifiOn, results);
    }

    private static WifiListActivity start() {
        ShadowDialog.reset();
        WifiListActivity activity = Robolectric.buildActivity(WifiListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Texts of the shown page once expected is among them (the loads run on their own executors). */
    private static List<String> page(WifiListActivity activity, String expected) throws InterruptedException {
        View pager = activity.findViewById(R.id.viewPager);
        until(() -> StartApp.texts(pager).contains(expected));
        return StartApp.texts(pager);
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        for (int i = 0; root instanceof ViewGroup group && i < group.getChildCount(); i++) {
            View found = find(group.getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the clickable view that holds the shown text (a tab, a row, a button). */
    private static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void networksLandOnTheirTabsAndATapOpensTheKeyGenerator() throws Exception {
        device(true, true, scan("HomeNet", "0a:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -70),
                scan("Office", "0a:00:00:00:00:02", "[WPA2-EAP-CCMP][ESS]", -40),
                scan("Cafe", "0a:00:00:00:00:03", "[ESS]", -55));
        WifiListActivity activity = start();
        assertNull(ShadowDialog.getLatestDialog());
        // Protected page first, strongest first, with signal, security and MAC.
        assertEquals(Arrays.asList("Office", "[WPA2-EAP-CCMP][ESS]", "-40 dBm", "0a:00:00:00:00:02",
                "HomeNet", "[WPA2-PSK-CCMP][ESS]", "-70 dBm", "0a:00:00:00:00:01"), page(activity, "HomeNet"));
        StartApp.shot(activity, "WifiList-protected");

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        tap(tabs, "Open");
        assertEquals(Arrays.asList("Cafe", "[ESS]", "-55 dBm", "0a:00:00:00:00:03"), page(activity, "Cafe"));
        StartApp.shot(activity, "WifiList-open");
        // A swipe back to page 0 selects its tab.
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());

        tap(pager, "HomeNet");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KeyGeneratorActivity.class.getName(), next.getComponent().getClassName());
        WifiNetwork network = next.getParcelableExtra("wifi_object", WifiNetwork.class);
        assertEquals(Arrays.asList("HomeNet", "0a:00:00:00:00:01", true, 2437, -70, "[WPA2-PSK-CCMP][ESS]"), Arrays.asList(
                network.ssid, network.mac, network.hasMac, network.frequency, network.signal, network.security));

        // While the list is open, the next scan's results replace the old ones.
        wifi(true, scan("Guest", "0a:00:00:00:00:04", "[WPA2-PSK-CCMP][ESS]", -50));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("Guest", "[WPA2-PSK-CCMP][ESS]", "-50 dBm", "0a:00:00:00:00:04"), page(activity, "Guest"));
    }

    @Test
    public void homeAndBackReturnToTheFirstTabThenClose() throws Exception {
        device(true, true);
        for (int round = 0; round < 2; round++) {
            WifiListActivity activity = start();
            TabLayout tabs = activity.findViewById(R.id.tabLayout);
            page(activity, "No protected networks found");
            tap(tabs, "Open");
            page(activity, "No open networks found");
            Runnable press = round == 0 ? () -> activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home))
                    : activity::onBackPressed;
            press.run();
            assertEquals(0, tabs.getSelectedTabPosition());
            assertFalse(activity.isFinishing());
            press.run();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void splitByCapabilitiesAndMacHiddenBySetting() throws Exception {
        AppPreferences.getPrefs(app()).edit().putBoolean("mac_hide", true).commit();
        device(true, true, scan("Wep", "0a:00:00:00:00:01", "[WEP][ESS]", -40),
                scan("Wpa3", "0a:00:00:00:00:02", "[RSN-SAE-CCMP][ESS]", -50),
                scan("Free", "0a:00:00:00:00:03", "[ESS]", -45));
        WifiListActivity activity = start();
        assertEquals(Arrays.asList("Wep", "[WEP][ESS]", "-40 dBm", "Wpa3", "[RSN-SAE-CCMP][ESS]", "-50 dBm"),
                page(activity, "Wpa3"));
        tap(activity.findViewById(R.id.tabLayout), "Open");
        assertEquals(Arrays.asList("Free", "[ESS]", "-45 dBm"), page(activity, "Free"));
        tap(activity.findViewById(R.id.viewPager), "Free");
        WifiNetwork network = shadowOf(activity).getNextStartedActivity().getParcelableExtra("wifi_object", WifiNetwork.class);
        assertFalse(network.hasMac);
        assertEquals("", network.mac);
    }

    @Test
    public void wifiOffDialogTurnsWifiOnOrLeavesItOff() throws Exception {
        WifiManager wifi = device(false, true);
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getWindow().getDecorView(), "Cancel");
        assertFalse(dialog.isShowing());
        assertFalse(wifi.isWifiEnabled());

        start();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mbOk).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void locationDialogAsksPermissionOpensSettingsAndItsCheckboxStopsIt() throws Exception {
        device(true, false);
        handled(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

        WifiListActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CheckBox box = dialog.findViewById(R.id.cbLocationMessage);
        box.performClick();
        assertFalse(AppPreferences.getPrefs(app()).getBoolean("location_message", true));

        dialog.findViewById(R.id.mbOk).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(LOCATION), Arrays.asList(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Ticked "don't show again": a new list asks no more.
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
