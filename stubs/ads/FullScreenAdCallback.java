// Stands in for Google Mobile Ads' FullScreenContentCallback.
package ads;

public abstract class FullScreenAdCallback {
    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdFailure error) {
    }
}
