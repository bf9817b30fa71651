// Stands in for a renamed Google Mobile Ads FullScreenContentCallback (d_2) of the rewarded ad; never shown here.
package com.google.ads.mediation;

import ads.FullScreenAdCallback;
import adload.LoadListener;

public final class d_2 extends FullScreenAdCallback {
    public d_2(LoadListener loadCallback) {
    }
}
