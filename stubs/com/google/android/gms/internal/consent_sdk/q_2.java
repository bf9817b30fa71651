// Stands in for UMP's consent-form loader: no form is available, so every load fails.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class q_2 {
    /** The loaded form (l); stays null. */
    public final AtomicReference<l> c = new AtomicReference<>();

    public void a(UserMessagingPlatform.OnConsentFormLoadSuccessListener onLoaded,
                  UserMessagingPlatform.OnConsentFormLoadFailureListener onFailed, boolean showIfRequired) {
        onFailed.onConsentFormLoadFailure(new FormError());
    }
}
