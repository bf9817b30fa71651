// Stands in for Google Mobile Ads' AdLoadCallback / InterstitialAdLoadCallback.
package adload;

import ads.LoadError;

public abstract class LoadListener {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadError error);
}
