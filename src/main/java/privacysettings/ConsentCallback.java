package privacysettings;

import util.DataCleanupTask;

import com.obriria.wifimasterpassword.privacysettings.PrivacySettingsActivity;

import util.AppUtils;

// Callback invoked by the privacy dialogs after the user confirms a choice
public final class ConsentCallback {

    // Back-reference to the host activity, used for cleanup operations
    public final PrivacySettingsActivity activity;

    public ConsentCallback(PrivacySettingsActivity activity) {
        this.activity = activity;
    }

    // Called by the dialog with the user's choices; clears the selected data in the background when confirmed.
    public void onConsentChanged(boolean consentAdsPersonalization,
                                 boolean removeSharedPreferences,
                                 boolean removeWebPlatform) {

        int i = PrivacySettingsActivity.DEFAULT_VALUE;
        // Nothing is cleared unless the first flag is true; the other two then choose
        // independently what ClearDataTask wipes.
        if (consentAdsPersonalization) {
            PrivacySettingsActivity activity = this.activity;
            // A choice made after the activity is gone is dropped without running any task.
            if (AppUtils.isActivityAlive(activity)) {
                AppUtils.runInBackground(
                        new ClearDataTask(activity, removeSharedPreferences, removeWebPlatform),
                        new DataCleanupTask(12, activity));
            }
        }
    }
}
