/*
 * Erases app data chosen by two flags. The first wipes every shared preference and the database
 * through DatabaseProvider. The second wipes all WebView storage and cookies. The preference step
 * runs first, so it has already happened if the web step ends early.
 */
package privacysettings;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import com.obriria.wifimasterpassword.privacysettings.PrivacySettingsActivity;

import database.DatabaseProvider;
import prefs.AppPreferences;

public final class ClearDataTask implements Runnable {

    // Back-reference to the host activity, used to access prefsManager and packageManager
    public final PrivacySettingsActivity activity;

    // When true, the app's shared preferences and stored data are cleared
    public final boolean clearPreferences;

    // When true, the WebView storage and cookies are cleared
    public final boolean clearWebData;

    public ClearDataTask(PrivacySettingsActivity activity,
                         boolean removeSharedPreferences,
                         boolean removeWebPlatform) {
        this.activity = activity;
        this.clearPreferences = removeSharedPreferences;
        this.clearWebData = removeWebPlatform;
    }

    @Override
    public final void run() {
        PrivacySettingsActivity activity = this.activity;

        if (clearPreferences) {
            SharedPreferences prefs = AppPreferences.getPreferences(activity.prefsManager.context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            // apply empties the in-memory preferences at once and writes the change to disk
            // asynchronously.
            editor.apply();

            DatabaseProvider.getInstance(activity).clearAll();
        } else {
            int i = PrivacySettingsActivity.DEFAULT_VALUE;
        }

        if (clearWebData) {
            try {
                // Web data is cleared only when the WebView package named here is installed; a
                // missing package or null info ends run without touching storage or cookies.
                PackageInfo webViewPackageInfo =
                        activity.getPackageManager().getPackageInfo("com.google.android.webview", 0);
                if (webViewPackageInfo == null) {
                    return;
                }
            } catch (PackageManager.NameNotFoundException e) {
                return;
            }

            WebStorage.getInstance().deleteAllData();
            // A null callback means the removal result is not reported; flush then writes the
            // cookie store to persistent storage.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }
    }
}
