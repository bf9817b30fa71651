package overlay;

import adsdk.AdServices;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.concurrent.Callable;

/**
 * A cleanup task that removes the entry stored under the given key from
 * AdOverlayInfoParcel's static storage and reports an error if one was still there.
 */
public final class OverlayCleanupTask implements Callable {
    public final long key;

    public OverlayCleanupTask(long key) {
        this.key = key;
    }

    @Override
    public final Object call() {
        // The entry is expected to be gone by the time this runs. Any entry still removed here is
        // reported as an error.
        if (AdOverlayInfoParcel.N.remove(Long.valueOf(key)) != null) {
            AdServices.INSTANCE.runtime.reportError("AdOverlayObjectsCleanupTask", new Exception("Key was non-null in AdOverlayObjectsCleanupTask"));
        }

        return null;
    }
}
