/*
 * Writes a settings switch to the shared preferences and marks the view model so the calling
 * screen reloads. Kind 0 stores "default_language" and then recreates the activity. Any other kind
 * stores "mac_hide" without recreating, because the flag only changes what later Wi-Fi lists show.
 */
package settings;

import android.widget.CompoundButton;

import com.obriria.wifimasterpassword.settings.SettingsActivity;

import prefs.AppPreferences;

/**
 * Kind 0 is the default language switch, any other kind the MAC hiding switch.
 */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsToggleListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so the recreate below already reads the new value.
                AppPreferences.getPrefs(activity.preferencesManager.context).edit()
                        .putBoolean("default_language", isChecked).apply();
                // Set before recreate() so the flag outlives the screen in the view model and the
                // caller still reloads.
                activity.viewModel.reloadData.setValue(true);
                // Recreated so attachBaseContext applies the new locale to this screen too.
                activity.recreate();
                break;
            default:
                AppPreferences.getPrefs(activity.preferencesManager.context).edit()
                        .putBoolean("mac_hide", isChecked).apply();
                // No recreate here: hiding the MAC affects other screens' lists, not this screen's
                // resources.
                activity.viewModel.reloadData.setValue(true);
                break;
        }
    }
}
