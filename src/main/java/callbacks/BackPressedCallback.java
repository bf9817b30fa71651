/*
 * Handles system back for many screens with one class, branching on kind. The consent screen exits
 * the whole task, and settings hands off to closeWithResult. The Wi-Fi list first returns to the
 * remembered tab when another tab is selected, so a second back closes it. Every other kind
 * finishes the host; a PreferencesActivity with reloadData set first returns RESULT_OK with
 * reload_data true. host is untyped and cast per kind, so a kind that does not match its host
 * throws ClassCastException.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.tabs.TabLayout;
import com.obriria.wifimasterpassword.preferences.PreferencesActivity;
import com.obriria.wifimasterpassword.settings.SettingsActivity;
import com.obriria.wifimasterpassword.wifilist.WifiListActivity;


/**
 * Back press of every screen; the kind names the screen.
 */
public class BackPressedCallback extends OnBackPressedCallback {
    public final Object host;
    public final int kind;

    public BackPressedCallback(Object host, int kind) {
        // Callbacks made with this constructor start enabled.
        this(host, true, kind);
    }

    public BackPressedCallback(Object host, boolean enabled, int kind) {
        super(enabled);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 2:
                // Consent screen: leave the app without accepting.
                ((Activity) host).finishAffinity();
                return;
            case 9:
                // Settings: the same exit as the Up button, with the reload result.
                ((SettingsActivity) host).closeWithResult();
                return;
            case 11: {
                // Wi-Fi list: like Up, back to the first tab first, then close.
                WifiListActivity activity = (WifiListActivity) host;
                TabLayout.Tab tab = activity.rememberTab;
                if (tab != null) {
                    TabLayout tabLayout = tab.parent;
                    // A tab that belongs to no TabLayout, or that is already selected, falls
                    // through to finish.
                    if (tabLayout != null && tabLayout.getSelectedTabPosition() != tab.getPosition()) {
                        tab.select();
                        return;
                    }
                }
                activity.finish();
                return;
            }
            default:
                // Main (5), key generator and preferences (3), policy (6), privacy settings (7),
                // remove ads (8), speed test (10): close the screen; preferences with its reload result, as Up.
                if (host instanceof PreferencesActivity && ((PreferencesActivity) host).reloadData)
                    ((Activity) host).setResult(Activity.RESULT_OK, new Intent().putExtra("reload_data", true));
                ((Activity) host).finish();
        }
    }
}
