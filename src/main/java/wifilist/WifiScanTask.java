/*
 * Periodic refresh of the Wi-Fi list on the activity's handler. Each run stops if the activity is
 * gone, asks for a scan while Wi-Fi is on, then starts one WifiLoadTask per page adapter on its
 * own single-thread executor, and posts itself again after INTERVAL_MS. The loads read the latest
 * stored results, so a scan started here may only appear on the next cycle.
 */
package wifilist;

import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.fragment.app.Fragment;

import com.obriria.wifimasterpassword.wifilist.WifiListActivity;
import com.obriria.wifimasterpassword.wifilist.WifiPagerAdapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.AppUtils;

/**
 * Runs on the main looper while the Wi-Fi list is open: starts a scan, reloads every page from
 * the results and posts itself again. onDestroy removes it.
 */
public final class WifiScanTask implements Runnable {
    /**
     * At 5000 ms a list left open for one minute runs about twelve cycles.
     */
    public static final long INTERVAL_MS = 5000;

    public final WifiListActivity activity;

    public WifiScanTask(WifiListActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!AppUtils.isActivityAlive(activity)) {
            // Returning before postDelayed ends the cycle for a dead activity.
            return;
        }
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Scanning with Wi-Fi off is skipped, but the pages still reload from the stored results.
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            wifiManager.startScan();
        }
        // Only a WifiPagerAdapter is reloaded; the timer keeps running even without one.
        if (activity.binding.viewPager.getAdapter() instanceof WifiPagerAdapter pager) {
            for (Fragment fragment : pager.fragments) {
                // Any fragment that is not a WifiListFragment is cast to WifiSecondListFragment,
                // so the pager must hold only these two types.
                WifiListAdapter adapter = fragment instanceof WifiListActivity.WifiListFragment page ? page.WiFiListAdapter
                        : ((WifiListActivity.WifiSecondListFragment) fragment).WiFiListAdapter;
                if (adapter != null) {
                    // A fresh executor per page per cycle; WifiLoadTask shuts it down after the
                    // main-thread step.
                    ExecutorService executorService = Executors.newSingleThreadExecutor();
                    executorService.execute(new WifiLoadTask(adapter, executorService, 0));
                }
            }
        }
        // Posted even after a failed scan, so refreshing continues until onDestroy removes the
        // callback.
        activity.handler.postDelayed(this, INTERVAL_MS);
    }
}
