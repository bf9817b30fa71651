/*
 * Starts the Google Mobile Ads SDK by passing the activity to MobileAds.initialize, with no
 * completion listener.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/** Starts the ad SDK for the older splash screens. */
public final class AdsInitializer {
    public static void initialize(Activity activity) {
        MobileAds.initialize(activity);
    }
}
