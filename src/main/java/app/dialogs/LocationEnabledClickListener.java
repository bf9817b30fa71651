/*
 * Reports the location dialog's button press: mode 0 sends true to the dialog's listener and any
 * other mode sends false, then the dialog is dismissed in both cases.
 */
package app.dialogs;

import android.view.View;

public final class LocationEnabledClickListener implements View.OnClickListener {

    public final int mode;
    public final LocationEnabledDialogFragment dialog;

    public LocationEnabledClickListener(LocationEnabledDialogFragment context, int i) {
        this.mode = i;
        dialog = context;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                var listener0 = dialog.listener;
                // With a null listener the report is skipped, but the dialog still closes.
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
