// Stands in for Google Mobile Ads' AdView under a second name; the same view as BannerAdView.
package ads;

import android.content.Context;

public class BannerAd extends BannerAdView {
    public BannerAd(Context context) {
        super(context);
    }
}
