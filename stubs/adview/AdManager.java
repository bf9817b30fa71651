// Stands in for Google Mobile Ads' AdView under a third name; the same view as ads.BannerAd / ads.BannerAdView.
package adview;

import android.content.Context;

import ads.BannerAd;

public class AdManager extends BannerAd {
    public AdManager(Context context) {
        super(context);
    }
}
