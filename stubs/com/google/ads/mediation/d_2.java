// Stands in for a renamed Google Mobile Ads FullScreenContentCallback (d_2) of the rewarded ad; never shown here.
package com.google.ads.mediation;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class d_2 extends FullScreenContentCallback {
    public d_2(RewardedAdLoadCallback loadCallback) {
    }
}
