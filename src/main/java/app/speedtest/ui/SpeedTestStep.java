/*
 * Runs one stage of the speed test against the shared state of its activity, chosen by the step
 * number. Stages chain: step 7 prepares the download gauge and hands steps 8 and 9 to
 * AppUtils.runInBackground, the download result (default branch) posts step 0, which posts step 1,
 * which hands the upload (2) and its result (3) off, and step 3 posts the reset in step 4. Step 5
 * is a timed probe setting testStage and counter, which steps 8 and 2 read to size transfers.
 * Every network loop re-reads activity.testRunning, so clearing it stops a transfer between reads.
 */
package app.speedtest.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.obriria.wifimasterpassword.R;
import com.obriria.wifimasterpassword.speedtest.SpeedTestActivity;

import util.AppUtils;
import util.BackgroundTask;
import util.DarkModeChecker;

import main.ResultConsumer;

import prefs.AppPreferences;
import endpoint.ServerEndpoint;
import sizing.BufferSize;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.HttpsURLConnection;

public final class SpeedTestStep implements Runnable {
    /**
     * Selects the branch in run(): 0 to 8 have their own cases, and any other value, such as the 9
     * passed by step 7, runs the download-result branch.
     */
    public final int step;
    public final SpeedTestActivity activity;

    public SpeedTestStep(SpeedTestActivity speedTestActivity, int i) {
        this.step = i;
        this.activity = speedTestActivity;
    }

