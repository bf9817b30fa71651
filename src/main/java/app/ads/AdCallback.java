package app.ads;

import com.google.android.gms.internal.consent_sdk.l;
import com.obriria.wifimasterpassword.R;

import interfaces.OnAdResultListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.FormError;

import consent.FormLoadFailureListener;
import consent.FormLoadSuccessListener;

import util.AppUtils;

/**
 * Routes consent-form loading and the house interstitial's close event back into AdHelper's shared
 * ad state and preferences.
 */
public final class AdCallback implements OnAdResultListener, FormLoadSuccessListener, FormLoadFailureListener {

    public final AppCompatActivity context;

    public AdCallback(AppCompatActivity fragmentActivity) {
        context = fragmentActivity;
    }

    // FormLoadSuccessListener
    @Override
    public void onConsentFormLoaded(l consentForm) {
        consentForm.a(context, new EmptyCallback());
    }

    // FormLoadFailureListener
    @Override
    public void onLoadFailed(FormError loadAdError) {
        AppUtils.showSnackbar(context, R.string.form_not_available);
    }

    // OnAdResultListener
    @Override
    public void onAdClose() {
        // Clears the cached ad and failure flag, then restarts both cooldowns: the in-memory time
        // here and the saved one in markAdShown.
        AdHelper.interstitialAd = null;
        AdHelper.adFailed = false;
        AdHelper.lastAdTime = System.currentTimeMillis();
        AdHelper.markAdShown(context);
    }
}
