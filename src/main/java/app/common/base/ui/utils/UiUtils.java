/*
 * Gives the speed-test screens colour, drawable and Wi-Fi-state helpers by forwarding to
 * util.AppUtils and Context; it is abstract, so it is never instantiated.
 */
package app.common.base.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import util.AppUtils;

/** The older speed test's name for util.AppUtils (dpToPx is inherited). */
public abstract class UiUtils extends AppUtils {

    public static int getColor(Context context, int resourceColor) {
        return getColorCompat(context, resourceColor);
    }

    public static Drawable getDrawable(Context context, int resourceDrawable) {
        // Context.getDrawable resolves the drawable with the context's current theme.
        return context.getDrawable(resourceDrawable);
    }

    // Wi-Fi is switched on
    public static boolean checkWifiEnabled(Activity activity) {
        return isWifiEnabled(activity);
    }
}
