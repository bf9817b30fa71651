// Stands in for Google Mobile Ads' AdRequest.Builder.
package ads;

import android.os.Bundle;

public class AdRequestBuilder {
    public final Bundle extras = new Bundle();

    public AdRequestBuilder(int kind) {
    }

    /** addNetworkExtrasBundle(AdMobAdapter.class, extras) */
    public AdRequestBuilder addExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}
