// Stands in for Google Mobile Ads' client logger.
package ads.util;

import android.util.Log;

public final class AdsLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }
}
