// Stands in for Google Mobile Ads' InterstitialAd: every load ends in a no-fill failure.
package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoadRequest;
import ads.LoadError;
import adload.LoadListener;

public abstract class InterstitialAdBase {
    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadError()));
    }
}
