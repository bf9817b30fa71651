// Stands in for UMP's OnConsentFormLoadSuccessListener.
package consent;

import com.google.android.gms.internal.consent_sdk.l;

public interface FormLoadSuccessListener {
    void onConsentFormLoaded(l form);
}
