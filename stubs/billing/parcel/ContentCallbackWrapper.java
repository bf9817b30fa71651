// Stands in for Google Mobile Ads' binder wrapper around a FullScreenContentCallback.
package billing.parcel;

import ads.FullScreenAdCallback;

public final class ContentCallbackWrapper {
    public ContentCallbackWrapper(FullScreenAdCallback callback) {
    }
}
