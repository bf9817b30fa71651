/*
 * Helpers the Robolectric tests share: polling the main looper for asynchronous work, reading the
 * next started screen, making intents resolvable, setting up Wi-Fi scan results and resetting
 * static ad state. The class holds no state of its own; every helper works on the running test's
 * Robolectric application, and the static fields resetAds clears are the only state that would
 * otherwise carry from one test to the next.
 */
package com.obriria.wifimasterpassword;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.ads.AdHelper;

/** What the tests share: waiting on the jobs' background work, and the device and static state they start from. */
final class Shared {
    /** Runs the main looper, its clock 100 ms a step, until done holds (work on other threads reports through it); fails after 60 s. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // The deadline is 60 s in nanoseconds; nanoTime is used because it is monotonic, unlike
        // the wall clock.
        long end = System.nanoTime() + 60_000_000_000L;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            // Advancing the looper clock by 100 ms runs delayed messages, and the short real sleep
            // gives other threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The class name of the next screen the activity started, or null. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** An app on the device handles the intent (a settings panel, a browser). */
    static void handled(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // The names only need to fill a ResolveInfo; the shadow package manager then reports a
        // handler for an intent equal to this one.
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Wi-Fi on or off, with these scan results. */
    static WifiManager wifi(boolean on, ScanResult... results) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(on);
        // The scan list is replaced by exactly the given results, empty when none are passed.
        shadowOf(wifi).setScanResults(Arrays.asList(results));
        return wifi;
    }

    static ScanResult scan(String ssid, String bssid, String caps, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = caps;
        result.level = level;
        result.frequency = 2437;
        return result;
    }

    /** Static ad state lives across tests: no interstitial, no failure, no last ad, a store that knows no product. */
    static void resetAds() {
        BillingClient.reset();
        AdHelper.interstitialAd = null;
        // The chained assignment sets both adFailed and loading to false.
        AdHelper.adFailed = AdHelper.loading = false;
        AdHelper.lastAdTime = 0;
    }

    /** Installed now: the first day's ad limits (2 banners, 2 interstitials, 2 loads). */
    static void installedToday() {
        Application app = RuntimeEnvironment.getApplication();
        // firstInstallTime is set on the package info the shadow keeps, so code reading the
        // install time sees the current moment.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis();
    }
}
