/*
 * Holds the app-wide static ad state and the rules that gate banner and interstitial ads, using
 * counters saved in the app's SharedPreferences. An interstitial goes through two steps. First,
 * maybeLoadInterstitial counts a user action and may start a load, whose callback fills
 * interstitialAd and clears loading. Later, tryShowInterstitial checks the same counters and a
 * cooldown before it passes the cached ad the activity or falls back to AdHouse. After each ad,
 * markAdShown resets the action counter and stamps the time, which restarts both gates.
 * computeAdSize derives an adaptive banner size from the width of the container or of the window.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowMetrics;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.fv0;
import com.obriria.housead.AdHouse;
import com.obriria.wifimasterpassword.main.MainActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import adutil.AdEnvironment;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.concurrent.TimeUnit;

import prefs.AppPreferences;

import util.AppUtils;

public abstract class AdHelper {
    /**
     * Cached loaded interstitial, or null when none is ready. InterstitialLoadCallback sets it; a
     * close, a dismissal, a failure or the hourly reset clears it.
     */
    public static dp interstitialAd;
    /**
     * Set after a load or show failure. While it is true, maybeLoadInterstitial requests nothing
     * until a close, a dismissal or the hourly reset in tryShowInterstitial clears it.
     */
    public static boolean adFailed = false;
    /**
     * In-memory time in milliseconds of the last interstitial load or close. It is separate from
     * the "last_ad_time" preference and is read only by the hourly reset in tryShowInterstitial.
     */
    public static long lastAdTime = 0;
    /**
     * True while an interstitial request is in flight. It blocks a second request and makes
     * tryShowInterstitial return at once.
     */
    public static boolean loading = false;
    public static boolean bannerAdLoaded = false;
    // Banner load state, reset by StartupTask before each banner request.
    public static long loadStartTime = 0;
    public static boolean bannerShown = false;
    public static boolean loadFailed = false;
    public static boolean adLoaded = false;
    public static Object pendingAd;

    /**
     * A banner shows only on positive, even open counts (2, 4, 6 and so on), only while the saved
     * consent flag allows requests, and only while the banner count is under bannerAdLimit. For
     * example, an open count of 3 returns false.
     */
    public static boolean shouldShowBanner(Context context) {
        if (context == null) return false;

        int appOpenTimes = AppPreferences.getPrefs(context).getInt("app_open_times", 0);
        boolean canRequestAds = AppPreferences.getPrefs(context).getBoolean("can_request_ads", false);
        boolean timesOk = AppPreferences.getPrefs(context).getInt("times_banner_ad", 0) < AdLimits.bannerAdLimit;
        boolean isEveryTwoOpen = appOpenTimes % 2 == 0;

        return canRequestAds && appOpenTimes > 0 && isEveryTwoOpen && timesOk;
    }

    /**
     * Needs the saved consent flag and a shown-interstitial count under interstitialAdLimit. A
     * null activity returns false.
     */
    public static boolean shouldShowInterstitial(AppCompatActivity activity) {

        if (activity == null) return false;
        boolean canRequestAds = AppPreferences.getPrefs(activity).getBoolean("can_request_ads", false);
        boolean timesOk = AppPreferences.getPrefs(activity).getInt("times_interstitial_ad", 0) < AdLimits.interstitialAdLimit;
        return canRequestAds && timesOk;
    }

    public static void maybeLoadInterstitial(AppCompatActivity activity) {
        if (!shouldShowInterstitial(activity)) return;

        int cnt = AppPreferences.getPrefs(activity).getInt("user_activity_counter", 0);
        int times = AppPreferences.getPrefs(activity).getInt("times_interstitial_ad", 0);
        // When "last_ad_time" was never saved, it defaults to now, so elapsed is about zero and
        // only a first-ever ad (times == 0) passes. In every other case, 110 seconds must have
        // passed since the last ad.
        long lastAdTime = AppPreferences.getPrefs(activity).getLong("last_ad_time", System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - lastAdTime;
        long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsed);
        boolean notTooEarly = times == 0 || elapsedSeconds >= 110;

        // The counter is saved on every call that passes the first gate, even when no request
        // follows. With 1 saved, the next call makes it 2 and may load.
        int newCnt = cnt + 1;
        AppPreferences.getPrefs(activity).edit().putInt("user_activity_counter", newCnt).apply();

        // ✅ Jangan preload kalau masih cooldown antar iklan
        if (newCnt >= 2 && notTooEarly && !adFailed && shouldShowInterstitial(activity) && interstitialAd == null && !loading) {
            // Set before the asynchronous load so that overlapping calls skip it.
            // InterstitialLoadCallback clears it on success and on failure.
            loading = true;
            AdRequest.Builder b = new AdRequest.Builder();
            AdRequest adRequest = b.build();
            String adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
            InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialLoadCallback(activity));
        }
    }

    public static AdSize computeAdSize(MainActivity activity, FrameLayout frameLayout) {
        int adWidthPixels;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            adWidthPixels = windowMetrics.getBounds().width();
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            adWidthPixels = displayMetrics.widthPixels;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // A container that is not laid out yet reports width 0, so the full window width is used
        // in its place before the value is converted to dp.
        float frameLayoutWidth = frameLayout.getWidth();
        if (frameLayoutWidth == 0) frameLayoutWidth = adWidthPixels;
        int adWidthDp = (int) (frameLayoutWidth / density);
        AdSize adSize = AdSize.STANDARD;
        fv0 client = AdEnvironment.instance;
        Context context = activity.getApplicationContext();
        if (context == null) context = activity;
        int maxAdHeightDp;

        Resources resources = context.getResources();
        int heightDp;
        DisplayMetrics displayMetrics;
        // Screen height in dp. The value -1 marks missing resources or configuration and leads to
        // AdSize.INVALID.
        if (resources == null || (displayMetrics = resources.getDisplayMetrics()) == null
                || resources.getConfiguration() == null) {
            heightDp = -1;
        } else {
            heightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        }

        if (heightDp == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Tinggi maksimum: 15% tinggi layar, paling besar 90dp.
            maxAdHeightDp = Math.min(90, Math.round(heightDp * 0.15f));
            int adHeightDp;
            // Heights scale the standard banner shapes by width. For example, a width of 400dp
            // takes the last branch: round(400/320*50) = 63. On a screen 800dp tall the cap is
            // min(90, 120) = 90, so 63 is kept.
            if (adWidthDp > 655) {
                adHeightDp = Math.round(((adWidthDp / (float) 728.0) * 90));
            } else if (adWidthDp > 632) {
                adHeightDp = 81;
            } else if (adWidthDp > 526) {
                adHeightDp = Math.round(((adWidthDp / (float) 468.0) * 60));
            } else if (adWidthDp > 432) {
                adHeightDp = 68;
            } else {
                adHeightDp = Math.round(((adWidthDp / (float) 320.0) * 50));
            }
            // Dibatasi oleh tinggi maksimum, tapi tidak pernah di bawah 50dp.
            adHeightDp = Math.max(Math.min(adHeightDp, maxAdHeightDp), 50);
            // Buat ukuran spanduk yang disesuaikan berdasarkan lebar dan tinggi.
            adSize = new AdSize(
                    adWidthDp,
                    adHeightDp);
        }
        // The flag is set on the returned size in both branches, including AdSize.INVALID.
        adSize.adaptive = true;
        return adSize;
    }

    /**
     * Resetting the counter to zero means two new user actions are needed. The saved time is what
     * both interstitial cooldowns (110 and 120 seconds) measure from.
     */
    public static void markAdShown(Context context) {
        SharedPreferences prefs = AppPreferences.getPrefs(context);
        prefs.edit().putInt("user_activity_counter", 0).apply();
        prefs.edit().putLong("last_ad_time", System.currentTimeMillis()).apply();
    }

    public static void setInitialText(EditorInfo editorInfo, CharSequence text) {
        // Passes the whole text as the editor's surrounding text, starting at offset 0.
        editorInfo.setInitialSurroundingSubText(text, 0);
    }

    public static void tryShowInterstitial(AppCompatActivity activity) {
        if (!AppUtils.isActivityAlive(activity)) return;
        if (loading) return;
        int interstitialCount = AppPreferences.getPrefs(activity).getInt("times_interstitial_ad", 0);
        int userActivityCounter = AppPreferences.getPrefs(activity).getInt("user_activity_counter", 0);
        long lastAdTime = AppPreferences.getPrefs(activity).getLong("last_ad_time", System.currentTimeMillis());
        long elapsedMillis = System.currentTimeMillis() - lastAdTime;
        long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis);

        // An ad shows only after two user actions, at least 120 seconds after the saved last ad
        // (or when none has been shown), and while under the limit. For example, a counter of 2,
        // 90 seconds since the last ad and a count of 1 return at the next check.
        boolean first = interstitialCount == 0 || elapsedSeconds >= 120;
        boolean activity2 = userActivityCounter >= 2; // Butuh 2x aktivitas
        boolean times = interstitialCount < AdLimits.interstitialAdLimit;
        boolean canLoadNewAd = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - AdHelper.lastAdTime) >= 60;
        if (!activity2 || !first || !times) return;
        // Once 60 minutes have passed since the in-memory lastAdTime, the cached ad and the
        // failure flag are dropped and the timer restarts, so this call goes to the AdHouse
        // fallback. While lastAdTime is still 0, this branch is always taken.
        if (canLoadNewAd) {
            interstitialAd = null;
            adFailed = false;
            AdHelper.lastAdTime = System.currentTimeMillis();
        }
        // Shows only while the whole app process is at least RESUMED, meaning in the foreground,
        // and while the activity is neither finishing nor destroyed.
        if (activity.isFinishing() || activity.isDestroyed() || !ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
            return;
        // A cached ad is passed the activity. Without one, AdHouse gets an AdCallback, whose
        // onAdClose does the same resets as a dismissed interstitial.
        if (interstitialAd != null) {
            interstitialAd.b(activity);
        } else {
            AdCallback AdCallback = new AdCallback(activity);
            AdHouse.showInterstitialAd(activity, AdCallback);
        }
    }
}
