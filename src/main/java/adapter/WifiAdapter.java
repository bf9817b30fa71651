/*
 * Feeds a RecyclerView with Wi-Fi scan results of one kind, narrowed by a search text. refreshData
 * reads the scan results into networks, keeping those whose protection equals secured, then
 * reapplies the stored query through show. show rebuilds shown from networks and redraws the whole
 * list. The Filter only carries the constraint string over to show on the main thread, so both
 * typed text and fresh scans end in show. Rows are bound from shown, so getItemCount and
 * onBindViewHolder always read the same list.
 */
package adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obriria.wifimasterpassword.R;

import java.util.ArrayList;
import java.util.List;

import prefs.AppPreferences;
import wifilist.WifiListAdapter;

/**
 * Rows of the older Wi-Fi list: the scan results that are protected (or open), filtered by the
 * search text.
 */
public abstract class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.Holder> implements Filterable {
    public final AppCompatActivity activity;
    public final boolean secured;
    /**
     * Every scan result of this list's kind from the last refreshData, emptied and refilled on
     * each call.
     */
    public final ArrayList<ScanResult> networks = new ArrayList<>();
    /**
     * The part of networks whose SSID contains query; row positions index into this list.
     */
    public final ArrayList<ScanResult> shown = new ArrayList<>();
    /**
     * The last search text, kept so refreshData can reapply it; it starts empty, and every SSID
     * contains the empty string.
     */
    public String query = "";

    public WifiAdapter(AppCompatActivity activity, boolean secured) {
        this.activity = activity;
        this.secured = secured;
    }

    // reads the latest scan results and keeps the networks of this list's kind (the current list's rule)
    public void refreshData() {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Cleared before the read, so old results never linger when getScanResults throws.
        networks.clear();
        try {
            List<ScanResult> results = wifiManager.getScanResults();
            // null before the first scan, as the current list's WifiLoadTask expects
            if (results != null) {
                for (ScanResult result : results) {
                    // A result joins only when its protection equals secured, e.g. a protected
                    // network with secured true.
                    if (WifiListAdapter.isProtected(result) == secured) networks.add(result);
                }
            }
        } catch (SecurityException ignored) {
            // without the location permission the list stays empty
        }
        // Reapplies the stored query so the visible rows follow the new scan.
        show(query);
    }

    public void show(String text) {
        query = text;
        shown.clear();
        for (ScanResult result : networks) {
            // The SSID is lowercased before the contains test while text is used as given, e.g.
            // SSID "Home" matches "ho"; String.valueOf turns a null SSID into "null" instead of
            // throwing.
            if (String.valueOf(result.SSID).toLowerCase().contains(text)) shown.add(result);
        }
        // A full refresh, since a rebuild can change both the size and the order of shown.
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint becomes the empty string, which shows every network; this
                // worker-thread step does no matching itself.
                results.values = constraint == null ? "" : constraint.toString();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, so show changes the lists and the views there.
                show((String) results.values);
            }
        };
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_v1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ScanResult result = shown.get(position);
        // mac_hide is read on every bind, so a changed setting shows on the next redraw.
        boolean macHide = AppPreferences.getPreferences(activity).getBoolean("mac_hide", false);
        holder.name.setText(result.SSID);
        // Gives the BSSID and two spaces, then the level in dBm and the capabilities string; with
        // mac_hide set, the BSSID and its spaces drop out.
        holder.details.setText((macHide ? "" : result.BSSID + "  ") + result.level + " dBm  " + result.capabilities);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /**
     * Holds the two text views of an item_wifi_v1 row, looked up once per inflated view.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView details;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tvWifiName);
            details = view.findViewById(R.id.tvWifiDetails);
        }
    }
}
