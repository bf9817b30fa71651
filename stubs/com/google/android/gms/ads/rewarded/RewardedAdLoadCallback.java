// Stands in for Google Mobile Ads' RewardedAdLoadCallback (with AdLoadCallback).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Both methods are abstract in this stub. The library's methods have empty bodies, and its
 * onAdLoaded takes a RewardedAd.
 */
public abstract class RewardedAdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
