/*
 * Handles clicks on the policy prompt. Action 0 stores the acceptance time and flag, then replaces
 * the current screen with the main screen. Any other action opens the privacy settings on top of
 * the current screen.
 */
package core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obriria.wifimasterpassword.main.MainActivity;
import com.obriria.wifimasterpassword.privacysettings.PrivacySettingsActivity;

import prefs.AppPreferences;

/**
 * The splash screens' policy prompt, as consent.ConsentClickListener: action 0 accepts the policy
 * and opens the main screen; any other value opens the privacy settings.
 */
public class PolicyClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;

    public PolicyClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            // The timestamp is in milliseconds since the epoch; it and the flag are written by two
            // separate apply calls, with the date queued first.
            AppPreferences.getPreferences(activity).edit().putLong("policy_accepted_date", System.currentTimeMillis()).apply();
            AppPreferences.getPreferences(activity).edit().putBoolean("policy_accepted", true).apply();
            activity.startActivity(new Intent(activity, MainActivity.class));
            // finish removes the prompt, so back from the main screen does not return to it; the
            // privacy settings path leaves the prompt open.
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, PrivacySettingsActivity.class));
        }
    }
}
