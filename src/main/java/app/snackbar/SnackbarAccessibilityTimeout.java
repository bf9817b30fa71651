package app.snackbar;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.obriria.wifimasterpassword.R;

/**
 * A BaseTransientBottomBar to show a transient bar as a snackbar
 * which is configured with a Recommended Timeout given by AccessibilityManager
 */
public final class SnackbarAccessibilityTimeout  extends BaseSnackbar<SnackbarAccessibilityTimeout> {


    /**
     * Constructor for the snackbar
     *
     * @param parent  The parent for this snackbar.
     * @param content The content view to show in this snackbar.
     */
    public SnackbarAccessibilityTimeout(
            Context context,
            ViewGroup parent,
            SnackbarContentLayout content,
            SnackbarContentLayout snackbarContentLayout) {
        super(context, parent, content, snackbarContentLayout);
        // The manager is looked up through the parent's context, so parent must be non-null here.
        accessibilityManager = (AccessibilityManager)
                parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    // accessibility
    public final AccessibilityManager accessibilityManager;

    public static final int[] SNACKBAR_ATTRS =
            new int[]{R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    /**
     * Get Recommended Timeout given by AccessibilityManager
     *
     * @return recommended timeout
     */
    public final int getRecommendedTimeout() {
        // getRecommendedTimeoutMillis exists only from API 29 (Q). Older devices always get 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The original timeout passed in is 0, flagged as icons plus text, so any positive
            // result comes from the user's accessibility settings.
            return accessibilityManager.getRecommendedTimeoutMillis(
                    0,
                    AccessibilityManager.FLAG_CONTENT_ICONS
                            | AccessibilityManager.FLAG_CONTENT_TEXT);
        }
        // Zero means there is no recommendation. Callers must not use it as a real duration.
        return 0;
    }
}