    @Override
    public final void run() {
        int step = this.step;
        SpeedTestActivity activity = this.activity;
        switch (step) {
            case 0: {
                // Prepares the gauge for the upload phase
                activity.binding.pbSpeedTest.setProgress(0);
                activity.binding.tvArcProgress.setText("0");
                activity.binding.tvArcProgressStatus.setText(activity.getString(R.string.upload));
                activity.binding.ivIconStatus.setImageResource(R.drawable.baseline_arrow_upload_24);
                // A one-second pause between phases only while the test is still running; once
                // testRunning is false the next step is posted at once.
                int delay = activity.testRunning ? 1000 : 0;
                activity.mainHandler.postDelayed(new SpeedTestStep(activity, 1), delay);
                return;
            }
            case 1: {
                int unused = SpeedTestActivity.DEFAULT_STATE;
                // Upload work and its result step are handed off together; step 2 does blocking
                // network I/O, which Android does not allow on the main thread.
                AppUtils.runInBackground(new SpeedTestStep(activity, 2), new SpeedTestStep(activity, 3));
                return;
            }
            case 2: {
                // Upload: sends a generated test file and reports progress
                int unused = SpeedTestActivity.DEFAULT_STATE;
                HttpsURLConnection connection = null;
                try {
                    if (activity.testRunning) {
                        int counter = activity.counter;
                        // Upload size follows counter, which step 5 sets from the probe time:
                        // counter 0 gives 5120, 2 gives 15360, and any other value, including 1,
                        // gives 10240.
                        BufferSize bufferSize = counter != 0
                                ? counter != 2 ? new BufferSize(10240, 1) : new BufferSize(15360, 1)
                                : new BufferSize(5120, 1);
                        // A null file skips the whole upload, but the cache cleanup below still
                        // runs.
                        File createTestFile = AppUtils.createTestFile(activity, bufferSize.bytes);
                        if (createTestFile != null) {
                            long length = createTestFile.length();
                            // The cast needs an https base URL; a plain http connection would
                            // throw ClassCastException, which the IOException handler does not
                            // catch.
                            connection = (HttpsURLConnection) new URL(ServerEndpoint.baseUrl() + "upload_test.php").openConnection();
                            connection.setConnectTimeout(120000);
                            connection.setDoOutput(true);
                            connection.setUseCaches(false);
                            connection.setRequestMethod("POST");
                            // Fixed-length streaming sends the body as it is written with a known
                            // Content-Length instead of buffering it all first; length is also the
                            // total given to each progress update.
                            connection.setFixedLengthStreamingMode(length);
                            try (OutputStream outputStream = connection.getOutputStream();
                                 BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
                                 InputStream fileStream = Files.newInputStream(createTestFile.toPath())) {
                                // 1 KiB reads, so the chunk counter below reports roughly every
                                // 256 KiB sent.
                                byte[] buffer = new byte[1024];
                                long startTime = System.currentTimeMillis();
                                long sent = 0L;
                                int chunks = 0;
                                int read;
                                while ((read = fileStream.read(buffer)) != -1 && activity.testRunning) {
                                    sent += read;
                                    bufferedOutputStream.write(buffer, 0, read);
                                    // Reports on the 257th read and then every 256 reads, since
                                    // chunks is reset to 0 and then incremented; the read that
                                    // brings sent up to the file length also reports, so a file
                                    // under 256 KiB still produces one update.
                                    if (chunks == 256 || sent == createTestFile.length()) {
                                        long now = System.currentTimeMillis();
                                        // Progress is posted to the UI thread with the byte count,
                                        // both timestamps, the total and a last argument of 1,
                                        // where step 8 passes 0.
                                        activity.runOnUiThread(new ProgressUpdate(activity, sent, startTime, now, length, 1));
                                        chunks = 0;
                                    }
                                    chunks++;
                                }
                                bufferedOutputStream.flush();
                            }
                        }
                    }
                } catch (IOException e) {
                    // network errors end the upload quietly
                } finally {
                    // Disconnects whether the upload finished, stopped early or threw.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Runs after the catch too, so the cache directory is cleared after each upload
                // attempt that ends normally or with an IOException.
                AppUtils.deleteRecursive(activity.getCacheDir());
                return;
            }
            case 3: {
                // Shows the upload result
                if (activity.testRunning) {
                    // The smoothed average of the collected samples and the upload speed picks the
                    // rating, colour and suffix below.
                    double averageSmoothed = AppUtils.averageSmoothed(activity.speedSamples, activity.uploadSpeed);
                    boolean darkMode = DarkModeChecker.isDarkMode(activity);
                    int color = R.color.red;
                    String quality;
                    // Bounds: below 2000 is slow, 2000 up to but not including 20000 is good,
                    // anything else is excellent; for example 1500 is slow and 25000 is excellent.
                    // Red only changes in dark mode, while cyan and green each have a light and a
                    // dark variant.
                    if (averageSmoothed >= 0.0d && averageSmoothed < 2000.0d) {
                        quality = activity.getString(R.string.slow);
                        if (darkMode) {
                            color = R.color.red_text_tab;
                        }
                    } else if (averageSmoothed >= 2000.0d && averageSmoothed < 20000.0d) {
                        quality = activity.getString(R.string.good);
                        color = darkMode ? R.color.cyan_text_tab : R.color.cyan;
                    } else {
                        quality = activity.getString(R.string.excellent);
                        color = darkMode ? R.color.green_text_tab : R.color.green;
                    }
                    activity.binding.tvUpload.setText(AppUtils.formatBytes(averageSmoothed));
                    // The suffix switches only above 1000, so 1500 gets Mbps while exactly 1000
                    // keeps Kbps.
                    activity.binding.tvUploadSuffix.setText(averageSmoothed > 1000.0d ? " Mbps" : " Kbps");
                    AppUtils.tintImage(activity, activity.binding.ivVideoCall, color);
                    AppUtils.tintImage(activity, activity.binding.ivOnline, color);
                    // Both usage labels carry the same rating word after " / ".
                    String videoCall = activity.getString(R.string.video_call) + " / " + quality;
                    activity.binding.tvVideo.setText(videoCall);
                    String onlineGames = activity.getString(R.string.online_games) + " / " + quality;
                    activity.binding.tvGames.setText(onlineGames);
                }
                // Step 4 must follow even when the test was stopped, because it restores the
                // button and clears testRunning.
                int delay = activity.testRunning ? 1000 : 0;
                activity.mainHandler.postDelayed(new SpeedTestStep(activity, 4), delay);
                return;
            }
            case 4: {
                // Resets the gauge once the test is over
                int unused = SpeedTestActivity.DEFAULT_STATE;
                int colorCompat = AppUtils.getColorCompat(activity.getApplicationContext(), R.color.blue);
                activity.binding.btnSpeedTest.setBackgroundColor(colorCompat);
                activity.binding.btnSpeedTest.setText(R.string.press_to_test);
                activity.binding.pbSpeedTest.setProgress(0);
                activity.binding.tvArcProgressStatus.setText("Ping");
                activity.binding.tvArcProgress.setText("0");
                activity.binding.tvArcProgressSuffix.setText("ms");
                activity.binding.ivIconStatus.setImageResource(R.drawable.baseline_ping_24);
                // testRunning is still true only when the run got here without being stopped, so a
                // finished run shows the info panel and hides the test panel while a stopped run
                // shows the test panel again. It is cleared only after this check, which also ends
                // every loop still polling it.
                if (activity.testRunning) {
                    activity.binding.llInfo.setVisibility(View.VISIBLE);
                    activity.binding.llSpeedTest.setVisibility(View.GONE);
                } else {
                    activity.binding.llSpeedTest.setVisibility(View.VISIBLE);
                }
                activity.testRunning = false;
                return;
            }
            case 5: {
                // Times a small download to pick the connection type
                int unused = SpeedTestActivity.DEFAULT_STATE;
                HttpsURLConnection connection = null;
                try {
                    if (activity.testRunning) {
                        // A fixed small file, timed below to judge link speed before the real
                        // download.
                        connection = (HttpsURLConnection) new URL(ServerEndpoint.baseUrl() + "test_64kb.zip").openConnection();
                        connection.setUseCaches(false);
                        // Five-second timeouts keep the probe short; a timeout arrives as an
                        // IOException and leaves testStage and counter unchanged.
                        connection.setConnectTimeout(5000);
                        connection.setReadTimeout(5000);
                        connection.setRequestMethod("GET");
                        connection.connect();
                        // The status is not checked here; for codes of 400 and up getInputStream
                        // throws an IOException, which ends the probe.
                        connection.getResponseCode();
                        try (InputStream inputStream = connection.getInputStream();
                             BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream)) {
                            AtomicLong atomicLong = new AtomicLong();
                            long startTime = System.currentTimeMillis();
                            byte[] buffer = new byte[8192];
                            while (true) {
                                int read = bufferedInputStream.read(buffer);
                                // Stops at end of stream, on a zero-length read, or once the test
                                // is stopped; a stopped probe is still timed and classified below.
                                if (read <= 0 || !activity.testRunning) {
                                    break;
                                }
                                atomicLong.addAndGet(read);
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            // A saved type other than -1 overrides the stage picked from the
                            // timing, but counter always follows the measured time.
                            int savedType = AppPreferences.get(activity.permissionHelper.context).getInt("download_connection_type", -1);
                            // Under 500 ms gives stage 2 and counter 2, 500 to under 2000 ms gives
                            // 1 and 1, slower gives 0 and 0; for example 800 ms with a saved type
                            // of 2 yields testStage 2 and counter 1.
                            if (elapsed >= 0L && elapsed < 500L) {
                                if (savedType == -1) {
                                    activity.testStage = 2;
                                } else {
                                    activity.testStage = savedType;
                                }
                                activity.counter = 2;
                            } else if (elapsed >= 500L && elapsed < 2000L) {
                                if (savedType == -1) {
                                    activity.testStage = 1;
                                } else {
                                    activity.testStage = savedType;
                                }
                                activity.counter = 1;
                            } else {
                                if (savedType == -1) {
                                    activity.testStage = 0;
                                } else {
                                    activity.testStage = savedType;
                                }
                                activity.counter = 0;
                            }
                        }
                    }
                } catch (IOException e) {
                    // network errors end the probe quietly
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return;
            }
            case 6: {
                int unused = SpeedTestActivity.DEFAULT_STATE;
                // Runs a BackgroundTask on a fresh single-thread executor, passing it the
                // callback, a main-looper Handler, a ResultConsumer built with 1 and the activity,
                // and the executor itself.
                SpeedTestCallback callback = new SpeedTestCallback();
                ResultConsumer consumer = new ResultConsumer(1, activity);
                Handler handler = new Handler(Looper.getMainLooper());
                ExecutorService service = Executors.newSingleThreadExecutor();
                service.execute(new BackgroundTask(callback, handler, consumer, service, 1));
                return;
            }
            case 7:
                activity.binding.tvArcProgressSuffix.setText("Mbps");
                activity.binding.tvArcProgress.setText("0");
                activity.binding.tvArcProgressStatus.setText(activity.getString(R.string.download));
                activity.binding.ivIconStatus.setImageResource(R.drawable.baseline_arrow_download_24);
                // Gauge labels are set on the current thread before the download and its result
                // step are handed off together, mirroring step 1 for the upload.
                AppUtils.runInBackground(new SpeedTestStep(activity, 8), new SpeedTestStep(activity, 9));
                return;
            case 8: {
                // Download: fetches the test file for the current stage and reports progress
                int unused = SpeedTestActivity.DEFAULT_STATE;
                HttpsURLConnection connection = null;
                try {
                    if (activity.testRunning) {
                        // testStage, from the step 5 probe or the saved type, picks both the file
                        // name and the read buffer size.
                        ServerEndpoint endpoint = ServerEndpoint.forType(activity.testStage);
                        int bufferSize = endpoint.bufferSize;
                        String url = ServerEndpoint.baseUrl().concat(endpoint.fileName);
                        connection = (HttpsURLConnection) new URL(url).openConnection();
                        connection.setUseCaches(false);
                        connection.setConnectTimeout(120000);
                        connection.setReadTimeout(120000);
                        connection.setRequestMethod("GET");
                        connection.connect();
                        connection.getResponseCode();
                        // Can be -1 when the server sends no length; it is passed as the total in
                        // each progress update.
                        long contentLengthLong = connection.getContentLengthLong();
                        try (InputStream inputStream = connection.getInputStream();
                             BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream)) {
                            byte[] buffer = new byte[bufferSize];
                            long startTime = System.currentTimeMillis();
                            int received = 0;
                            int chunks = 0;
                            while (true) {
                                int read = bufferedInputStream.read(buffer);
                                if (read == -1 || !activity.testRunning) {
                                    break;
                                }
                                received += read;
                                // Same cadence as the upload, a report on the 257th read and every
                                // 256 reads after, but with no extra report when the stream ends.
                                if (chunks == 256) {
                                    long now = System.currentTimeMillis();
                                    activity.runOnUiThread(new ProgressUpdate(activity, received, startTime, now, contentLengthLong, 0));
                                    chunks = 0;
                                }
                                chunks++;
                            }
                        }
                    }
                } catch (IOException e) {
                    // network errors end the download quietly
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return;
            }
            default: {
                // Shows the download result
                if (activity.testRunning) {
                    double averageSmoothed = AppUtils.averageSmoothed(activity.pingSamples, activity.downloadSpeed);
                    boolean darkMode = DarkModeChecker.isDarkMode(activity);
                    int color = R.color.red;
                    String quality;
                    // Uses the same bounds as the upload result and also records 0, 1 or 2 through
                    // saveConnectionType for the slow, good and excellent ranges.
                    if (averageSmoothed >= 0.0d && averageSmoothed < 2000.0d) {
                        quality = activity.getString(R.string.slow);
                        activity.permissionHelper.saveConnectionType(0);
                        if (darkMode) {
                            color = R.color.red_text_tab;
                        }
                    } else if (averageSmoothed >= 2000.0d && averageSmoothed < 20000.0d) {
                        quality = activity.getString(R.string.good);
                        activity.permissionHelper.saveConnectionType(1);
                        color = darkMode ? R.color.cyan_text_tab : R.color.cyan;
                    } else {
                        quality = activity.getString(R.string.excellent);
                        activity.permissionHelper.saveConnectionType(2);
                        color = darkMode ? R.color.green_text_tab : R.color.green;
                    }
                    activity.binding.tvDownload.setText(AppUtils.formatBytes(averageSmoothed));
                    activity.binding.tvDownloadSuffix.setText(averageSmoothed > 1000.0d ? " Mbps" : " Kbps");
                    AppUtils.tintImage(activity, activity.binding.ivWebSite, color);
                    AppUtils.tintImage(activity, activity.binding.ivStream, color);
                    String webSites = activity.getString(R.string.web_sites) + " / " + quality;
                    activity.binding.tvWebSite.setText(webSites);
                    String streamVideo = activity.getString(R.string.stream_video) + " / " + quality;
                    activity.binding.tvStream.setText(streamVideo);
                }
                // Posts step 0 to begin the upload phase; when stopped, the zero delays let the
                // chain run straight through steps 1 to 3 to the reset in step 4.
                int delay = activity.testRunning ? 1000 : 0;
                activity.mainHandler.postDelayed(new SpeedTestStep(activity, 0), delay);
                return;
            }
        }
    }
}
