/*
 * Holds one flag across configuration changes; it starts true, and as an AtomicReference it can be
 * flipped once with compareAndSet.
 */
package app.speedtest.ui;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Survives rotation, so the speed test shows at most one interstitial per visit.
 */
public class SpeedTestViewModel extends ViewModel {
    public final AtomicReference<Object> canShowAd = new AtomicReference<>(Boolean.TRUE);
}
