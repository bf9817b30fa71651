/*
 * One listener class serves two switches of the preferences screen. Each change saves the switch's
 * state under its key and marks the view model's reloadData as true.
 */
package settings;

import android.widget.CompoundButton;

import com.obriria.wifimasterpassword.preferences.PreferencesActivity;

import prefs.AppPreferences;

/**
 * Kind 0 stores "default_language", any other kind "mac_hide"; both ask the caller to reload.
 */
public final class PreferenceChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final PreferencesActivity activity;

    public PreferenceChangeListener(PreferencesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Kind 0 uses "default_language"; every other value, including negative ones, uses
        // "mac_hide".
        String key = kind == 0 ? "default_language" : "mac_hide";
        // This is the same package-named file AppPreferences uses, reached through the activity's
        // prefsHelper context. apply updates the value in memory at once and saves it in the
        // background.
        AppPreferences.getPreferences(activity.prefsHelper.context).edit().putBoolean(key, isChecked).apply();
        // Set to true on every change, even when a switch is turned back, so one toggle is enough
        // to flag a reload. LiveDataObserver kind 0 copies the value into activity.reloadData.
        activity.viewModel.reloadData.setValue(Boolean.TRUE);
    }
}
