// Stands in for a renamed GMA/UMP no-op listener (gd): a consent failure listener that does nothing.
package com.google.android.gms.internal.ads;

import com.google.android.ump.FormError;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class gd implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public gd(int kind) {
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
    }
}
