/*
 * Reacts to a successful consent-information update in one of two ways, chosen by type. For the
 * privacy screen, it reads the saved consent status and then loads a consent form with AdCallback
 * as listener, opens the privacy options form, or shows a snackbar. For start-up, it builds a
 * ConsentCallback from the StartupState and either calls its dismissal handler directly or passes
 * it to a form load. Each branch casts the untyped source and payload fields to the types it
 * expects.
 */
package app.ads;

import com.google.android.gms.internal.ads.gd;
import com.google.android.gms.internal.consent_sdk.b3_2;
import com.google.android.gms.internal.consent_sdk.c0_2;
import com.google.android.gms.internal.consent_sdk.c6_2;
import com.google.android.gms.internal.consent_sdk.f7_2;
import com.google.android.gms.internal.consent_sdk.h0_2;
import com.google.android.gms.internal.consent_sdk.p_2;
import com.google.android.gms.internal.consent_sdk.q_2;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.obriria.wifimasterpassword.R;
import com.obriria.wifimasterpassword.main.MainActivity;

import androidx.appcompat.app.AppCompatActivity;



import java.util.Queue;

import main.ConsentCallback;
import main.StartupState;

import util.AppUtils;

/**
 * Consent-update callback. Type selects the branch in onConsentInfoUpdateSuccess: 0 for the privacy screen's
 * consent row, any other for the start-up flow.
 */
public final class EventDatabaseTask implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * An AppCompatActivity when type is 0, or a StartupState for any other type. It is cast
     * without a check, so a mismatch throws ClassCastException.
     */
    public final Object source;
    public final Object payload;
    public final int type;

    public EventDatabaseTask(Object source, int type, Object payload) {
        this.type = type;
        this.source = source;
        this.payload = payload;

    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        switch (type) {
            case 0 -> {
                AppCompatActivity activity = (AppCompatActivity) source;
                b3_2 consentInfo = (b3_2) payload;

                com.google.android.gms.internal.consent_sdk.c_2 consent =
                        com.google.android.gms.internal.consent_sdk.c_2.o(activity);

                // The current state comes from the shared consent_sdk instance, not from payload.
                // formRequired stays false unless current.d() is true and the saved
                // "consent_status" equals 2.
                b3_2 current = (b3_2) ((f7_2) consent.h).c();
                boolean consentStatus = current.d();
                boolean formRequired = false;
                if (consentStatus) {
                    formRequired = current.a.b.getInt("consent_status", 0) == 2;
                }
                // canShowForm already includes formRequired, so the if below in effect tests only
                // canShowForm.
                boolean canShowForm = formRequired && consentInfo.c.c.get() != null;

                if (formRequired && canShowForm) {
                    AdCallback figTaskDBQuery = new AdCallback(activity);
                    gd failureListener = new gd(6);
                    com.google.android.gms.internal.consent_sdk.c_2 consentInformation =
                            com.google.android.gms.internal.consent_sdk.c_2.o(activity);
                    c0_2 tracker = (c0_2) ((f7_2) consentInformation.g).c();
                    ((Queue) tracker.g.get()).add(Long.valueOf(System.currentTimeMillis()));
                    q_2 formHolder = (q_2) ((f7_2) consentInformation.e).c();
                    // AdCallback is passed as the listener. Its handlers show a loaded form on
                    // this activity or show the snackbar.
                    formHolder.a(figTaskDBQuery, failureListener, false);

                } else if (consentInfo.b() == 3) {
                    // A dead activity is skipped, and any RuntimeException from opening the
                    // privacy form is swallowed, so neither case throws out of this callback.
                    try {
                        if (AppUtils.isActivityAlive(activity)) {
                            UserMessagingPlatform.showPrivacyOptionsForm(activity, new EmptyCallback());
                        }
                    } catch (RuntimeException ignored) {
                    }
                } else {
                    // Neither a form load nor the privacy options form applies, so the user is
                    // told the form is not available.
                    AppUtils.showSnackbar(activity, R.string.form_not_available);
                }


            }

            default -> {
                StartupState request = (StartupState) source;
                b3_2 consentInfo = (b3_2) payload;
                // The consent calls below use the MainActivity held by the StartupState as their
                // context.
                MainActivity mainActivity = request.activity;

                ConsentCallback updateCallback = new ConsentCallback(request, consentInfo);
                com.google.android.gms.internal.consent_sdk.c_2 consentInformation =
                        com.google.android.gms.internal.consent_sdk.c_2.o(mainActivity);
                f7_2 variableHolder = (f7_2) consentInformation.h;
                b3_2 info = (b3_2) variableHolder.c();

                // When info.a() is true, the dismissal handler runs at once with a null error and
                // no form is loaded. Otherwise p_2 and c6_2 wrap the same ConsentCallback for the
                // form load.
                if (info.a()) {
                    updateCallback.onConsentFormDismissed(null);
                } else {
                    c0_2 variableHolder2 = (c0_2) ((f7_2) consentInformation.g).c();
                    ((Queue) variableHolder2.i.get()).add(Long.valueOf(System.currentTimeMillis()));
                    q_2 formHolder2 = (q_2) ((f7_2) consentInformation.e).c();
                    h0_2.a();
                    p_2 loadCallback2 = new p_2(mainActivity, updateCallback);
                    c6_2 loadErrorCallback2 = new c6_2(2, updateCallback);

                    // The last argument is true here and false in the privacy-screen branch.
                    formHolder2.a(loadCallback2, loadErrorCallback2, true);
                }
            }
        }
    }


}
