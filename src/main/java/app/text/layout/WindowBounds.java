/*
 * Returns the bounds of the given WindowManager's current window metrics as a Rect.
 */
package app.text.layout;

import android.graphics.Rect;
import android.view.WindowManager;

public abstract class WindowBounds {
    public static Rect getWindowBounds(WindowManager windowManager) {
        return windowManager.getCurrentWindowMetrics().getBounds();
    }
}
