package app.dialogs;

import android.view.View;

/**
 * Routes the clicks of the buttons in the UserVoteDialog ("Rate now" and "Not now") back to the
 * owning dialog, which keeps the listener and the dismiss logic.
 */
public final class VoteDialogClickListener implements View.OnClickListener {

    public final int mode;

    public final UserVoteDialog owner;

    public VoteDialogClickListener(final UserVoteDialog owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Dispatches the click according to the button that received it: "Rate now" (true) or
     * "Not now" (false).
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(final View view) {
        // Mode 0 is the Not now button and reports false. Every other mode, including 1 for Rate
        // now, reports true. Both paths dismiss the dialog, even when no listener is set.
        switch (mode) {
            case 0:
                if (owner.listener != null) {
                    owner.listener.onButtonClicked(false);
                }
                owner.dismiss();
                break;
            default:
                if (owner.listener != null) {
                    owner.listener.onButtonClicked(true);
                }
                owner.dismiss();
                break;
        }
    }
}
