// Stands in for Google Mobile Ads' IAdManager binder of a loaded interstitial.
package billing.parcel;

import android.os.RemoteException;

public interface AdBinder {
    void setContentCallback(ContentCallbackWrapper callback) throws RemoteException;
}
