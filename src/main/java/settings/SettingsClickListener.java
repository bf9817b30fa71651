/*
 * Handles the taps on two rows of the settings screen; the kind given at construction picks the
 * action. The dark mode row builds a DarkModeDialogFragment, gives it a DialogButtonListener in
 * mode 0 bound to the same activity, and hands it to AppUtils.postIfAlive. Any other kind starts
 * PrivacySettingsActivity. Nothing is kept between taps.
 */
package settings;

import android.content.Intent;
import android.view.View;

import com.obriria.wifimasterpassword.privacysettings.PrivacySettingsActivity;
import com.obriria.wifimasterpassword.settings.SettingsActivity;

import app.dialogs.DarkModeDialogFragment;
import button.DialogButtonListener;
import util.AppUtils;

/**
 * Kind 0 is the dark mode row, any other kind the privacy row.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DarkModeDialogFragment dialog = new DarkModeDialogFragment();
                // Mode 0: on OK the listener shows the new mode in the row and asks for a reload.
                dialog.listener = new DialogButtonListener(0, activity);
                // Passed to AppUtils.postIfAlive under the tag "dialog_dark_mode" instead of being
                // shown directly.
                AppUtils.postIfAlive(activity, dialog, "dialog_dark_mode");
                break;
            default:
                // Every kind other than 0 lands here, so a new row kind needs its own case above.
                activity.startActivity(new Intent(activity, PrivacySettingsActivity.class));
                break;
        }
    }
}
