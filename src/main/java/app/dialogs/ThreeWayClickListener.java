/*
 * Forwards a button press in SpeedTestNotConnectedDialog to handleResult with a fixed flag triple,
 * then dismisses the dialog. Mode 0 gives (true, true, false), mode 1 gives (true, false, true),
 * and any other mode gives (false, false, false).
 */
package app.dialogs;

import android.view.View;

public final class ThreeWayClickListener implements View.OnClickListener {

    public final int mode;
    public final SpeedTestNotConnectedDialog dialog;

    public ThreeWayClickListener(SpeedTestNotConnectedDialog context, int i) {
        this.mode = i;
        dialog = context;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // In every mode, handleResult runs before dismiss.
                dialog.handleResult(true, true, false);
                dialog.dismiss();
                break;
            case 1:
                dialog.handleResult(true, false, true);
                dialog.dismiss();
                break;
            default:
                dialog.handleResult(false, false, false);
                dialog.dismiss();
        }
    }
}
