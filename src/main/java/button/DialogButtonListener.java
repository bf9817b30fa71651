/*
 * Routes a dialog's yes/no result to the screen that owns it, chosen by the mode fixed at
 * construction. onButtonClicked and onResult are two entry points with the same effect. The rate
 * case writes the dialogs preference and opens the store page from the main activity held by
 * StartupState. The dark mode case reads back dark_mode_type and tells the settings view model to
 * reload. activity is untyped, so each mode casts it and throws ClassCastException on a mismatch.
 */
package button;

import main.StartupState;
import com.obriria.wifimasterpassword.R;
import com.obriria.wifimasterpassword.main.MainActivity;
import com.obriria.wifimasterpassword.settings.SettingsActivity;

import prefs.AppPreferences;

import util.AppUtils;

/**
 * Receives the button result of a dialog. Mode 2 is the rate dialog (activity is the main screen's
 * state holder), mode 4 the no Wi-Fi dialog (the dialog reads activity and does the work itself),
 * and any other mode the dark mode dialog of the settings screen.
 */
public final class DialogButtonListener {

    public final int mode;
    public final Object activity;

    public DialogButtonListener(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

    // Name used by the rate dialog.
    public final void onButtonClicked(boolean ok) {
        onResult(ok);
    }

    public final void onResult(boolean ok) {
        switch (mode) {
            case 2:
                // Rate now opens the store page and stops further asking; Not now asks again later.
                if (ok) {
                    MainActivity mainActivity = ((StartupState) activity).activity;
                    // dialogs is stored before the store page opens, so asking stops even if
                    // opening the page fails.
                    AppPreferences.getPreferences(mainActivity).edit().putBoolean("dialogs", true).apply();
                    AppUtils.openUrl(mainActivity,
                            "https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                }
                break;
            case 4:
                break;
            default:
                // OK has already saved dark_mode_type: show it in the row, and have the caller reload
                // on return so the new mode takes effect.
                if (ok) {
                    SettingsActivity settings = (SettingsActivity) activity;
                    int type = AppPreferences.getPreferences(settings).getInt("dark_mode_type", 0);
                    // E.g. type 1 shows the day text, 2 the night text, and 0 or any other value
                    // the automatic text.
                    settings.binding.mtvDarkMode.setText(type == 1 ? settings.getString(R.string.dark_mode_day)
                            : (type == 2 ? settings.getString(R.string.dark_mode_night)
                            : settings.getString(R.string.dark_mode_automatic)));
                    settings.viewModel.reloadData.setValue(true);
                }
        }
    }
}
