/*
 * Runs once the consent form is dismissed. It stores whether ads may be requested, may queue a
 * user vote dialog, and starts ad setup when ads are still pending and allowed. It reads counters
 * that StartupTask kind 0 keeps in AppPreferences, such as app_open_times, and hands ad work to
 * StartupTask kinds 2 and 3.
 */
package main;

import android.content.SharedPreferences;

import com.google.android.gms.internal.consent_sdk.b3_2;
import com.obriria.wifimasterpassword.main.MainActivity;

import app.ads.AdHelper;
import app.dialogs.UserVoteDialog;
import app.ads.RewardedAdState;
import button.DialogButtonListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import prefs.AppPreferences;
import util.AppUtils;

public final class ConsentCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final StartupState owner;
    public final b3_2 consentInfo;

    public ConsentCallback(StartupState owner, b3_2 consentInfo) {
        this.owner = owner;
        this.consentInfo = consentInfo;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // The result comes from the consent info whatever formError holds, so a failed or errored
        // form still records the current value.
        boolean canRequestAds = this.consentInfo.a();
        StartupState owner = this.owner;
        SharedPreferences.Editor edit = AppPreferences.getPreferences(owner.preferences.context).edit();
        edit.putBoolean("can_request_ads", canRequestAds);
        edit.apply();
        MainActivity mainActivity = owner.activity;
        int openTimes = AppPreferences.getPreferences(mainActivity).getInt("app_open_times", 0);
        boolean dialogsShown = AppPreferences.getPreferences(mainActivity).getBoolean("dialogs", false);
        // The vote dialog is considered only after at least one counted open, and only while the
        // dialogs flag is unset.
        if (openTimes > 0 && !dialogsShown) {
            AppPreferences.getPreferences(mainActivity).getBoolean("purchase", false);
            boolean purchased = true;
            if (!purchased && !AdHelper.shouldShowBanner(mainActivity) && openTimes % 3 == 0 && AppPreferences.getPreferences(mainActivity).getInt("app_used_days", 0) >= 1) {
                UserVoteDialog userVoteDialog = new UserVoteDialog();
                userVoteDialog.listener = new DialogButtonListener(2, owner);
                AppUtils.postIfAlive(mainActivity, userVoteDialog, "dialog_user_vote");
            }
        }
        // adsPending starts true in MainViewModel, and StartupTask kind 3 sets it false. This
        // block can therefore start ads only until that task has run.
        if (owner.viewModel.adsPending.getValue() && canRequestAds) {
            boolean showBanner = AdHelper.shouldShowBanner(mainActivity);
            boolean showInterstitial = AdHelper.shouldShowInterstitial(mainActivity);
            boolean loadAds = RewardedAdState.shouldLoadAds(mainActivity);
            boolean anyAds = showBanner || showInterstitial || loadAds;
            AppPreferences.getPreferences(mainActivity).getInt("times_banner_ad", 0);
            AppPreferences.getPreferences(mainActivity).getInt("times_interstitial_ad", 0);
            AppPreferences.getPreferences(mainActivity).getInt("times_load_ad", 0);
            if (anyAds) {
                // Kind 2 initializes the ads SDK and kind 3 loads the banner; they are passed to
                // AppUtils.runInBackground in that order.
                AppUtils.runInBackground(new StartupTask(owner, 2), new StartupTask(owner, 3));
            }
        }
    }
}
