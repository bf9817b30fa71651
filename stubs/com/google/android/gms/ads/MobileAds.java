// Stands in for Google Mobile Ads' MobileAds: initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import ads.client.MobileAdsCore;

public final class MobileAds {
    public static void initialize(Context context) {
        MobileAdsCore core = MobileAdsCore.getInstance();
        core.connect(context);
        core.startInitialization();
    }
}
