package app.dialogs;

import android.view.View;

/**
 * Routes the clicks of the buttons in the WifiEnabledDialog ("OK" and "Cancel")
 * back to the owning dialog, which keeps the listener and the dismiss logic.
 */
public final class WifiEnabledClickListener implements View.OnClickListener {

    public final int mode;

    public final WifiEnabledDialog owner;

    public WifiEnabledClickListener(final WifiEnabledDialog owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Dispatches the click according to the button that received it: "OK" (true) or
     * "Cancel" (false).
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(final View view) {
        // Mode 0 is the OK button and reports true. Every other mode, including 1 for Cancel,
        // reports false. The dialog is dismissed on both paths, even with no listener.
        switch (mode) {
            case 0:
                if (owner.listener != null) {
                    owner.listener.onResult(true);
                }
                owner.dismiss();
                break;
            default:
                if (owner.listener != null) {
                    owner.listener.onResult(false);
                }
                owner.dismiss();
                break;
        }
    }
}
