// Stands in for Google Mobile Ads' MobileAds singleton internals (zzej): initialisation completes at once and calls its callback.
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ge0;
import com.google.android.gms.internal.ads.lq;

import java.util.ArrayList;

import com.google.android.gms.ads.RequestConfiguration;

public final class MobileAdsCore {
    private static final MobileAdsCore INSTANCE = new MobileAdsCore();

    public final Object lock = new Object();
    public final Object configLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Service service;
    public RequestConfiguration requestSettings = new RequestConfiguration(new ArrayList());

    public static MobileAdsCore getInstance() {
        return INSTANCE;
    }

    public void connect(Context context) {
        if (service == null) {
            service = new Service();
        }
    }

    public void startInitialization() {
        if (service != null && service.callback != null) {
            service.callback.onInitialized();
        } else {
            synchronized (lock) {
                initializing = false;
                initialized = true;
            }
        }
    }

    /** The ads service (IMobileAdsSettingManager). */
    public static final class Service {
        public ge0 callback;

        public void setInitializationCallback(ge0 callback) throws RemoteException {
            this.callback = callback;
        }

        public void setAdapterFactory(lq factory) throws RemoteException {
        }
    }
}
