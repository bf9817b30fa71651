/*
 * Tracks a shown interstitial. On show, it increments the saved interstitial count and flags an ad
 * as showing. On dismissal, it clears the cached ad and the failure flag, restarts the cooldown
 * through markAdShown and clears the showing flag. On a show failure, it drops the ad and sets
 * adFailed, which blocks maybeLoadInterstitial until a reset.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import prefs.AppPreferences;

public final class InterstitialListener extends FullScreenContentCallback {
    public final AppPreferences preferences;

    public final InterstitialLoadCallback loadCallback;

    public InterstitialListener(InterstitialLoadCallback callback, AppPreferences prefs) {
        this.loadCallback = callback;
        this.preferences = prefs;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppPreferences prefs = preferences;
        // Counts each interstitial shown. shouldShowInterstitial compares this saved total with
        // the interstitialAdLimit.
        int count = AppPreferences.getPrefs(prefs.context).getInt("times_interstitial_ad", 0);
        count++;
        AppPreferences.getPrefs(prefs.context).edit().putInt("times_interstitial_ad", count).apply();
        prefs.setAdShowing(true);


    }

    @Override
    public void onAdDismissedFullScreenContent() {

        AdHelper.interstitialAd = null;
        AdHelper.adFailed = false;
        AdHelper.lastAdTime = System.currentTimeMillis();


        // ✅ Tandai semua: cooldown, reset activity, waktu tayang
        AdHelper.markAdShown(loadCallback.context);
        preferences.setAdShowing(false);


    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        // Unlike a dismissal, a failure does not call markAdShown, so the activity counter and the
        // saved cooldown time stay as they were.
        AdHelper.interstitialAd = null;
        AdHelper.adFailed = true;
    }
}
