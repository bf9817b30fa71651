/*
 * Loads the latest Wi-Fi scan into one adapter in two steps of the same class. Mode 0 runs on the
 * executor: it reads WifiManager.getScanResults and posts a mode-1 copy that carries the results
 * to the main looper. Mode 1 updates the adapter only if its activity is still alive, then shuts
 * the executor down, whether or not it updated.
 */
package wifilist;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ExecutorService;

import util.AppUtils;

/**
 * Mode 0 reads the last scan results on the executor and posts mode 1, which hands them to the
 * adapter on the main thread and shuts the executor down.
 */
public final class WifiLoadTask implements Runnable {
    public final WifiListAdapter adapter;
    public final ExecutorService executor;
    public final int mode;
    /**
     * Set only on the mode-1 task, by the mode-0 task that creates it.
     */
    public List results;

    public WifiLoadTask(WifiListAdapter adapter, ExecutorService executor, int mode) {
        this.adapter = adapter;
        this.executor = executor;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            WifiManager wifiManager = (WifiManager) adapter.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiLoadTask apply = new WifiLoadTask(adapter, executor, 1);
            // The results are read off the main thread and handed over inside the new task, so
            // nothing else shares them.
            apply.results = wifiManager.getScanResults();
            // Adapter updates touch views, so they must run on the main looper.
            new Handler(Looper.getMainLooper()).post(apply);
            return;
        }
        // The activity may be gone by the time the results arrive.
        if (AppUtils.isActivityAlive(adapter.activity) && results != null) {
            adapter.update(results);
        }
        // Each load gets its own executor from WifiScanTask, so shutting it down here ends that
        // load's thread.
        AppUtils.shutdownExecutor(executor);
    }
}
