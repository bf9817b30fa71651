/*
 * Receives the result of the interstitial request started in AdHelper.maybeLoadInterstitial. On
 * success, it caches the ad in AdHelper, stamps lastAdTime and, when the ad has a binder, hands
 * that binder an InterstitialListener wrapped in ContentCallbackWrapper. On failure, it drops any
 * cached ad and sets adFailed. Both paths clear AdHelper.loading, and maybeLoadInterstitial and
 * tryShowInterstitial both wait on that flag.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.dp;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adutil.AdLog;

import androidx.appcompat.app.AppCompatActivity;

import billing.parcel.AdBinder;
import billing.parcel.ContentCallbackWrapper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import prefs.AppPreferences;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Context context;

    public InterstitialLoadCallback(AppCompatActivity context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded(Object interstitialAd) {

        InterstitialAd interstitial = (InterstitialAd) interstitialAd;
        AppPreferences preferences = new AppPreferences(context);

        AdHelper.interstitialAd = (dp) interstitial;
        AdHelper.lastAdTime = System.currentTimeMillis();


        // Set fullscreen content callback
        dp ad = AdHelper.interstitialAd;
        InterstitialListener xInt = new InterstitialListener(this, preferences);
        ad.getClass();

        try {
            // Lets the checked RemoteException be caught below
            if (false) {
                throw (RemoteException) null;
            }
            AdBinder binder = ad.c;
            if (binder != null) {
                binder.setContentCallback(new ContentCallbackWrapper(xInt));
            }
        } catch (RemoteException e) {
            // After a RemoteException is logged, the ad stays cached and loading is still cleared
            // below, so the shared state does not stay stuck in loading.
            AdLog.warn("#007 Could not call remote method.", e);
        }


        AdHelper.loading = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        // adFailed stays true until a close, a dismissal or the hourly reset in
        // tryShowInterstitial clears it. Until then, user actions trigger no reload.
        AdHelper.interstitialAd = null;
        AdHelper.adFailed = true;
        AdHelper.loading = false;
    }
}
