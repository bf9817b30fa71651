// Stand-in for the AppNext SDK's com.appnext.ads.interstitial.Interstitial: no ad ever loads.
package com.appnext.ads.interstitial;

public class Interstitial {
    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }
}
