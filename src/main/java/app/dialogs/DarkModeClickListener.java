/*
 * Handles the two buttons of the dark mode dialog. Mode 0 saves the dialog's pending darkModeType
 * under "dark_mode_type". Both modes then report to the dialog's listener, true for mode 0 and
 * false otherwise, and dismiss the dialog.
 */
package app.dialogs;

import android.view.View;

import prefs.AppPreferences;

public final class DarkModeClickListener implements View.OnClickListener {

    public final int mode;
    public final DarkModeDialogFragment dialog;

    public DarkModeClickListener(DarkModeDialogFragment context, int i) {
        this.mode = i;
        dialog = context;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 0 acts as cancel, so the stored preference stays as it was.
        switch (mode) {
            case 0:
                AppPreferences appPreferences = dialog.prefs;
                // This is the last value DialogRadioListener set, or the value read in
                // onCreateDialog if the user never changed the selection.
                int darkModeType = dialog.darkModeType;
                AppPreferences.getPreferences(appPreferences.context).edit().putInt("dark_mode_type", darkModeType).apply();
                var listener0 = dialog.listener;
                if (listener0 != null) {
                    listener0.onResult(true);
                }
                dialog.dismiss();
                break;
            default:
                var listener1 = dialog.listener;
                if (listener1 != null) {
                    listener1.onResult(false);
                }
                dialog.dismiss();
        }
    }
}
