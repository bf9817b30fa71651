// Stands in for UMP's ConsentInformation interface and its update listeners.
package com.google.android.ump;

/**
 * Declares only the listeners, whereas UMP's interface also has requestConsentInfoUpdate and the
 * consent status getters.
 */
public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
