// Stands in for Google Mobile Ads' AdListener (banner events).
package com.google.android.gms.ads;

import ads.LoadError;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadError error) {
    }
}
