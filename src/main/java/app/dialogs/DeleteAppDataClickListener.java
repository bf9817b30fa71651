/*
 * Reports the delete-app-data dialog's outcome through its ConsentCallback, then dismisses the
 * dialog. Mode 0 is cancel and reports all flags false. Any other mode reads both check boxes and
 * reports them.
 */
package app.dialogs;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import privacysettings.ConsentCallback;

public final class DeleteAppDataClickListener implements View.OnClickListener {

    public final int mode;
    public final DeleteAppDataDialogFragment dialog;

    public DeleteAppDataClickListener(DeleteAppDataDialogFragment context, int i) {
        this.mode = i;
        dialog = context;
    }

    @Override
    public final void onClick(View v) {
        // DeleteAppDataDialogFragment binds mode 0 to the cancel button and mode 1 to OK.
        switch (mode) {
            case 0:
                ConsentCallback listener = dialog.listener;
                if (listener != null) {
                    listener.onConsentChanged(false, false, false);
                }
                dialog.dismiss();
                break;
            default:
                // The check boxes are read at click time; no other code keeps their state.
                boolean cacheFileChecked = ((MaterialCheckBox) dialog.binding.cacheCheck).isChecked();
                boolean preferencesAndDatabase = ((MaterialCheckBox) dialog.binding.prefAndDbCheck).isChecked();
                // The first flag is true when at least one box is ticked. Cache only gives (true,
                // false, true), and neither box gives (false, false, false).
                boolean isChecked = cacheFileChecked || preferencesAndDatabase;
                ConsentCallback listener2 = dialog.listener;
                if (listener2 != null) {
                    // Argument order is: either box ticked, the preferences-and-database box, then
                    // the cache box. With both ticked this gives (true, true, true).
                    listener2.onConsentChanged(isChecked, preferencesAndDatabase, cacheFileChecked);
                }
                dialog.dismiss();
        }
    }
}
