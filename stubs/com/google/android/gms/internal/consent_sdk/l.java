// Stands in for UMP's ConsentForm implementation (`a` = show); never loaded here, a show dismisses at once.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.FormDismissListener;

public final class l {
    public void a(Activity activity, FormDismissListener onDismissed) {
        onDismissed.onFinished();
    }
}
