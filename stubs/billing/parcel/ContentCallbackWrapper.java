// Stands in for Google Mobile Ads' binder wrapper around a FullScreenContentCallback.
package billing.parcel;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class ContentCallbackWrapper {
    public ContentCallbackWrapper(FullScreenContentCallback callback) {
    }
}
