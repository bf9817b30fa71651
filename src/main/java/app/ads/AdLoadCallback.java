/*
 * Records a loaded rewarded ad and its load time in RewardedAdState, and clears the loading flag
 * on both success and failure. On success it also stores a new d_2 callback, built from this
 * object, on the loaded ad.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.wg;

public final class AdLoadCallback extends RewardedAdLoadCallback {
    public final Context context;

    public AdLoadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded(Object rewardedAd) {
        RewardedAdState.loadedAd = (wg) rewardedAd;
        RewardedAdState.loadTime = System.currentTimeMillis();
        RewardedAdState.loading = false;
        wg loadedAd = RewardedAdState.loadedAd;
        com.google.ads.mediation.d_2 callback = new com.google.ads.mediation.d_2(this);
        loadedAd.b.o = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        RewardedAdState.loading = false;
    }

}
