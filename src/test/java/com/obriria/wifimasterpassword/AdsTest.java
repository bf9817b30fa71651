/*
 * Robolectric tests of the main screen's ad handling. Each test seeds the preference store, starts
 * MainActivity, taps rows or menu items, and asserts the stored counters, limits and the banner
 * frame. reset runs before each test so all start from the same ad state. startMain waits for the
 * start-up chain, tap records the screen a tap opened, and startOpened launches it so that
 * screen's interstitial rules run.
 */
package com.obriria.wifimasterpassword;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import com.android.billingclient.api.BillingClient;
import com.obriria.wifimasterpassword.main.MainActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdHelper;
import billing.BillingManager;
import app.ads.AdLimits;
import prefs.AppPreferences;

/** Ads: the main screen's start-up chain, its banner frame and the interstitial rules, over the plain stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AdsTest {
    /**
     * The same store the app reads, so seeded values are what the screens see and assertions read
     * back what they wrote.
     */
    private final SharedPreferences prefs = AppPreferences.getPrefs(RuntimeEnvironment.getApplication());
    /**
     * Read once per test; seeding day_of_month with it makes the start count as the same day and
     * keeps the stored daily counters.
     */
    private final int today = LocalDate.now().getDayOfMonth();

    @Before
    public void reset() {
        Shared.resetAds();
        Shared.installedToday();
        // Every test starts with the policy already accepted.
        prefs.edit().putBoolean("policy_accepted", true).commit();
    }

    /** Starts the main screen and waits until the chain has reached the banner load. */
    private MainActivity startMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls until adsPending turns false, the point where the chain has reached the banner
        // load; asserting earlier would see half-written state.
        Shared.until(() -> !main.viewModel.adsPending.getValue());
        return main;
    }

    /** Taps a row (menu = false) or menu item; the screen it opens is only recorded. */
    private static void tap(MainActivity main, int id, boolean menu) {
        // Cleared first so getNextStartedActivity later returns the screen this tap opened, not an
        // earlier one.
        shadowOf(main).clearNextStartedActivities();
        if (menu) shadowOf(main).clickMenuItem(id); else main.findViewById(id).performClick();
        // Runs the posted main-thread work so counters are stored before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Starts the screen the last tap opened. */
    private static void startOpened(MainActivity main) throws Exception {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Builds the opened class from its name in the recorded intent and passes the intent on,
        // so the new screen gets the same extras.
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    @Test
    public void startRunsBillingCountersLimitsConsentAndBanner() throws Exception {
        // The store offers the remove-ads product at this price, which the start must copy into
        // remove_ads_price.
        BillingClient.registerProduct(BillingManager.PRODUCT_ID, "1,99 €");
        // Second open; last used on another day, whose counters are still stored.
        prefs.edit().putInt("app_open_times", 1).putInt("day_of_month", today % 28 + 1).putInt("app_used_days", 2)
                .putInt("times_banner_ad", 1).putInt("times_interstitial_ad", 1)
                .putInt("user_activity_counter", 3).putLong("last_ad_time", 5).commit();
        // Taken before the start so last_ad_time can be shown to be set during it.
        long start = System.currentTimeMillis();
        MainActivity main = startMain();

        assertEquals("1,99 €", prefs.getString("remove_ads_price", null));
        assertTrue(prefs.getBoolean("billing_finished", false));
        assertFalse(prefs.getBoolean("remove_ads", false));
        // The open count goes from 1 to 2, and the action counter drops from 3 to 0.
        assertEquals(2, prefs.getInt("app_open_times", 0));
        assertEquals(0, prefs.getInt("user_activity_counter", -1));
        assertTrue(prefs.getLong("last_ad_time", 0) >= start);
        // The seeded day today % 28 + 1 never equals today (28 gives 1, 5 gives 6), so the start
        // sees a new day: it stores today, counts used days up from 2 to 3 and zeroes both daily
        // ad counters.
        assertEquals(today, prefs.getInt("day_of_month", 0));
        assertEquals(3, prefs.getInt("app_used_days", 0));
        assertEquals(0, prefs.getInt("times_banner_ad", -1));
        assertEquals(0, prefs.getInt("times_interstitial_ad", -1));
        // The start installed a limit of 2 for banners, interstitials and loads.
        assertEquals(List.of(2, 2, 2),
                List.of(AdLimits.bannerAdLimit, AdLimits.interstitialAdLimit, AdLimits.loadAdLimit));
        assertTrue(prefs.getBoolean("can_request_ads", false));
        // The even open sized the frame (360 dp at mdpi: 360 x 56 px) and asked for a banner in it; no fill hid it.
        FrameLayout frame = main.findViewById(R.id.adViewContainer);
        assertEquals(360, frame.getLayoutParams().width);
        assertEquals(56, frame.getLayoutParams().height);
        assertSame(frame, main.adManager.getParent());
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    public void startWithAdsRemovedOnlyAsksTheStore() {
        prefs.edit().putBoolean("remove_ads", true).putString("remove_ads_price", "old").putInt("app_open_times", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The store knows no product: the old price is gone and billing is finished.
        assertEquals("", prefs.getString("remove_ads_price", null));
        assertTrue(prefs.getBoolean("billing_finished", false));
        // With ads removed, the open count stays at 1, adsPending stays true and the banner frame
        // stays hidden.
        assertEquals(1, prefs.getInt("app_open_times", 0));
        assertTrue(main.viewModel.adsPending.getValue());
        assertEquals(View.GONE, main.findViewById(R.id.adViewContainer).getVisibility());
    }

    @Test
    public void interstitialWaitsForTheGapThenShowsTheHouseAd() throws Exception {
        // Same day with one interstitial shown, one below the limit of 2, so actions still count.
        prefs.edit().putInt("day_of_month", today).putInt("times_interstitial_ad", 1).commit();
        MainActivity main = startMain();
        tap(main, R.id.llWifiPassword, false);
        tap(main, R.id.action_about_us, true);
        // Two actions, but the start set last_ad_time to now: no preload, and the key generator shows nothing.
        assertEquals(2, prefs.getInt("user_activity_counter", 0));
        assertFalse(AdHelper.adFailed);
        tap(main, R.id.llWifiList, false);
        startOpened(main);
        // The third action is counted, but the gap still blocks, so opening the screen showed
        // nothing.
        assertEquals(3, prefs.getInt("user_activity_counter", 0));

        // Two minutes later: the next action preloads (no fill), and the key generator falls back to the house ad.
        long before = System.currentTimeMillis() - 121_000;
        // 121000 ms back is just past a 120000 ms gap, so the next tap qualifies for a preload.
        prefs.edit().putLong("last_ad_time", before).commit();
        tap(main, R.id.llWifiList, false);
        assertTrue(AdHelper.adFailed);
        startOpened(main);
        // After the house ad, the action counter is back to 0 and last_ad_time has moved forward.
        assertEquals(0, prefs.getInt("user_activity_counter", -1));
        assertTrue(prefs.getLong("last_ad_time", 0) > before);
    }

    @Test
    public void interstitialOverTheDailyLimitIsNeitherCountedNorShown() throws Exception {
        // Two interstitials today already meet the limit of 2 that the start sets.
        prefs.edit().putInt("day_of_month", today).putInt("times_interstitial_ad", 2).commit();
        MainActivity main = startMain();
        tap(main, R.id.llSpeedTest, false);
        tap(main, R.id.action_preferences, true);
        // Neither tap was counted and nothing was preloaded, so adFailed is still false.
        assertEquals(0, prefs.getInt("user_activity_counter", -1));
        assertFalse(AdHelper.adFailed);
        // Even after two actions and minutes of gap, opening settings shows none.
        long before = System.currentTimeMillis() - 200_000;
        prefs.edit().putInt("user_activity_counter", 2).putLong("last_ad_time", before).commit();
        startOpened(main);
        // Counter and time are left as seeded, so the limit blocks the show itself, not only the
        // counting.
        assertEquals(2, prefs.getInt("user_activity_counter", 0));
        assertEquals(before, prefs.getLong("last_ad_time", 0));
    }
}
