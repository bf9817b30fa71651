/*
 * Every accessor opens the same private preferences file, named by the package name, so all the
 * getters return one shared file. Instance methods open it through the stored context. The static
 * isAdFree and isDarkTheme instead use the static preferences field, which is only set once an
 * AppPreferences has been constructed. Writes use apply, which updates the in-memory values at
 * once and saves to disk in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, named after the package. Every screen reads and writes its
 * values through here (the other-version screens open the same file directly).
 */
public class AppPreferences {
    // Key of the "ads removed" purchase flag, written by billing.BillingManager.
    public static final String REMOVE_ADS = "remove_ads";

    // Set by the constructor, for callers that read the file without a context.
    public static SharedPreferences preferences;

    public final Context context;

    public AppPreferences(Context context) {
        this.context = context;
        // Every construction assigns the same package-named file, so it does not matter which
        // instance was created last.
        preferences = getPrefs(context);
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * This and the next two methods are plain aliases of getPrefs.
     */
    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences get(Context context) {
        return getPrefs(context);
    }

    public boolean isAdsRemoved() {
        return getPrefs(context).getBoolean(REMOVE_ADS, false);
    }

    /**
     * Premium means exactly that ads are removed; there is no separate flag.
     */
    public boolean isPremium() {
        return isAdsRemoved();
    }

    // Stores the purchase result; the billing code calls it.
    public void setAdsRemoved(boolean removed) {
        getPrefs(context).edit().putBoolean(REMOVE_ADS, removed).apply();
    }

    /**
     * Needs an AppPreferences to have been constructed first, because until then the static
     * preferences field is null.
     */
    public static boolean isAdFree() {
        return preferences.getBoolean(REMOVE_ADS, false);
    }

    // The older screens keep the theme choice as a plain boolean.
    public static boolean isDarkTheme() {
        // Defaults to false when the key has never been written.
        return preferences.getBoolean("dark_mode", false);
    }

    // Whether a full-screen ad is on screen; written only, nothing reads it back yet.
    public void setAdShowing(boolean showing) {
        getPrefs(context).edit().putBoolean("ad_showing", showing).apply();
    }

    public void setActive(boolean active) {
        // Writes the same "ad_showing" key as setAdShowing.
        setAdShowing(active);
    }

    public void saveConnectionType(int type) {
        // Stores any int without a range check.
        getPrefs(context).edit().putInt("download_connection_type", type).apply();
    }
}
