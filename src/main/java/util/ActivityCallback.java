/*
 * Serves the Wi-Fi list with two callbacks on one object. onResult handles the Wi-Fi dialog answer
 * and does nothing on Cancel. onActivityResult handles the permission answer, which may be a map
 * of per-permission grants or a single Boolean. Both paths only start system screens; nothing is
 * stored between calls.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;

import com.obriria.wifimasterpassword.wifilist.WifiListActivity;

import java.util.Map;

/**
 * Two callbacks of the Wi-Fi list. As a BooleanCallback it is the answer of the Wi-Fi dialog: OK
 * turns Wi-Fi on, or opens the Wi-Fi settings panel where the app may not do that itself. As an
 * activity result it receives the location permission answer: once granted, the location
 * settings open if location is still off.
 */
public final class ActivityCallback implements BooleanCallback, ActivityResultCallback {
    public final WifiListActivity activity;

    public ActivityCallback(WifiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean result) {
        // Cancel leaves Wi-Fi and the screen untouched.
        if (!result) {
            return;
        }
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // From Android 10 on, apps may no longer switch Wi-Fi, and setWifiEnabled returns false.
        if (wifiManager == null || !wifiManager.setWifiEnabled(true)) {
            // API 29 and later get the in-app Wi-Fi panel; older versions get the full Wi-Fi
            // settings screen.
            String action = Build.VERSION.SDK_INT >= 29 ? Settings.Panel.ACTION_WIFI : Settings.ACTION_WIFI_SETTINGS;
            activity.startActivity(new Intent(action));
        }
    }

    /**
     * Handles a map from a multiple-permission request as well as a single Boolean.
     */
    @Override
    public final void onActivityResult(Object result) {
        // The permission request asks for fine and coarse location, and answers each.
        boolean granted = result instanceof Map map ? !map.isEmpty() && !map.containsValue(Boolean.FALSE) : Boolean.TRUE.equals(result);
        // A map counts as granted only when it is non-empty and holds no false: {fine=true,
        // coarse=false} is denied, and an empty map, as from a cancelled request, is denied too.
        if (granted && !AppUtils.isLocationEnabled(activity)) {
            // Uses the activity's own view model, the same one LocationDialogListener passes for
            // this call.
            AppUtils.openLocationSettings(activity, activity.viewModel);
        }
    }
}
