/*
 * Keeps one shared AppNext interstitial and shows it only when it is set and reports loaded;
 * otherwise the call does nothing.
 */
package com.prinerex;

import com.appnext.ads.interstitial.Interstitial;

/** The AppNext interstitial of the splash screen, shown once it has loaded. */
public final class AdManager {
    public static Interstitial interstitial;

    public static void showAppNextInterstitialAd() {
        if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.showAd();
        }
    }
}
