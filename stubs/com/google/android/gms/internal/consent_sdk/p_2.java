// Stands in for UMP's loadAndShowConsentFormIfRequired success callback: shows the loaded form, then reports back.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.ConsentListener;
import consent.FormLoadSuccessListener;

public final class p_2 implements FormLoadSuccessListener {
    private final Activity activity;
    private final ConsentListener listener;

    public p_2(Activity activity, ConsentListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentFormLoaded(l form) {
        form.a(activity, listener::onConsentResolved);
    }
}
