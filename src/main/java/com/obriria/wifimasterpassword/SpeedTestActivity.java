/*
 * Runs a network speed test screen that chains four background steps: a short probe download, a
 * shell ping, a timed download and a timed upload, each shown live on an arc gauge. Each step's
 * onPostExecute schedules the next on the main thread, with a one-second pause while a test is
 * active. The volatile running flag is shared by all of them: clearing it ends the transfer loops
 * at their next chunk, and the later steps then skip their network work until the last one
 * restores the idle screen. The probe's duration and a value saved by an earlier download choose
 * the payload sizes. Rates sampled during each transfer are kept in lists whose median becomes the
 * final figure and a slow, good or excellent rating.
 */
package com.obriria.wifimasterpassword;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.github.lzyzsd.circleprogress.ArcProgress;

import app.common.base.ui.utils.UiUtils;
import endpoint.ServerEndpoint;
import network.SslHelper;
import tools.SpeedCalculator;
import theme.ThemeHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.HttpsURLConnection;

public class SpeedTestActivity extends AppCompatActivity {
    /**
     * Chosen by ConnectionTypeTask from the probe time: 0 uploads 65,536 bytes, 1 uploads
     * 10,485,760 and 2 uploads 52,428,800; any other value falls back to the 10,485,760-byte size.
     */
    public int uploadSizeType;
    /**
     * Picks the download file: 0, 1 and 2 map to the 64 KB, 10 MB and 50 MB files, and any other
     * value uses 10 MB. It is 1 until a probe runs, and it stays 1 if the probe throws before
     * choosing.
     */
    public int downloadConnectionType;

    /**
     * Written on the main thread and read inside the background read and write loops, so volatile
     * makes a stop visible to those loops without extra locking.
     */
    public volatile boolean running;
    public Button startButton;
    public ArcProgress arcProgress;
    public TextView pingView, downloadSuffixView, arcText,
            uploadSuffixView, uploadView, downloadView, arcSuffixView;
    /**
     * New lists are made at each test start. They keep only rates that are valid and not already
     * present, and their medians give the final download and upload figures.
     */
    public ArrayList<Double> downloadRates, uploadRates;
    public LinearLayout infoLayout, speedTestLayout;
    /**
     * Built in onCreate. Its context also supplies the display metrics there and the cache
     * directory that UploadTask clears.
     */
    public SpeedCalculator speedCalculator;

    /**
     * Set in onCreate so the static WifiConnectDialog can reach the live screen and start a test
     * from its continue button.
     */
    @SuppressLint("StaticFieldLeak")
    public static SpeedTestActivity instance;

