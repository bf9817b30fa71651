// Stands in for UMP's UserMessagingPlatform: no privacy options form is available, so it dismisses at once.
package com.google.android.ump;

import android.app.Activity;

public final class UserMessagingPlatform {
    public static void showPrivacyOptionsForm(Activity activity,
                                              ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        // Reports dismissal at once with a null error, whereas UMP first shows the form or passes
        // a FormError.
        onConsentFormDismissedListener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
