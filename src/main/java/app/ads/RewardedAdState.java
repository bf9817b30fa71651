/*
 * Keeps the rewarded ad, its load time and whether a load is under way as static fields shared
 * app-wide, and gates new requests on stored consent and the times_load_ad counter.
 */
package app.ads;

import android.content.Context;

import prefs.AppPreferences;

/**
 * State of the "load" (rewarded) ad and the check whether one may be requested today.
 */
public class RewardedAdState {
    public static com.google.android.gms.internal.ads.wg loadedAd;
    public static long loadTime;
    public static boolean loading;

    // Needs consent and a daily count under the limit StartupTask set.
    public static boolean shouldLoadAds(Context context) {
        boolean canRequestAds = AppPreferences.getPrefs(context).getBoolean("can_request_ads", false);
        // E.g. with loadAdLimit 3, counts 0 to 2 pass and 3 fails; an unset limit of 0 fails every
        // count.
        return canRequestAds && AppPreferences.getPrefs(context).getInt("times_load_ad", 0) < AdLimits.loadAdLimit;
    }
}
