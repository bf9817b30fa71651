/*
 * Handles clicks on the privacy settings screen, choosing one of three actions from the actionId
 * fixed at construction. Action 0 shows a privacy policy dialog, and every other id except 1 shows
 * a delete-app-data dialog. Both dialogs are wired to a ConsentCallback, which starts
 * ClearDataTask only when its first flag is true. Action 1 builds fresh consent request parameters
 * and hands them, with the activity and two callbacks, to the consent information object obtained
 * for the activity.
 */
package privacysettings;

import android.view.View;

import com.google.android.gms.internal.consent_sdk.b3_2;
import com.google.android.gms.internal.consent_sdk.f7_2;
import com.obriria.wifimasterpassword.privacysettings.PrivacySettingsActivity;

import app.ads.AdCallback;
import app.ads.EventDatabaseTask;

import app.dialogs.DeleteAppDataDialogFragment;
import app.dialogs.PrivacyPolicyDialogFragment;

import com.google.android.ump.ConsentRequestParameters;

import util.AppUtils;

// Click listener for the privacy settings screen; behavior is keyed by action ID
public final class PrivacyClickListener implements View.OnClickListener {

    // Which action this listener handles
    public final int actionId;

    // Back-reference to the host activity, used for all state and UI operations
    public final PrivacySettingsActivity activity;

    public PrivacyClickListener(PrivacySettingsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any id other than 0 or 1 reaches the delete dialog; for example, 2 and -1 both do.
        switch (actionId) {
            case 0:
                // Show the privacy selection dialog
                showSelectPrivacyDialog();
                break;
            case 1:
                // Refresh consent information and show the consent form
                requestConsentUpdate();
                break;
            default:
                // Confirm and delete app data
                showDeleteAppDataDialog();
                break;
        }
    }

    private void showSelectPrivacyDialog() {
        int i = PrivacySettingsActivity.DEFAULT_VALUE;
        PrivacyPolicyDialogFragment dialog = new PrivacyPolicyDialogFragment();
        // The listener is attached before posting, so the dialog's result reaches this activity's
        // ConsentCallback.
        dialog.listener = new ConsentCallback(activity);
        AppUtils.postIfAlive(activity, dialog, "dialog_select_privacy");
    }

    private void requestConsentUpdate() {
        int i = PrivacySettingsActivity.DEFAULT_VALUE;
        ConsentRequestParameters params = new ConsentRequestParameters();
        b3_2 consentInfo =
                (b3_2) ((f7_2) com.google.android.gms.internal.consent_sdk.c_2.o(activity).h).c();
        EventDatabaseTask updateCallback =
                new EventDatabaseTask(activity, 0, consentInfo);
        AdCallback callback = new AdCallback(activity);
        consentInfo.c(activity, params, updateCallback, callback);
    }

    private void showDeleteAppDataDialog() {
        int i = PrivacySettingsActivity.DEFAULT_VALUE;
        // Unlike the privacy dialog path, this checks that the activity is alive before building
        // the fragment.
        if (AppUtils.isActivityAlive(activity)) {
            DeleteAppDataDialogFragment dialog = new DeleteAppDataDialogFragment();
            dialog.listener = new ConsentCallback(activity);
            AppUtils.postIfAlive(activity, dialog, "dialog_delete_app_data");
        }
    }
}