    /**
     * Wires the views and buttons, sizes the gauge for the screen and applies the theme.
     * Everything runs inside one catch-all, so a failure partway leaves later setup undone without
     * raising an error.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_speed_test_v1);

            instance = this;

            Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setTitle(getString(R.string.speed_test));
                toolbar.setTitleTextColor(UiUtils.getColor(this, R.color.white));
                toolbar.setBackgroundColor(UiUtils.getColor(this, R.color.blue));
                setSupportActionBar(toolbar);

                toolbar.setNavigationIcon(R.drawable.ic_back);
            }

            speedCalculator = new SpeedCalculator(this);

            boolean is4k = false;
            running = false;
            downloadConnectionType = 1;
            speedTestLayout = findViewById(R.id.llSpeedTest);
            infoLayout = findViewById(R.id.llInfo);
            downloadSuffixView = findViewById(R.id.tvDownloadSuffix);
            uploadSuffixView = findViewById(R.id.tvUploadSuffix);
            pingView = findViewById(R.id.tvPing);
            downloadView = findViewById(R.id.tvDownload);
            uploadView = findViewById(R.id.tvUpload);
            arcText = findViewById(R.id.tvArcProgress);
            arcSuffixView = findViewById(R.id.tvArcProgressSuffix);

            arcProgress = findViewById(R.id.arcProgress);
            arcProgress.setFinishedStrokeColor(UiUtils.getColor(this, R.color.blue));
            arcProgress.setUnfinishedStrokeColor(UiUtils.getColor(this, R.color.dark_white));
            arcProgress.setBottomText("");
            // Scales 16 by densityDpi/160 to turn it into pixels; at 480 dpi this gives 3 × 16 =
            // 48.
            arcProgress.setBottomTextSize(getResources().getDisplayMetrics().densityDpi / 160.0F * 16.0F);
            arcProgress.setMax(100);
            arcProgress.setProgress(0);

            startButton = findViewById(R.id.btnSpeedTest);
            // The first button starts or stops a test. Starting needs Wi-Fi enabled, but a running
            // test can always be stopped; otherwise the Wi-Fi dialog is shown instead.
            startButton.setOnClickListener(v -> {
                try {
                    SslHelper sslHelper = new SslHelper(this);
                    sslHelper.sslConnection();

                    WifiManager wifiManager = (WifiManager) getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);

                    // The running check lets the stop press through even when Wi-Fi has been
                    // turned off during the test.
                    if ((wifiManager != null && wifiManager.isWifiEnabled()) || running)
                        startTest();
                    else {
                        WifiConnectDialog dialog = new WifiConnectDialog();
                        dialog.show(getSupportFragmentManager(), "");
                    }
                } catch (Throwable ignored) {
                }
            });

            // The second button skips the Wi-Fi check and goes straight to the start/stop toggle.
            Button startButton2 = findViewById(R.id.btnSpeedTest2);
            startButton2.setOnClickListener(v -> {
                SslHelper sslHelper = new SslHelper(this);
                sslHelper.sslConnection();

                startTest();
            });

            // Measures the real display through the calculator's context to decide whether the
            // gauge should be enlarged.
            Context context = speedCalculator.context;
            if (context != null) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    display.getMetrics(displayMetrics);

                    // Both limits must hold: a 1080×2340 screen qualifies, while 1080×1920 does
                    // not because its height is below 2160.
                    if (displayMetrics.heightPixels >= 2160 && displayMetrics.widthPixels >= 1080)
                        is4k = true;
                }
            }

            if (is4k) {
                // Enlarge the gauge to 280dp on tall screens
                ViewGroup.LayoutParams params = arcProgress.getLayoutParams();
                float size = 280;
                // Converts 280 dp to pixels with the system density; at density 3.0 both sides
                // become 840 px.
                params.width = (int) (Resources.getSystem().getDisplayMetrics().density * size);
                params.height = (int) (size * Resources.getSystem().getDisplayMetrics().density);
                arcProgress.setLayoutParams(params);
            }

            applyTheme();

            UiUtils.checkWifiEnabled(this);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Acts as a toggle. When idle it resets the UI and starts the chain with ConnectionTypeTask.
     * When running it only clears the flag and hides the button; the chain's last step turns the
     * button back on.
     */
    public void startTest() {
        if (!running) {
            // A stopped chain still unwinding keeps the first button hidden; no new test starts then.
            if (startButton.getVisibility() != View.VISIBLE)
                return;
            running = true;
            infoLayout.setVisibility(View.GONE);
            speedTestLayout.setVisibility(View.VISIBLE);

            startButton.setBackgroundResource(R.drawable.btn_bg_round_red);
            startButton.setText(R.string.stop_test);

            downloadRates = new ArrayList<>();
            uploadRates = new ArrayList<>();

            pingView.setTextColor(UiUtils.getColor(this, R.color.grey));
            pingView.setText("0");

            downloadView.setTextColor(UiUtils.getColor(this, R.color.grey));
            downloadView.setText("0");

            uploadView.setTextColor(UiUtils.getColor(this, R.color.grey));
            uploadView.setText("0");

            arcSuffixView.setText("ms");
            arcText.setText("0");
            arcProgress.setBottomText("Ping");

            new ConnectionTypeTask().execute();
        } else {
            // Hiding the button marks a stop that is still unwinding; UploadTask's final callback
            // makes it visible again.
            if (startButton.getVisibility() == View.VISIBLE)
                startButton.setVisibility(View.INVISIBLE);

            startButton.setBackgroundResource(R.drawable.btn_bg_round_green);
            startButton.setText(R.string.press_to_test);
            running = false;
        }
    }

