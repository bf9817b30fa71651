// Stands in for UMP's ConsentInformation implementation (b3_2): an update succeeds, consent is not required, ads may be requested, no form is available.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class b3_2 extends zzj {
    /** Status values of ConsentInformation. */
    public static final int NOT_REQUIRED = 1;

    public final Store a;
    /** The form loader; its loaded form stays empty. */
    public final q_2 c;

    b3_2(Context context, q_2 forms) {
        a = new Store(context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE));
        c = forms;
    }

    /** requestConsentInfoUpdate: the update succeeds at once with status NOT_REQUIRED. */
    public void c(Activity activity, ConsentRequestParameters params,
                  ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
                  ConsentInformation.OnConsentInfoUpdateFailureListener onFailure) {
        // This stub never uses params or onFailure and never leaves the calling thread. UMP's
        // requestConsentInfoUpdate contacts its server and can call the failure listener.
        a.b.edit().putInt("consent_status", NOT_REQUIRED).apply();
        onSuccess.onConsentInfoUpdateSuccess();
    }

    /** canRequestAds */
    public boolean a() {
        return canRequestAds();
    }

    /** getConsentStatus */
    public int b() {
        return a.b.getInt("consent_status", 0);
    }

    /** True once an update has been stored. */
    public boolean d() {
        return a.b.contains("consent_status");
    }

    /** The stored consent state. */
    public static final class Store {
        public final SharedPreferences b;

        Store(SharedPreferences b) {
            this.b = b;
        }
    }
}
