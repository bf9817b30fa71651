/*
 * Declares eleven overlay lifecycle callbacks, all returning void; only onOverlayResult carries a
 * value, an int result.
 */
package overlay;

/**
 * Callbacks related to this overlay.
 */
public interface OverlayListener {
    void onOverlayShown();

    void onOverlayHidden();

    void onOverlayResult(int result);

    void onOverlayDismissed();

    void onOverlayResumed();

    void onOverlayPaused();

    void onOverlayStarted();

    void onOverlayDestroyed();

    void onOverlayRefresh();

    void onOverlayFocusChanged();

    void onOverlayClicked();
}
