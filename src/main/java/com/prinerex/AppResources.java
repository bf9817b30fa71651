/*
 * Mirrors a few R ids in nested Layout, Id and Color classes, so splash code can refer to them
 * under these names.
 */
package com.prinerex;

import com.obriria.wifimasterpassword.R;

/** Resource ids of the splash screen. */
public final class AppResources {
    public static final class Layout {
        public static final int gap_a_splash = R.layout.gap_a_splash;
    }

    public static final class Id {
        public static final int pbCircle = R.id.pbCircle;
        public static final int splashIcon = R.id.splashIcon;
    }

    public static final class Color {
        public static final int gap_black_1001 = R.color.gap_black_1001;
        public static final int gap_white_1001 = R.color.gap_white_1001;
    }
}