    /**
     * First step. It times the download of the 64 KB file to judge the link before the real
     * download and upload sizes are chosen.
     */
    @SuppressLint("StaticFieldLeak")
    public class ConnectionTypeTask extends AsyncTask<Void, Void, Void> {
        /**
         * Does nothing when the test has already been stopped. On any error it only disconnects,
         * so both size fields keep their earlier values.
         */
        @Override
        public Void doInBackground(Void... voids) {
            HttpsURLConnection httpsURLConnection = null;
            try {
                if (running) {
                    SslHelper sslHelper = new SslHelper(getApplicationContext());
                    // Uses the same base URL as the download and upload steps, with the small file
                    // fixed for this probe.
                    URL url = new URL(ServerEndpoint.baseUrl() + "test_64kb.zip");
                    httpsURLConnection = (HttpsURLConnection) url.openConnection();
                    httpsURLConnection.setDoInput(true);
                    httpsURLConnection.setDoOutput(true);
                    httpsURLConnection.setUseCaches(false);
                    httpsURLConnection.setRequestMethod("POST");
                    // The short five-second read timeout keeps a stalled probe from holding up the
                    // chain for long.
                    httpsURLConnection.setReadTimeout(5000);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        httpsURLConnection.setSSLSocketFactory(sslHelper.getSSLSocketFactory());

                    httpsURLConnection.connect();

                    // Only collects the byte count; the total is not read afterward. The timing
                    // alone decides the sizes.
                    final AtomicLong atomicLong = new AtomicLong();
                    byte[] bytes;

                    // Newer systems read in 32,768-byte chunks and older ones in 1,024-byte
                    // chunks.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        bytes = new byte[32768];
                    else
                        bytes = new byte[1024];

                    InputStream inputStream = httpsURLConnection.getInputStream();
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

                    // The clock starts after getInputStream returns, so only the body read is
                    // timed, not the connect step.
                    long t1 = System.currentTimeMillis();

                    while (running) {
                        int read = bufferedInputStream.read(bytes);
                        if (read <= 0)
                            break;
                        atomicLong.addAndGet(read);
                    }

                    long t2 = System.currentTimeMillis();
                    bufferedInputStream.close();
                    inputStream.close();
                    httpsURLConnection.disconnect();

                    // For example, 300 ms gives uploadSizeType 2, and 1,200 ms gives 1. A time of
                    // 2,000 ms or more, or a negative one caused by a clock change, falls to the
                    // last branch and gives 0.
                    long totalTimeSpentInReceivingResponse = t2 - t1;

                    Context context = getApplicationContext();
                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

                    // The value saved by a previous DownloadTask, or -1 on the first run. When
                    // present it replaces the probe's choice of download file; for example, a
                    // stored 1 with a 300 ms probe still downloads 10 MB.
                    int i = sharedPreferences.getInt("download_connection_type", -1);

                    // The probe download time picks the upload size; a stored result overrides the download size
                    if (totalTimeSpentInReceivingResponse >= 0 && totalTimeSpentInReceivingResponse < 500) {
                        uploadSizeType = 2;
                        if (i == -1)
                            downloadConnectionType = 2;
                        else
                            downloadConnectionType = i;
                    } else if (totalTimeSpentInReceivingResponse >= 500 && totalTimeSpentInReceivingResponse < 2000) {
                        uploadSizeType = 1;
                        if (i == -1)
                            downloadConnectionType = 1;
                        else
                            downloadConnectionType = i;
                    } else {
                        uploadSizeType = 0;
                        if (i == -1)
                            downloadConnectionType = 0;
                        else
                            downloadConnectionType = i;
                    }
                }
            } catch (Throwable ignored) {
                // The error path only disconnects; the streams opened before the error are not
                // closed here.
                if (httpsURLConnection != null)
                    httpsURLConnection.disconnect();
            }
            return null;
        }

        /**
         * Moves on to the ping even when the probe failed or the test was stopped.
         */
        @Override
        public void onPostExecute(Void result) {
            startPing(SpeedTestActivity.this);
        }
    }

    /**
     * Second step. It measures latency with the system ping command, then shows it on both the
     * gauge and the ping field.
     */
    @SuppressLint("StaticFieldLeak")
    public class PingTask extends AsyncTask<Void, Void, Integer> {
        /**
         * Returns 0 when the command fails, its output has fewer than two lines, or there is no
         * time= field. So the 0 shown after a failure cannot be told apart from a real 0.
         */
        @Override
        public Integer doInBackground(Void... voids) {
            int pingValue;

            try {
                // Sends one echo request. The whole output is read to the end before parsing,
                // which waits until the process closes its output.
                Process process = Runtime.getRuntime().exec("ping -c 1 " + ServerEndpoint.pingHost());
                InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                int buffLength = 4096;
                char[] buff = new char[buffLength];
                StringBuilder stringBuilder = new StringBuilder();
                int readCharLength;

                while ((readCharLength = bufferedReader.read(buff)) > 0)
                    stringBuilder.append(buff, 0, readCharLength);

                bufferedReader.close();
                String result = stringBuilder.toString();
                String[] lines = result.split("\n");
                // Takes the second output line, the first reply, and keeps the text after time=,
                // for example "12.3 ms".
                String[] splitResult = lines[1].split("time=");
                String s = splitResult[1].trim();

                // Keep only the whole milliseconds of the reply time
                String str = s.contains(".") ? "." : " ";
                // For "12.3 ms" the cut is at the dot, giving "12". For "12 ms" the cut is at the
                // space, giving "12" again.
                int index = s.indexOf(str);
                s = s.substring(0, index);

                pingValue = Integer.parseInt(s);
            } catch (Throwable ignored) {
                pingValue = 0;
            }

            return pingValue;
        }

