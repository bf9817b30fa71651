// Stands in for Google Mobile Ads' AdSize (both pairs of pixel getters: heightPx/widthPx and getHeightInPixels/getWidthInPixels).
package ads;

import android.content.Context;

public class BannerSize {
    public static final BannerSize STANDARD = new BannerSize(320, 50);
    public static final BannerSize INVALID = new BannerSize(0, 0);

    /** Size in dp. */
    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int widthDp, int heightDp) {
        width = widthDp;
        height = heightDp;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    public int widthPx(Context context) {
        return getWidthInPixels(context);
    }

    public int heightPx(Context context) {
        return getHeightInPixels(context);
    }
}
