/*
 * Passes false to WifiAdapter, so only results that WifiListAdapter.isProtected reports as open
 * are listed.
 */
package adapter;

import androidx.appcompat.app.AppCompatActivity;

/** The open networks of the older Wi-Fi list. */
public final class OpenWifiAdapter extends WifiAdapter {
    public OpenWifiAdapter(AppCompatActivity activity) {
        super(activity, false);
    }
}
