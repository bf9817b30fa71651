/*
 * Handles clicks on the consent screen, with the behaviour chosen by the action code set at
 * construction. Code 0 records that the policy was accepted and moves on to the main screen; any
 * other code opens privacy settings.
 */
package consent;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obriria.wifimasterpassword.consent.ConsentActivity;
import com.obriria.wifimasterpassword.main.MainActivity;
import com.obriria.wifimasterpassword.privacysettings.PrivacySettingsActivity;

import prefs.AppPreferences;

public final class ConsentClickListener implements View.OnClickListener {
    public final int action;
    public final ConsentActivity activity;

    public ConsentClickListener(ConsentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                //store the acceptance of the policy and open the main screen
                long timestamp = System.currentTimeMillis();
                // The acceptance time in epoch milliseconds and the accepted flag are written
                // through two separate editors, each saved with an asynchronous apply.
                SharedPreferences.Editor editor = AppPreferences.getSharedPreferences(activity.preferences.context).edit();
                editor.putLong("policy_accepted_date", timestamp).apply();
                SharedPreferences.Editor editor1 = AppPreferences.getSharedPreferences(activity.preferences.context).edit();
                editor1.putBoolean("policy_accepted", true).apply();
                activity.startActivity(new Intent(this.activity, MainActivity.class));
                // Finishing takes the consent screen off the back stack, so pressing back on the
                // main screen does not come back here.
                activity.finish();
                break;
            default:
                // The consent screen is not finished here, so the user comes back to it from
                // privacy settings.
                activity.startActivity(new Intent(activity, PrivacySettingsActivity.class));
                break;
        }
    }
}
