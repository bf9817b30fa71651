/*
 * Extends util.AppUtils so older callers reach the shared helpers through one class. Each static
 * here forwards to an inherited helper or to DarkModeChecker, so both names give the same theme
 * and colour results. setupActivity chooses the night or day style from
 * DarkModeChecker.isDarkMode.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obriria.wifimasterpassword.R;

import util.DarkModeChecker;

/**
 * The older builds' name for util.AppUtils: tintImage and setupToolbar are inherited, the rest
 * are the older names of the same helpers.
 */
public abstract class AppUtils extends util.AppUtils {

    // theme of the screen, chosen before its layout is inflated
    public static void setupActivity(Activity activity, int layoutId) {
        // layoutId is not read; only DarkModeChecker's result chooses StyleNight or StyleDay.
        activity.setTheme(DarkModeChecker.isDarkMode(activity) ? R.style.StyleNight : R.style.StyleDay);
    }

    public static boolean isDarkTheme(Context context) {
        return DarkModeChecker.isDarkMode(context);
    }

    /**
     * Resolves a colour resource id through the inherited getColorCompat.
     */
    public static int getColor(Context context, int resourceColor) {
        return getColorCompat(context, resourceColor);
    }

    /**
     * Same test as the inherited isActivityAlive.
     */
    public static boolean canNavigate(Activity activity) {
        return isActivityAlive(activity);
    }

    public static void launchActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}
