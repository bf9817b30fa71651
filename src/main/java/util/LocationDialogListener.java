/*
 * Handles OK on the location dialog of the Wi-Fi list. While either the fine or the coarse
 * location permission is missing, it requests both through the given launcher, and the answer goes
 * to that launcher's callback. Once both are held, it opens the location settings through AppUtils
 * with the given view model.
 */
package util;

import android.Manifest;
import android.content.pm.PackageManager;

import com.obriria.wifimasterpassword.wifilist.WifiListActivity;

import app.dialogs.WifiStateViewModel;
import androidx.activity.result.ActivityResultLauncher;

/**
 * OK on the location dialog: asks for the location permissions while one is missing, otherwise
 * opens the location settings. Cancel only closes the dialog.
 */
public final class LocationDialogListener implements LocationCallback {
    public final WifiListActivity activity;
    public final ActivityResultLauncher launcher;
    public final WifiStateViewModel model;

    public LocationDialogListener(WifiListActivity activity, ActivityResultLauncher launcher, WifiStateViewModel model, int mode) {
        this.activity = activity;
        this.launcher = launcher;
        this.model = model;
    }

    @Override
    public final void onResult(boolean result) {
        if (!result) {
            return;
        }
        // Both permissions are needed: AppUtils.isLocationEnabled checks fine and coarse.
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Requests both permissions even when only one is missing, so the answer always covers
            // the pair.
            launcher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        } else {
            // Reached only when both permissions are already granted.
            AppUtils.openLocationSettings(activity, model);
        }
    }
}
