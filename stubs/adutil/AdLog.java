// Stands in for Google Mobile Ads' client logger (warnings).
package adutil;

import android.util.Log;

public final class AdLog {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
