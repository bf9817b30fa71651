// Stands in for Google Mobile Ads' RequestConfiguration.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    /**
     * This stub drops the test device IDs. The library builds this through
     * RequestConfiguration.Builder.
     */
    public RequestConfiguration(List testDeviceIds) {
    }
}
