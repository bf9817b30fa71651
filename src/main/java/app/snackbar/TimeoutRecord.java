package app.snackbar;

import java.lang.ref.WeakReference;

/**
 * this class stores the duration and ref SnackBarContent
 */
public final class TimeoutRecord {
    public int duration;
    public boolean paused;
    /**
     * A weak reference, so a pending timeout does not keep the snackbar content alive.
     */
    public final WeakReference<SnackbarContent> contentRef;

    public TimeoutRecord(int duration, SnackbarContent content) {
        this.contentRef = new WeakReference<>(content);
        this.duration = duration;
    }
}
