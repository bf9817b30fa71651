// Stands in for Google Mobile Ads' flag registry: every flag is off.
package ads.client;

import com.google.android.gms.internal.ads.ak;

import java.util.HashMap;
import java.util.Map;

public final class AdsRegistry {
    public static final AdsRegistry INSTANCE = new AdsRegistry();

    public final Map<Object, Object> flags = new HashMap<>();

    private AdsRegistry() {
        flags.put(ak.Vb, Boolean.FALSE);
    }
}
