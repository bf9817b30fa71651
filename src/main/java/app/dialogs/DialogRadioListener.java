/*
 * Tracks the pending radio choice for two dialogs. Mode 0 casts the target to
 * DarkModeDialogFragment and sets its darkModeType. Any other mode casts it to
 * PrivacyPolicyDialogFragment and sets its privacyMode.
 */
package app.dialogs;

import android.widget.RadioGroup;

import com.obriria.wifimasterpassword.R;

import androidx.fragment.app.DialogFragment;

public final class DialogRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final int mode;
    public final DialogFragment target;

    public DialogRadioListener(DialogFragment context, int i) {
        this.mode = i;
        target = context;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkId) {
        switch (mode) {
            case 0:
                // The mode must match the fragment passed in, or this cast throws
                // ClassCastException.
                final var target0 = (DarkModeDialogFragment) target;
                if (checkId == R.id.rbDay) {
                    target0.darkModeType = 1;
                } else if (checkId == R.id.rbNight) {
                    target0.darkModeType = 2;
                } else {
                    // Any other id, rbAutomatic included, maps to 0.
                    target0.darkModeType = 0;
                }
                break;
            default:
                final var target1 = (PrivacyPolicyDialogFragment) target;
                // An id other than rbWeb or rbLocal leaves privacyMode unchanged.
                if (checkId == R.id.rbWeb) {
                    target1.privacyMode = 0;
                } else if (checkId == R.id.rbLocal) {
                    target1.privacyMode = 1;
                }
        }
    }
}
