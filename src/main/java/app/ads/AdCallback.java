/*
 * Handles consent-form results and the closing of an ad for one activity. A loaded consent form is
 * shown on that activity. A failure to load the form or to update consent shows the same "form not
 * available" snackbar. When an ad closes, the callback clears the cached interstitial and the
 * failure flag in AdHelper's shared static state, and restarts the cooldown through markAdShown.
 */
package app.ads;

import com.obriria.wifimasterpassword.R;

import interfaces.OnAdResultListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import util.AppUtils;

public final class AdCallback implements OnAdResultListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final AppCompatActivity context;

    public AdCallback(AppCompatActivity fragmentActivity) {
        context = fragmentActivity;
    }

    // OnConsentFormLoadSuccessListener
    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        consentForm.show(context, new EmptyCallback());
    }

    // OnConsentFormLoadFailureListener
    @Override
    public void onConsentFormLoadFailure(FormError loadAdError) {
        AppUtils.showSnackbar(context, R.string.form_not_available);
    }

    // OnConsentInfoUpdateFailureListener: the same snackbar
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        onConsentFormLoadFailure(formError);
    }

    // OnAdResultListener
    @Override
    public void onAdClose() {
        // Clearing the cached ad and adFailed lets maybeLoadInterstitial request a new
        // interstitial on a later user action, because its load gate needs both to be cleared.
        AdHelper.interstitialAd = null;
        AdHelper.adFailed = false;
        AdHelper.lastAdTime = System.currentTimeMillis();
        AdHelper.markAdShown(context);
    }
}
