/*
 * Handles the policy row of the preferences screen. On a click it starts PrivacySettingsActivity,
 * using the preferences activity both as the Context for the Intent and as the caller, so the new
 * screen goes on top of the settings in the back stack.
 */
package settings;

import android.content.Intent;
import android.view.View;

import com.obriria.wifimasterpassword.preferences.PreferencesActivity;
import com.obriria.wifimasterpassword.privacysettings.PrivacySettingsActivity;

/** The policy row of PreferencesActivity: opens the privacy settings. */
public final class BackClickListener implements View.OnClickListener {
    public final PreferencesActivity activity;

    public BackClickListener(PreferencesActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivacySettingsActivity.class));
    }
}
