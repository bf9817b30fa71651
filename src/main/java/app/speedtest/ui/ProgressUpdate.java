/*
 * Carries one fixed snapshot of transfer progress to the main thread. There, run turns bytes over
 * elapsed time into a speed with AppUtils.calculateSpeedMbps. Mode 0 adds it to pingSamples and
 * sets downloadSpeed; any other mode adds it to speedSamples and sets uploadSpeed. All fields are
 * final, so the snapshot cannot change between posting and running.
 */
package app.speedtest.ui;

import com.obriria.wifimasterpassword.speedtest.SpeedTestActivity;

import util.AppUtils;

/**
 * A progress report of a transfer (mode 0 download, 1 upload), run on the main thread: keeps the
 * rate as a sample and as the current speed, and shows progress, rate and unit on the gauge.
 */
public final class ProgressUpdate implements Runnable {
    public final SpeedTestActivity activity;
    public final long bytes;
    public final long startTime;
    public final long nowTime;
    public final long totalBytes;
    public final int mode;

    public ProgressUpdate(SpeedTestActivity activity, long bytes, long startTime, long nowTime, long totalBytes, int mode) {
        this.activity = activity;
        this.bytes = bytes;
        this.startTime = startTime;
        this.nowTime = nowTime;
        this.totalBytes = totalBytes;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // A report that arrives after a stop changes nothing.
        if (!activity.testRunning) {
            return;
        }
        double speed = AppUtils.calculateSpeedMbps(bytes, startTime, nowTime);
        if (mode == 0) {
            activity.pingSamples.add(speed);
            activity.downloadSpeed = speed;
        } else {
            activity.speedSamples.add(speed);
            activity.uploadSpeed = speed;
        }
        // totalBytes is -1 when the server sent no length.
        if (totalBytes > 0) {
            // E.g. 2,500,000 of 10,000,000 bytes gives 25; bytes * 100 is computed in long, so it
            // does not overflow before the division.
            activity.binding.pbSpeedTest.setProgress((int) (bytes * 100 / totalBytes));
        }
        activity.binding.tvArcProgress.setText(AppUtils.formatBytes(speed));
        // A speed of exactly 1000 still reads Kbps; only values above it read Mbps.
        activity.binding.tvArcProgressSuffix.setText(speed > 1000 ? "Mbps" : "Kbps");
    }
}
