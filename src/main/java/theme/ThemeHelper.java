/*
 * Colours the system bars of older screens from a boolean preference. It reads "dark_mode", not
 * the "dark_mode_type" int that DarkModeChecker uses, and passes the four colour resource ids to
 * ActivityUtils.setSystemBarColors.
 */
package theme;

import android.app.Activity;
import android.content.Context;

import utils.ActivityUtils;

/** System bar colours of the older screens, from their "dark_mode" preference. */
public class ThemeHelper {
    public static void load(Activity activity, int black, int white, int blackBackground, int darkLight) {
        // The file name is the app's package name; the default false gives the light bars when the
        // key was never written.
        boolean dark = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("dark_mode", false);
        ActivityUtils.setSystemBarColors(activity, black, white, blackBackground, darkLight, dark);
    }
}
