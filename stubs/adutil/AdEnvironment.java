// Stands in for Google Mobile Ads' client util singleton holder.
package adutil;

import com.google.android.gms.internal.ads.fv0;

public final class AdEnvironment {
    public static final fv0 instance = new fv0();
}
