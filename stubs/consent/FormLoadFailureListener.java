// Stands in for UMP's OnConsentFormLoadFailureListener and OnConsentInfoUpdateFailureListener (one name for both).
package consent;

import com.google.android.ump.FormError;

public interface FormLoadFailureListener {
    void onLoadFailed(FormError error);
}
