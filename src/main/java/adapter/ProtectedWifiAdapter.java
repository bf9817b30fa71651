/*
 * Passes true to WifiAdapter, so only results that WifiListAdapter.isProtected reports as
 * protected are listed.
 */
package adapter;

import androidx.appcompat.app.AppCompatActivity;

/** The protected networks of the older Wi-Fi list. */
public final class ProtectedWifiAdapter extends WifiAdapter {
    public ProtectedWifiAdapter(AppCompatActivity activity) {
        super(activity, true);
    }
}
