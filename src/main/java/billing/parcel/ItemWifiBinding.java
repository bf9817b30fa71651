/*
 * Wraps one item_wifi row. inflate creates the LinearLayout root without attaching it to the
 * parent. The constructor then looks up the icon and the four text views under that root once, so
 * a holder can set SSID, signal, security and MAC without repeated lookups.
 */
package billing.parcel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.obriria.wifimasterpassword.R;

/**
 * Views of one row of the Wi-Fi list (layout item_wifi).
 */
public final class ItemWifiBinding {
    public final LinearLayout root;
    public final ImageView ivWifi;
    public final MaterialTextView tvSsid;
    public final MaterialTextView tvSignal;
    public final MaterialTextView tvSecurity;
    public final MaterialTextView tvMac;

    public ItemWifiBinding(LinearLayout root) {
        this.root = root;
        ivWifi = root.findViewById(R.id.ivWifi);
        tvSsid = root.findViewById(R.id.tvSsid);
        tvSignal = root.findViewById(R.id.tvSignal);
        tvSecurity = root.findViewById(R.id.tvSecurity);
        tvMac = root.findViewById(R.id.tvMac);
    }

    public static ItemWifiBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the RecyclerView adds the row itself; the cast throws if the
        // layout's root is not a LinearLayout.
        return new ItemWifiBinding((LinearLayout) inflater.inflate(R.layout.item_wifi, parent, false));
    }
}
