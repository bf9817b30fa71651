/*
 * Two static shortcuts. One reads can_request_ads, which defaults to false, so no stored answer
 * means no ads. The other forwards to AdHelper.tryShowInterstitial.
 */
package core;

import android.app.Activity;
import android.content.Context;

import app.ads.AdHelper;
import androidx.appcompat.app.AppCompatActivity;
import prefs.AppPreferences;

/** Ad consent checks of the older screens. */
public final class ConsentUtils {

    // the consent flow allowed ad requests
    public static boolean isAdsAllowed(Context context) {
        return AppPreferences.getPreferences(context).getBoolean("can_request_ads", false);
    }

    // one interstitial under the app's ad rules
    public static void showAd(Activity activity) {
        // The cast requires an AppCompatActivity.
        AdHelper.tryShowInterstitial((AppCompatActivity) activity);
    }
}
