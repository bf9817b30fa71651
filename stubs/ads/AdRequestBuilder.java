// Stands in for Google Mobile Ads' AdRequest.Builder.
package ads;

import android.os.Bundle;

public class AdRequestBuilder {
    public AdRequestBuilder(int kind) {
    }

    /** addNetworkExtrasBundle(AdMobAdapter.class, extras) */
    public AdRequestBuilder addExtras(Bundle bundle) {
        return this;
    }
}
