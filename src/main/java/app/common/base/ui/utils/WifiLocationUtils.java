/*
 * Leads the user from the location permission to switching location on. showLocationPermission
 * either requests the permission or goes straight to showLocationDialog. The dialog appears only
 * while location is off and the location_message preference is still true. Accepting sets
 * WifiListActivity.pendingLocationPrompt before opening the system location settings, so the list
 * screen knows to ask again when the user comes back.
 */
package app.common.base.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import com.obriria.wifimasterpassword.WifiListActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.LocationEnabledDialogFragment;
import prefs.AppPreferences;

/**
 * Wi-Fi and location helpers of the older Wi-Fi list (getColor and checkWifiEnabled as UiUtils).
 */
public final class WifiLocationUtils extends UiUtils {

    // asks for the location permission (request 102), or, once granted, for location itself
    public static void showLocationPermission(Activity activity) {
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Fine and coarse location are asked for together; the answer comes back to the
            // activity's permission callback under request code 102.
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 102);
        } else {
            showLocationDialog(activity);
        }
    }

    // The current version's location prompt while location is off and its "do not ask" box unset;
    // OK opens the location settings and asks again on return.
    public static void showLocationDialog(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager is treated like location already on, so no dialog is shown.
        if (manager == null || manager.isLocationEnabled()
                || !AppPreferences.getPrefs(activity).getBoolean("location_message", true)) return;
        LocationEnabledDialogFragment dialog = new LocationEnabledDialogFragment();
        // A false result does nothing; only OK sets the flag and leaves for the settings screen.
        dialog.listener = ok -> {
            if (ok) {
                WifiListActivity.pendingLocationPrompt = true;
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        };
        // The cast throws ClassCastException for a plain Activity, so callers must pass an
        // AppCompatActivity; the tag names the dialog.
        postIfAlive((AppCompatActivity) activity, dialog, "dialog_location_enabled");
    }
}
