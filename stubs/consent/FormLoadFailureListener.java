// Stands in for UMP's OnConsentFormLoadFailureListener and OnConsentInfoUpdateFailureListener (one name for both).
package consent;

import billing.parcel.ConsentFormError;

public interface FormLoadFailureListener {
    void onLoadFailed(ConsentFormError error);
}
