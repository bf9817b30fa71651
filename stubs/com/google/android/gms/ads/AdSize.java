// Stands in for Google Mobile Ads' AdSize.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize STANDARD = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    /** Size in dp. */
    public final int width;
    public final int height;
    public boolean adaptive;

    public AdSize(int widthDp, int heightDp) {
        width = widthDp;
        height = heightDp;
    }

    /**
     * This stub handles only fixed dp sizes; the library also resolves FULL_WIDTH and AUTO_HEIGHT.
     */
    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
