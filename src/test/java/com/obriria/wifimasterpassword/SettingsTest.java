/*
 * Checks the settings screen under a French system locale: switches write to shared preferences at
 * once, the dark-mode dialog stores its choice only on OK, and leaving by Back or Up returns
 * RESULT_OK with reload_data set. The language switch is verified by reading the activity's
 * configuration locale after each click. darkModeTypeGivesNightDayOrSystem tabulates the three
 * stored dark-mode types against both system night states, for DarkModeChecker and for the context
 * AppUtils.applyLocale returns. darkModeDialog and night are helpers: one opens the dialog and
 * presses buttons, the other reads a context's night bit.
 */
package com.obriria.wifimasterpassword;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.widget.TextView;

import com.obriria.wifimasterpassword.privacysettings.PrivacySettingsActivity;
import com.obriria.wifimasterpassword.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import prefs.AppPreferences;
import util.AppUtils;
import util.DarkModeChecker;

/** The settings screen (system language French). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class SettingsTest {
    private final SharedPreferences prefs = AppPreferences.getPrefs(RuntimeEnvironment.getApplication());

    private static boolean night(Context context) {
        // uiMode packs several fields, so masking with UI_MODE_NIGHT_MASK isolates the night bits
        // before comparing.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Picks an option of the dark-mode dialog and presses OK or Cancel. */
    private static void darkModeDialog(SettingsActivity settings, int option, int button) {
        settings.findViewById(R.id.llDarkMode).performClick();
        // Idling shows the dialog before getLatestDialog is read.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        dialog.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        // Both OK and Cancel must close the dialog.
        assertFalse(dialog.isShowing());
    }

    /** The main screen's reload on this result: MainScreenTest. */
    @Test
    public void changedSettingsAreStoredAndAskForAReload() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.swMacHide).performClick();
        assertTrue(prefs.getBoolean("mac_hide", false));
        darkModeDialog(settings, R.id.rbNight, R.id.mbOk);
        // Night is stored as 2.
        assertEquals(2, prefs.getInt("dark_mode_type", 0));
        assertEquals(settings.getString(R.string.dark_mode_night),
                ((TextView) settings.findViewById(R.id.mtvDarkMode)).getText().toString());
        // With type 2 stored, dark mode is on whatever the system setting is.
        assertTrue(DarkModeChecker.isDarkMode(settings));
        darkModeDialog(settings, R.id.rbDay, R.id.mbCancel);
        // Cancel keeps the stored 2 even though Day was clicked in the dialog.
        assertEquals(2, prefs.getInt("dark_mode_type", 0));

        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // reload_data is true here because both mac_hide and the dark mode changed during this
        // visit.
        assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("reload_data", false));
    }

    @Test
    public void languageSwitchAndPolicyRow() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        controller.get().findViewById(R.id.swDefaultLang).performClick();
        // The switch can change the activity's configuration, so every later check reads the
        // activity again through controller.get() after idling.
        ShadowLooper.idleMainLooper();
        assertTrue(prefs.getBoolean("default_language", false));
        // With default_language on, the screen uses English even though the system language is
        // French.
        assertEquals("en", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Off again: the screens follow the system language.
        controller.get().findViewById(R.id.swDefaultLang).performClick();
        ShadowLooper.idleMainLooper();
        SettingsActivity settings = controller.get();
        assertEquals("fr", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());

        settings.findViewById(R.id.llPolicy).performClick();
        // Shared.next returns the class name of the screen the row started.
        assertEquals(PrivacySettingsActivity.class.getName(), Shared.next(settings));
        // Up leaves with the reload the change asked for.
        settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(settings.isFinishing());
        // The language change alone is enough to set reload_data.
        assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("reload_data", false));
    }

    @Test
    public void darkModeTypeGivesNightDayOrSystem() {
        Context context = RuntimeEnvironment.getApplication();
        for (boolean systemNight : new boolean[]{false, true}) {
            // The leading + adds the night qualifier to the French configuration instead of
            // replacing it.
            RuntimeEnvironment.setQualifiers(systemNight ? "+night" : "+notnight");
            for (int type = 0; type <= 2; type++) {
                prefs.edit().putInt("dark_mode_type", type).commit();
                // Type 0 follows the system and types 1 and 2 force day and night; for example, a
                // night system with type 1 expects false.
                boolean expected = type == 0 ? systemNight : type == 2;
                assertEquals("type " + type, expected, DarkModeChecker.isDarkMode(context));
                // The context returned by applyLocale must carry the same night bit that
                // isDarkMode reports.
                assertEquals("type " + type, expected, night(AppUtils.applyLocale(context)));
            }
        }
    }
}
