/*
 * Reacts to a compound button's checked change by writing a preference. The kind chosen at
 * construction decides the action, and only a nonzero kind acts, treating target as a
 * LocationEnabledDialogFragment to reach the preferences.
 */
package chip;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.dialogs.LocationEnabledDialogFragment;
import prefs.AppPreferences;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (kind != 0) {
            SharedPreferences.Editor editor = AppPreferences.getPreferences(((LocationEnabledDialogFragment) target).getContext()).edit();
            // The value is stored inverted, so checking the box writes false to location_message.
            editor.putBoolean("location_message", !isChecked);
            editor.apply();
            return;
        }
    }
}
