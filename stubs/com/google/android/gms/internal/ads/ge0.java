// Stands in for Google Mobile Ads' initialisation-status listener (ge0): marks the ads core initialised.
package com.google.android.gms.internal.ads;

import ads.client.MobileAdsCore;

public final class ge0 {
    private final MobileAdsCore core;

    public ge0(int kind, MobileAdsCore core) {
        this.core = core;
    }

    public void onInitialized() {
        synchronized (core.lock) {
            core.initializing = false;
            core.initialized = true;
        }
    }
}
