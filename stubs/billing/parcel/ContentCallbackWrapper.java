// Stands in for Google Mobile Ads' binder wrapper around a FullScreenContentCallback.
package billing.parcel;

import ads.FullScreenAdCallback;

public final class ContentCallbackWrapper {
    public final FullScreenAdCallback callback;

    public ContentCallbackWrapper(FullScreenAdCallback callback) {
        this.callback = callback;
    }
}
