/*
 * Fills one page of the Wi-Fi list with scan results of a single kind. WifiLoadTask passes fresh
 * results to update on the main thread; update keeps only the matching kind, sorts them and
 * refreshes both the rows and the empty-state views. Each Holder keeps the ScanResult it last
 * showed, and a tap turns that result into a WifiNetwork extra for KeyGeneratorActivity, with the
 * MAC left out when hideMac is set.
 */
package wifilist;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obriria.wifimasterpassword.R;
import com.obriria.wifimasterpassword.keygenerator.KeyGeneratorActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import billing.parcel.ItemWifiBinding;
import model.WifiNetwork;
import util.AppUtils;
import util.DarkModeChecker;

/**
 * Scan results of one kind: type 1 the protected networks, type 0 the open ones, strongest first.
 * While the list is empty the page shows its empty-state views instead. A tap opens the key
 * generator for that network.
 */
public final class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.Holder> {
    public final FragmentActivity activity;
    public final LinearLayout llWifList;
    public final MaterialTextView mtvWifiList;
    /**
     * The list passed in by the caller is used as is and cleared by update, so the caller must not
     * depend on its contents afterwards.
     */
    public final ArrayList<ScanResult> items;
    public final int type;
    /**
     * Fixed at construction, so a changed "mac_hide" setting only applies to a new adapter.
     */
    public final boolean hideMac;

    public WifiListAdapter(FragmentActivity activity, LinearLayout llWifList, MaterialTextView mtvWifiList, ArrayList items,
                           int type, boolean hideMac) {
        this.activity = activity;
        this.llWifList = llWifList;
        this.mtvWifiList = mtvWifiList;
        this.items = items;
        this.type = type;
        this.hideMac = hideMac;
        // The empty-state text is chosen once here, and the views are shown at once because the
        // list may start empty.
        mtvWifiList.setText(type == 1 ? R.string.wifi_list_empty_protected : R.string.wifi_list_empty_open);
        showEmptyState();
    }

    public static boolean isProtected(ScanResult result) {
        // Capability strings look like "[WPA2-PSK-CCMP][ESS]", which counts as protected; "[ESS]"
        // alone is open. A null string is treated as open.
        String caps = result.capabilities == null ? "" : result.capabilities;
        return caps.contains("WEP") || caps.contains("WPA") || caps.contains("PSK") || caps.contains("EAP")
                || caps.contains("SAE");
    }

    /**
     * Keeps the results of this page's kind. Runs on the main thread.
     */
    public final void update(List<ScanResult> results) {
        // Replaces the previous scan entirely; a network missing from this scan leaves the list.
        items.clear();
        for (ScanResult result : results) {
            // Type 1 keeps protected results and any other type keeps open ones, so each scan
            // result lands on exactly one of the two pages.
            if (isProtected(result) == (type == 1)) {
                items.add(result);
            }
        }
        // Levels are negative dBm, so sorting descending puts -40 before -70, strongest first.
        items.sort((a, b) -> Integer.compare(b.level, a.level));
        notifyDataSetChanged();
        showEmptyState();
    }

    private void showEmptyState() {
        // Rows and empty state are never shown together: any item hides the empty-state views.
        int visibility = items.isEmpty() ? View.VISIBLE : View.GONE;
        llWifList.setVisibility(visibility);
        mtvWifiList.setVisibility(visibility);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemWifiBinding.inflate(activity.getLayoutInflater(), parent), this);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        ScanResult result = items.get(position);
        ItemWifiBinding binding = holder.binding;
        // Stored on the holder so a tap uses the row's current result after recycling.
        holder.result = result;
        binding.tvSsid.setText(result.SSID == null || result.SSID.isEmpty()
                ? activity.getString(R.string.wifi_hidden_ssid) : result.SSID);
        binding.tvSignal.setText(result.level + " dBm");
        binding.tvSecurity.setText(result.capabilities);
        binding.tvMac.setText(result.BSSID);
        // The MAC row is hidden as a whole, not blanked.
        binding.tvMac.setVisibility(hideMac ? View.GONE : View.VISIBLE);
        // Read on every bind, so rows bound after a theme change use the new text colour.
        int text = AppUtils.getColorCompat(activity, DarkModeChecker.isDarkMode(activity) ? R.color.dark_white : R.color.black_background);
        binding.tvSsid.setTextColor(text);
        binding.tvSignal.setTextColor(text);
        binding.tvSecurity.setTextColor(text);
        binding.tvMac.setTextColor(text);
        // Protected rows use the blue tint and open rows the green one, matching the page type.
        AppUtils.tintImage(activity, binding.ivWifi, type == 1 ? R.color.blue_status_bar : R.color.green);
    }

    public static final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemWifiBinding binding;
        public final WifiListAdapter adapter;
        /**
         * Null until the first bind.
         */
        public ScanResult result;

        public Holder(ItemWifiBinding binding, WifiListAdapter adapter) {
            super(binding.root);
            this.binding = binding;
            this.adapter = adapter;
            binding.root.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Ignores taps on a holder that has never been bound.
            if (result == null) {
                return;
            }
            // The BSSID is sent only when hiding is off and it exists; otherwise the network gets
            // an empty MAC and false.
            boolean hasMac = !adapter.hideMac && result.BSSID != null;
            WifiNetwork network = new WifiNetwork(result.SSID, hasMac ? result.BSSID : "", hasMac,
                    result.frequency, result.level, result.capabilities);
            Intent intent = new Intent(adapter.activity, KeyGeneratorActivity.class);
            intent.putExtra("wifi_object", network);
            adapter.activity.startActivity(intent);
        }
    }
}
