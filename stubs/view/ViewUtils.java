// Stands in for androidx.core.view.ViewCompat (renamed view.ViewUtils).
package view;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewUtils {
    public static final WeakHashMap viewMap = new WeakHashMap();

    public static void setPaneTitle(View view, CharSequence title) {
        // Calls View's API 28 method directly, whereas ViewCompat falls back to a view tag on
        // older versions.
        view.setAccessibilityPaneTitle(title);
    }
}
