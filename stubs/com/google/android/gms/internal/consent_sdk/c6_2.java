// Stands in for UMP's loadAndShowConsentFormIfRequired failure callback: reports back so the flow continues.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;
import consent.ConsentListener;
import consent.FormLoadFailureListener;

public final class c6_2 implements FormLoadFailureListener {
    private final ConsentListener listener;

    public c6_2(int kind, ConsentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadFailed(FormError error) {
        listener.onConsentResolved();
    }
}
