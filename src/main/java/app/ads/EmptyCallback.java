package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

// OnConsentFormDismissedListener (kosong, tak butuh implementasi)
public final class EmptyCallback implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * Passed where a closing form needs no follow-up, such as after consent and privacy forms.
     */
    @Override
    public void onConsentFormDismissed(FormError formError) {
        // Implementation empty
    }
}
