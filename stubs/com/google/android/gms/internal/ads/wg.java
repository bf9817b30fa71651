// Stands in for Google Mobile Ads' RewardedAd implementation (wg); never loaded here.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class wg {
    public final Content b = new Content();

    /** Holds the full-screen content callback. */
    public static final class Content {
        public FullScreenContentCallback o;
    }
}
