/*
 * Bundles the collaborators of one ad overlay into a single immutable value. Every field is final
 * and assigned once from the matching constructor argument, with no copying or null checks, so
 * callers can pass and share the whole set as one reference.
 */
package overlay;

import billing.parcel.ClientConfig;

import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.r50;
import com.google.android.gms.internal.ads.z70;
import com.google.android.gms.internal.ads.zy;

import java.util.concurrent.ScheduledFuture;

/**
 * Holds the components used by an ad overlay.
 */
public final class OverlayComponents {
    public final ClientConfig config;
    public final OverlayListener overlayListener;
    public final zy adLoader;
    public final mn adRenderer;
    public final nn adEventHandler;
    public final ProgressUpdate adState;
    public final r50 adTracker;
    public final z70 adViewer;
    public final ls adCache;
    /**
     * Kept as a ScheduledFuture, so the task can be cancelled or queried through this holder.
     */
    public final ScheduledFuture timeoutTask;

    public OverlayComponents(ClientConfig config, OverlayListener overlayListener, zy adLoader, mn adRenderer, nn adEventHandler, ProgressUpdate adState, r50 adTracker,
            z70 adViewer, ls adCache, ScheduledFuture timeoutTask) {
        this.config = config;
        this.overlayListener = overlayListener;
        this.adLoader = adLoader;
        this.adRenderer = adRenderer;
        this.adEventHandler = adEventHandler;
        this.adState = adState;
        this.adTracker = adTracker;
        this.adViewer = adViewer;
        this.adCache = adCache;
        this.timeoutTask = timeoutTask;
    }
}
