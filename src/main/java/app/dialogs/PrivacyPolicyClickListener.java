/*
 * OK (mode 0) stores the dialog's privacyMode under "privacy_mode" and opens that policy. Any
 * other mode calls openPolicy with fromPolicy false, which opens nothing. Both paths then dismiss
 * the dialog.
 */
package app.dialogs;

import android.view.View;

import prefs.AppPreferences;

public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final int mode;
    public final PrivacyPolicyDialogFragment dialog;

    public PrivacyPolicyClickListener(PrivacyPolicyDialogFragment context, int i) {
        this.mode = i;
        dialog = context;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                AppPreferences appPreferences = dialog.prefs;
                int privacyType = dialog.privacyMode;
                // The value is saved before openPolicy reads the same privacyMode, so the stored
                // choice and the opened page always match.
                AppPreferences.getPreferences(appPreferences.context).edit().putInt("privacy_mode", privacyType).apply();
                dialog.openPolicy(dialog.privacyMode, true);
                dialog.dismiss();
                break;
            default:
                dialog.openPolicy(-1, false);
                dialog.dismiss();
        }
    }
}
