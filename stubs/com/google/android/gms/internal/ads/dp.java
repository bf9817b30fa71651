// Stands in for Google Mobile Ads' InterstitialAd implementation (dp); never loaded here, since every load fails.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import billing.parcel.AdBinder;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class dp extends InterstitialAd {
    public AdBinder c;

    /** show */
    public void b(Activity activity) {
    }
}
