// Stands in for Google Mobile Ads' AdListener (banner events).
package com.google.android.gms.ads;

/**
 * This stub has only the load-failure event. The library's AdListener also has loaded, opened,
 * clicked, impression and closed events.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