        @Override
        public void onPostExecute(Integer result) {
            try {
                super.onPostExecute(result);

                if (pingView != null) {
                    int color;

                    // Under 50 shows indigo, 50 to 99 shows green, and anything else shows red.
                    // The 0 returned after a failure is therefore indigo.
                    if (result >= 0 && result < 50)
                        color = UiUtils.getColor(getApplicationContext(), R.color.indigo);
                    else if (result >= 50 && result < 100)
                        color = UiUtils.getColor(getApplicationContext(), R.color.green);
                    else
                        color = UiUtils.getColor(getApplicationContext(), R.color.red);

                    if (arcText != null)
                        arcText.setText(String.valueOf(result));

                    pingView.setText(result + "");

                    pingView.setTextColor(color);
                }

                // While a test is active, each step waits one second so the last value stays
                // visible. After a stop the delay is 0, so the remaining steps pass through at
                // once.
                int delay = 0;
                if (running) {
                    delay = 1000;
                }

                // Handler() binds to the looper of the calling thread; onPostExecute runs on the
                // main thread, so the next step is posted there.
                new Handler().postDelayed(() -> prepareDownload(SpeedTestActivity.this), delay);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Third step. It streams the chosen file and reports the percent done and the current rate to
     * the gauge while recording each new rate.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadTask extends AsyncTask<Void, String, Void> {
        /**
         * The stop flag is checked once before connecting and again before each chunk, so a stop
         * leaves the rest of the file unread.
         */
        @Override
        public Void doInBackground(Void... voids) {
            HttpsURLConnection httpsURLConnection = null;
            try {
                if (running) {
                    String testFile;
                    if (downloadConnectionType == 0) {
                        testFile = "test_64kb.zip";
                    } else if (downloadConnectionType == 1) {
                        testFile = "test_10mb.zip";
                    } else if (downloadConnectionType == 2) {
                        testFile = "test_50mb.zip";
                    } else {
                        testFile = "test_10mb.zip";
                    }

                    SslHelper sslHelper = new SslHelper(getApplicationContext());
                    URL url = new URL(ServerEndpoint.baseUrl() + testFile);
                    httpsURLConnection = (HttpsURLConnection) url.openConnection();
                    httpsURLConnection.setDoInput(true);
                    httpsURLConnection.setDoOutput(true);
                    httpsURLConnection.setUseCaches(false);
                    httpsURLConnection.setRequestMethod("POST");
                    // The two-minute read timeout allows for the 50 MB file on a slow link, unlike
                    // the probe's five seconds.
                    httpsURLConnection.setReadTimeout(120000);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        httpsURLConnection.setSSLSocketFactory(sslHelper.getSSLSocketFactory());

                    httpsURLConnection.connect();

                    long fileLength;

                    // getContentLengthLong is only called on Android N and newer; older versions
                    // use the int form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        fileLength = httpsURLConnection.getContentLengthLong();
                    else
                        fileLength = httpsURLConnection.getContentLength();

                    byte[] bytes = new byte[32768];

                    InputStream inputStream = httpsURLConnection.getInputStream();
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

                    // Counts bytes across all reads. The rate is always computed from this running
                    // total since start, so each sample is an average so far, not a per-chunk
                    // speed.
                    long downloaded = 0;

                    long start = System.currentTimeMillis();

                    while (running) {
                        int read = bufferedInputStream.read(bytes);
                        if (read == -1) {
                            break;
                        }

                        downloaded += read;

                        long now = System.currentTimeMillis();

                        double rate = speedCalculator.calculateRate(downloaded, start, now);

                        // Only rates that pass isValidValue reach the list and the gauge. A
                        // duplicate is still shown but not stored again, so repeated values do not
                        // pull the median.
                        if (speedCalculator.isValidValue(rate)) {
                            if (!speedCalculator.existArrayValue(rate, downloadRates))
                                downloadRates.add(rate);

                            // The percent is sent as text and parsed back in onProgressUpdate. For
                            // example, 5,242,880 of 10,485,760 bytes rounds to "50".
                            publishProgress(Math.round(downloaded * 100.0F / fileLength) + "",
                                    speedCalculator.rateFormat(rate),
                                    speedCalculator.rateSuffix(rate));
                        }
                    }

                    bufferedInputStream.close();
                    inputStream.close();

                    httpsURLConnection.disconnect();
                }
            } catch (Throwable ignored) {
                if (httpsURLConnection != null)
                    httpsURLConnection.disconnect();
            }

            return null;
        }

        /**
         * Runs on the main thread with the three strings from publishProgress in a fixed order:
         * percent, formatted rate and rate suffix.
         */
        @Override
        public void onProgressUpdate(String... values) {
            try {
                Integer progressValue = Integer.parseInt(values[0]);
                String currentRate = values[1];
                String rateSuffix = values[2];

                arcProgress.setProgress(progressValue);
                arcText.setText(currentRate);
                arcSuffixView.setText(rateSuffix);
            } catch (Throwable ignored) {
            }
        }

        /**
         * Shows the median download result and rating, saves the size class for the next probe,
         * then schedules the upload step.
         */
        @Override
        public void onPostExecute(Void result) {
            try {
                super.onPostExecute(result);

                // Skipped after a stop or when no valid rate was recorded, so the earlier result
                // and the saved class stay as they were.
                if (downloadView != null && downloadRates != null && downloadRates.size() > 0 && running) {
                    double median = speedCalculator.calculateMedian(downloadRates);

                    int color;
                    String downloadStatus;
                    SharedPreferences.Editor editor;

                    Context context = getApplicationContext();
                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

                    // A median between 0 and 2,000 is slow and saves 0; from 2,000 up to 20,000 is
                    // good and saves 1; anything else is excellent and saves 2. For example, a
                    // median of 1,500 makes the next run download the 64 KB file.
                    if (median > 0 && median < 2000) {
                        downloadStatus = getString(R.string.slow);
                        color = UiUtils.getColor(getApplicationContext(), R.color.red);
                        editor = sharedPreferences.edit();
                        editor.putInt("download_connection_type", 0);
                    } else if (median >= 2000 && median < 20000) {
                        downloadStatus = getString(R.string.good);
                        color = UiUtils.getColor(getApplicationContext(), R.color.green);
                        editor = sharedPreferences.edit();
                        editor.putInt("download_connection_type", 1);
                    } else {
                        downloadStatus = getString(R.string.excellent);
                        color = UiUtils.getColor(getApplicationContext(), R.color.indigo);
                        editor = sharedPreferences.edit();
                        editor.putInt("download_connection_type", 2);
                    }
                    // apply writes the preference in the background; the next ConnectionTypeTask
                    // reads it back as its download override.
                    editor.apply();

                    downloadView.setText(speedCalculator.rateFormat(median));
                    downloadView.setTextColor(color);

                    downloadSuffixView.setText(speedCalculator.rateSuffix(median));

                    // The web and video rows take the download rating's colour and label. The call
                    // and games rows are left for the upload result.
                    LinearLayout linearLayoutBarWeb = findViewById(R.id.llBarWeb);
                    linearLayoutBarWeb.setBackgroundColor(color);

                    LinearLayout linearLayoutBarVideo = findViewById(R.id.llBarVideo);
                    linearLayoutBarVideo.setBackgroundColor(color);

                    TextView tvWebSite = findViewById(R.id.tvWebSite);
                    tvWebSite.setText(getString(R.string.web_sites) + " / " + downloadStatus);

                    TextView tvStream = findViewById(R.id.tvStream);
                    tvStream.setText(getString(R.string.stream_video) + " / " + downloadStatus);
                }

                // Unlike the ping step, which goes straight to DownloadTask, this posts to
                // prepareUpload, which adds its own second pause before the upload starts.
                int delay = 0;
                if (running) {
                    delay = 1000;
                }

                new Handler().postDelayed(() -> prepareUpload(SpeedTestActivity.this), delay);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Last step. It builds a payload file of the chosen size, streams it to the upload endpoint
     * while sampling rates, then restores the idle screen.
     */
    @SuppressLint("StaticFieldLeak")
    public class UploadTask extends AsyncTask<Void, String, Void> {
        /**
         * The payload is written fully to a cache file before the connection opens. Its length is
         * then known for fixed-length streaming.
         */
        @Override
        public Void doInBackground(Void... voids) {
            HttpsURLConnection httpsURLConnection = null;
            try {
                if (running) {
                    int length;

                    // Sizes are in bytes: 64 × 1,024 = 65,536, 10,240 × 1,024 = 10,485,760 and
                    // 51,200 × 1,024 = 52,428,800.
                    if (uploadSizeType == 0)
                        length = 1024 * 64;
                    else if (uploadSizeType == 1)
                        length = 1024 * 10240;
                    else if (uploadSizeType == 2)
                        length = 1024 * 51200;
                    else
                        length = 1024 * 10240;

                    // Write a zero-filled payload of the chosen size to the cache directory
                    String random_characters = String.copyValueOf(new char[length]);
                    // Uses the activity's cache directory, the same folder cleared after the
                    // upload.
                    File file = new File(getCacheDir(), "test_upload.zip");

                    InputStream inputStream = new ByteArrayInputStream(random_characters.getBytes());
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    int read;
                    byte[] bytes = new byte[1024];

                    // A stop during this copy leaves a shorter file, and file.length() below then
                    // sets the streaming length to match it.
                    while (running && (read = inputStream.read(bytes)) != -1)
                        fileOutputStream.write(bytes, 0, read);

                    fileOutputStream.flush();
                    fileOutputStream.close();

                    inputStream.close();

                    // The request gets no read timeout here, unlike the two downloads.
                    SslHelper sslHelper = new SslHelper(getApplicationContext());
                    URL url = new URL(ServerEndpoint.baseUrl() + "upload_test.php");
                    httpsURLConnection = (HttpsURLConnection) url.openConnection();
                    httpsURLConnection.setDoInput(true);
                    httpsURLConnection.setDoOutput(true);
                    httpsURLConnection.setUseCaches(false);
                    httpsURLConnection.setRequestMethod("POST");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        httpsURLConnection.setSSLSocketFactory(sslHelper.getSSLSocketFactory());

                    long fileLength = file.length();
                    // Fixed-length streaming sends the body as it is written instead of buffering
                    // it all. The server then receives exactly fileLength bytes unless the loop
                    // stops early.
                    httpsURLConnection.setFixedLengthStreamingMode(fileLength);

                    long uploaded = 0;

                    // The smallest payload is sent 4 bytes at a time, so 65,536 bytes take 16,384
                    // writes, each giving a rate sample. Types 1 and 2 use 32,768 or 2,048 bytes;
                    // any other type keeps the 1,024-byte buffer from the file copy.
                    if (uploadSizeType == 0)
                        bytes = new byte[4];
                    else if (uploadSizeType == 1 || uploadSizeType == 2) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            bytes = new byte[32768];
                        else
                            bytes = new byte[2048];
                    }

                    OutputStream outputStream = httpsURLConnection.getOutputStream();
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);

                    FileInputStream fileInputStream = new FileInputStream(file);

                    // Timing starts once the output stream is open. Writes go into the
                    // BufferedOutputStream, so the rate counts bytes handed over, not bytes
                    // confirmed by the server.
                    long start = System.currentTimeMillis();

                    while (running) {
                        read = fileInputStream.read(bytes);
                        if (read == -1) {
                            break;
                        }

                        uploaded += read;

                        bufferedOutputStream.write(bytes, 0, read);

                        long now = System.currentTimeMillis();

                        double rate = speedCalculator.calculateRate(uploaded, start, now);

                        if (speedCalculator.isValidValue(rate)) {
                            if (!speedCalculator.existArrayValue(rate, uploadRates))
                                uploadRates.add(rate);

                            publishProgress(Math.round(uploaded * 100.0F / fileLength) + "",
                                    speedCalculator.rateFormat(rate),
                                    speedCalculator.rateSuffix(rate));
                        }
                    }

                    // Closed first: closing a body cut short by a stop throws.
                    fileInputStream.close();
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                    outputStream.flush();
                    outputStream.close();

                    httpsURLConnection.disconnect();
                }
            } catch (Throwable ignored) {
                if (httpsURLConnection != null)
                    httpsURLConnection.disconnect();
            }
            // Runs after both a completed and a caught failed transfer, and also after a stop,
            // since it sits outside the try.
            speedCalculator.clearDirectory(speedCalculator.context.getCacheDir());
            return null;
        }

        /**
         * Same decoding as the download step: percent, formatted rate and suffix are applied to
         * the gauge on the main thread.
         */
        @Override
        public void onProgressUpdate(String... values) {
            try {
                Integer progressValue = Integer.parseInt(values[0]);
                String currentRate = values[1];
                String rateSuffix = values[2];

                arcProgress.setProgress(progressValue);
                arcText.setText(currentRate);
                arcSuffixView.setText(rateSuffix);
            } catch (Throwable ignored) {
            }
        }

        /**
         * Shows the upload result when the test is still active, then after the usual pause resets
         * the gauge and button and ends the run.
         */
        @Override
        public void onPostExecute(Void result) {
            try {
                // Skipped after a stop or when no rate was recorded. Unlike the download step,
                // nothing is saved for the upload.
                if (uploadView != null && uploadRates != null && uploadRates.size() > 0 && running) {
                    double median = speedCalculator.calculateMedian(uploadRates);

                    int color;
                    String uploadStatus;

                    // Same bands as the download rating, except a median of exactly 0 counts as
                    // slow here.
                    if (median >= 0 && median < 2000) {
                        uploadStatus = getString(R.string.slow);
                        color = UiUtils.getColor(getApplicationContext(), R.color.red);
                    } else if (median >= 2000 && median < 20000) {
                        uploadStatus = getString(R.string.good);
                        color = UiUtils.getColor(getApplicationContext(), R.color.green);
                    } else {
                        uploadStatus = getString(R.string.excellent);
                        color = UiUtils.getColor(getApplicationContext(), R.color.indigo);
                    }

                    uploadView.setText(speedCalculator.rateFormat(median));
                    uploadView.setTextColor(color);

                    uploadSuffixView.setText(speedCalculator.rateSuffix(median));

                    LinearLayout linearLayoutBarCall = findViewById(R.id.llBarCall);
                    linearLayoutBarCall.setBackgroundColor(color);

                    LinearLayout linearLayoutBarGames = findViewById(R.id.llBarGames);
                    linearLayoutBarGames.setBackgroundColor(color);

                    TextView tvVideo = findViewById(R.id.tvVideo);
                    tvVideo.setText(getString(R.string.video_call) + " / " + uploadStatus);

                    TextView tvGames = findViewById(R.id.tvGames);
                    tvGames.setText(getString(R.string.online_games) + " / " + uploadStatus);
                }

                // The reset below runs after both a finished and a stopped test; only the panel it
                // leaves visible differs.
                int delay = 0;
                if (running) {
                    delay = 1000;
                }

                // Restores the start button to its green "press to test" state and makes it
                // visible again. This is what lets startTest accept a new start.
                new Handler().postDelayed(() -> {
                    if (startButton != null) {
                        startButton.setBackgroundResource(R.drawable.btn_bg_round_green);
                        startButton.setText(R.string.press_to_test);

                        if (startButton.getVisibility() == View.INVISIBLE)
                            startButton.setVisibility(View.VISIBLE);
                    }

                    if (arcProgress != null) {
                        arcProgress.setProgress(0);
                        arcProgress.setBottomText("");
                    }

                    if (arcText != null)
                        arcText.setText("0");

                    if (arcSuffixView != null)
                        arcSuffixView.setText("ms");

                    // A finished test swaps the gauge panel for the results panel; a stopped one
                    // keeps the gauge panel visible.
                    if (running) {
                        infoLayout.setVisibility(View.VISIBLE);
                        speedTestLayout.setVisibility(View.GONE);
                    } else
                        speedTestLayout.setVisibility(View.VISIBLE);

                    // Cleared last, after the check above, so the branch still sees whether the
                    // test finished or was stopped.
                    running = false;
                }, delay);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Static helper that resets the gauge to the upload label and then starts UploadTask on the
     * given activity. It waits one second while running and starts at once after a stop.
     */
    public static void prepareUpload(SpeedTestActivity speedTestActivity) {
        try {
            if (speedTestActivity.arcProgress != null) {
                speedTestActivity.arcProgress.setProgress(0);
                speedTestActivity.arcProgress.setBottomText(speedTestActivity.getString(R.string.upload));
            }

            if (speedTestActivity.arcText != null)
                speedTestActivity.arcText.setText("0");

            int delay = 0;
            if (speedTestActivity.running) {
                delay = 1000;
            }

            // UploadTask is an inner class, so it is created through the activity instance to
            // reach that screen's fields.
            new Handler().postDelayed(() -> speedTestActivity.new UploadTask().execute(), delay);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Static helper that sets the gauge to the download label and "Mbps" suffix, then starts
     * DownloadTask at once; the pause comes from the ping step that posted it.
     */
    public static void prepareDownload(SpeedTestActivity speedTestActivity) {
        try {
            if (speedTestActivity.arcSuffixView != null)
                speedTestActivity.arcSuffixView.setText("Mbps");

            if (speedTestActivity.arcText != null)
                speedTestActivity.arcText.setText("0");

            if (speedTestActivity.arcProgress != null)
                speedTestActivity.arcProgress.setBottomText(speedTestActivity.getString(R.string.download));

            // The suffix set above is replaced by rateSuffix as soon as the first valid rate is
            // published.
            speedTestActivity.new DownloadTask().execute();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Starts the ping step. ConnectionTypeTask calls it even when the test was stopped, so the
     * ping always runs.
     */
    public static void startPing(SpeedTestActivity speedTestActivity) {
        try {
            speedTestActivity.new PingTask().execute();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Loads the shared theme colours, then paints the main and counter layouts black or white
     * depending on the stored dark_mode flag, which defaults to false (white).
     */
    public final void applyTheme() {
        Context context = this;

        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        int white = UiUtils.getColor(this, R.color.white);
        int black = UiUtils.getColor(this, R.color.black);

        ThemeHelper.load(this, R.color.black, R.color.white, R.color.black_background, R.color.dark_light);

        LinearLayout llMain = findViewById(R.id.llMain);
        LinearLayout llCounter = findViewById(R.id.llCounter);

        if (sharedPreferences.getBoolean("dark_mode", false)) {
            llMain.setBackgroundColor(black);
            llCounter.setBackgroundColor(black);
        } else {
            llMain.setBackgroundColor(white);
            llCounter.setBackgroundColor(white);
        }
    }

    /**
     * Closes the screen; onDestroy then clears the running flag.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    // Leaving the screen stops a running test, so its transfers end at their next chunk.
    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    /**
     * The home item is the toolbar's back arrow set in onCreate, and it also closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Dialog shown when Wi-Fi is off. One button starts the test anyway through the static
     * instance, and the other opens the system Wi-Fi settings.
     */
    public static class WifiConnectDialog extends DialogFragment {
        /**
         * Falls back to the default dialog when there is no host activity or the custom layout
         * could not be inflated.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (getActivity() != null) {
                View view = null;
                // Inflates against the content view for layout parameters without attaching to it,
                // since the view goes into the dialog instead.
                try {
                    ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);
                    view = getActivity().getLayoutInflater()
                            .inflate(R.layout.alert_dialog_connected, viewGroup, false);
                } catch (Throwable ignored) {
                    try {
                        dismiss();
                    } catch (Throwable ignored2) {
                    }
                }

                if (view != null) {
                    Button btnContinue = view.findViewById(R.id.btnContinue);
                    Button btnEnableWifi = view.findViewById(R.id.btnEnableWifi);

                    // Calls startTest on the screen kept in the static field, then closes the
                    // dialog. Each part has its own catch, so a failure in one does not skip the
                    // other.
                    btnContinue.setOnClickListener(v -> {
                        try {
                            if (instance != null)
                                instance.startTest();
                        } catch (Throwable ignored) {
                        }

                        try {
                            dismiss();
                        } catch (Throwable ignored) {
                        }
                    });

                    btnEnableWifi.setOnClickListener(v -> {
                        try {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Starts the settings screen only if some activity can handle the
                            // intent. The flags run it as a new task that is kept out of the
                            // recent-apps list.
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            if (intent.resolveActivity(getActivity().getPackageManager()) != null)
                                getActivity().startActivity(intent);
                        } catch (Throwable ignored) {
                        }
                    });

                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            Objects.requireNonNull(getActivity()));

                    builder.setView(view);

                    AlertDialog dialog;

                    // Sizes the window to 300 dp wide with wrap-content height. If show throws,
                    // the same setup is tried on a dialog made with create.
                    try {
                        dialog = builder.show();
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawable(UiUtils.getDrawable(getActivity(), R.drawable.dialog_bg));
                            dialog.getWindow().setLayout(UiUtils.dpToPx(300),
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                    } catch (Throwable ignored) {
                        dialog = builder.create();
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawable(UiUtils.getDrawable(getActivity(), R.drawable.dialog_bg));
                            dialog.getWindow().setLayout(UiUtils.dpToPx(300),
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                    }
                    return dialog;
                }
            }
            // Reached when there is no activity or inflation failed; it returns the
            // DialogFragment's plain default dialog.
            return super.onCreateDialog(savedInstanceState);
        }
    }
}
