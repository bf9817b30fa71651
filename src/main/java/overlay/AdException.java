package overlay;

/**
 * Checked exception carrying a message and an optional cause.
 */
public final class AdException extends Exception {
    public AdException(String overlayEnabled) {
        super(overlayEnabled);
    }

    /**
     * Keeps the cause so the underlying failure stays in the stack trace.
     */
    public AdException(String wantsOnePortrait, Throwable adCreatedElapsedRealtime) {
        super(wantsOnePortrait, adCreatedElapsedRealtime);
    }
}
