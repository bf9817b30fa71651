/*
 * Resolves whether the app should look dark and colours an activity's system bars to match. The
 * stored "dark_mode_type" choice wins when it is 1 or 2. Any other value, including an unset key
 * that reads as 0, defers to the current configuration's night bits.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.obriria.wifimasterpassword.R;

import prefs.AppPreferences;

/**
 * Reads the dark mode choice: "dark_mode_type" 1 is day, 2 is night, anything else follows the
 * system's night mode.
 */
public class DarkModeChecker {

    public static boolean isDarkMode(Context context) {
        int type = AppPreferences.getPrefs(context).getInt("dark_mode_type", 0);
        if (type == 1) return false;
        if (type == 2) return true;
        // Masking keeps only the night bits of uiMode, so the UI type bits in the same int do not
        // affect the test.
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Same answer as isDarkMode under a second name.
     */
    public static boolean isDarkModeEnabled(Context context) {
        return isDarkMode(context);
    }

    //colour the system bars for the chosen mode
    public static void applyDarkMode(Activity activity) {
        // Dark mode gives both bars R.color.black, light mode R.color.black_background; the status
        // bar and navigation bar always share one colour.
        int color = AppUtils.getColorCompat(activity, isDarkMode(activity) ? R.color.black : R.color.black_background);
        activity.getWindow().setStatusBarColor(color);
        activity.getWindow().setNavigationBarColor(color);
    }
}
