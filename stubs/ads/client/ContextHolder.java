// Stands in for a Google Mobile Ads client object built from a Context; holds nothing here.
package ads.client;

import android.content.Context;

public final class ContextHolder {
    public ContextHolder(Context context) {
    }
}
