/*
 * Thin names for window and navigation helpers, each forwarding to utils.AppUtils. prepareActivity
 * must run before the layout is set because it applies the theme. setSystemBarColors takes colour
 * resource ids for both themes and picks a pair by the dark flag. canOpenActivity and openActivity
 * gate and start navigation.
 */
package utils;

import android.app.Activity;
import android.view.View;

/**
 * Window and navigation helpers of the older splash screen; the same jobs as utils.AppUtils.
 */
public final class ActivityUtils {

    // prepare the window before the layout is set
    public static void prepareActivity(Activity activity) {
        // The layout id 0 is passed through to setupActivity unchanged.
        AppUtils.setupActivity(activity, 0);
    }

    // status bar and navigation bar colours for the dark or the light theme
    public static void setSystemBarColors(Activity activity, int black, int white, int blackBackground,
                                          int darkLight, boolean dark) {
        // The four ints are colour resource ids, resolved to colour values through
        // AppUtils.getColor.
        if (dark) {
            activity.getWindow().setStatusBarColor(AppUtils.getColor(activity, black));
            activity.getWindow().setNavigationBarColor(AppUtils.getColor(activity, blackBackground));
        } else {
            activity.getWindow().setStatusBarColor(AppUtils.getColor(activity, white));
            activity.getWindow().setNavigationBarColor(AppUtils.getColor(activity, darkLight));
            // Dark icons on the light status bar.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * True only while AppUtils.isActivityAlive accepts the activity; callers check this before
     * openActivity.
     */
    public static boolean canOpenActivity(Activity activity) {
        return AppUtils.canNavigate(activity);
    }

    /**
     * Starts cls with an explicit intent from this activity.
     */
    public static void openActivity(Activity activity, Class<?> cls) {
        AppUtils.launchActivity(activity, cls);
    }
}
