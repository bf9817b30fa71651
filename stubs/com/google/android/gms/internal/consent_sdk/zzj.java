// Stands in for UMP's ConsentInformation implementation under its older name (zzj): consent is never required, so ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

public class zzj implements ConsentInformation {
    /**
     * This stub returns true even before any update. In UMP this is true only once the consent
     * status is NOT_REQUIRED or OBTAINED.
     */
    public boolean canRequestAds() {
        return true;
    }
}
