/*
 * Judges the active connection's speed from the capabilities that ConnectivityManager reports,
 * without measuring anything.
 */
package com.prinerex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class NetworkUtils {

    /**
     * Wi-Fi and Ethernet count as fast, other links when they report at least 1 Mbps down. No
     * connection is slow.
     */
    public static boolean isConnectionFast(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network gives null capabilities, and so false.
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) return false;
        // E.g. a cellular link reporting 800 kbps counts as slow, and one reporting 1000 or more
        // counts as fast; the figure is the system's own estimate.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || capabilities.getLinkDownstreamBandwidthKbps() >= 1000;
    }
}
