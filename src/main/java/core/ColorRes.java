/*
 * Re-exports four colour ids from R under the same names for code in this package.
 */
package core;

import com.obriria.wifimasterpassword.R;

/** Colour ids of the older splash screen. */
public final class ColorRes {
    public static final int black = R.color.black;
    public static final int white = R.color.white;
    public static final int black_background = R.color.black_background;
    public static final int dark_light = R.color.dark_light;
}
