/*
 * Runs a Wi-Fi speed test screen: onCreate inflates the layout, checks that every needed child
 * view exists, builds the binding, may show an interstitial, applies dark or light colors, and
 * wires the two buttons and the back callback. A start request goes through
 * checkConnectionAndStart, which lets toggleTest start a run only when some network has a Wi-Fi
 * transport, while a run already in progress can still be stopped. toggleTest resets the sample
 * lists, speeds and readouts, then passes two SpeedTestStep tasks to AppUtils.runInBackground. The
 * volatile testRunning flag is the state shared between the UI thread and that work; a stop
 * request and onPause both clear it.
 */
package com.obriria.wifimasterpassword.speedtest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;

import callbacks.BackPressedCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obriria.wifimasterpassword.R;

import prefs.AppPreferences;

import databinding.SpeedTestBinding;

import app.ads.AdHelper;
import app.dialogs.SpeedTestNotConnectedDialog;
import app.speedtest.ui.SpeedTestClickListener;
import app.speedtest.ui.SpeedTestStep;
import app.speedtest.ui.SpeedTestViewModel;

import androidx.appcompat.app.AppCompatActivity;

import button.DialogButtonListener;

import androidx.viewbinding.ViewBindings;

import util.AppUtils;
import util.DarkModeChecker;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class SpeedTestActivity extends AppCompatActivity {

    public SpeedTestBinding binding;
    /**
     * Reset to 0 at the start of each run by toggleTest, together with uploadSpeed.
     */
    public double downloadSpeed;
    public double uploadSpeed;
    /**
     * Volatile so a write on one thread, such as the UI thread clearing it on stop or pause, is
     * seen by any other thread that reads it.
     */
    public volatile boolean testRunning;
    /**
     * Raw lists created lazily on the first run and cleared, not replaced, on each later run, so
     * every run starts with both lists empty.
     */
    public ArrayList pingSamples;
    public ArrayList speedSamples;
    public int counter;
    public AppPreferences permissionHelper;
    public static final int DEFAULT_STATE = 0x0000;
    public SpeedTestViewModel viewModel;
    /**
     * Bound to the main looper, so work posted through it runs on the UI thread even when posted
     * from a background thread.
     */
    public Handler mainHandler;
    /**
     * Set to 1 in onCreate.
     */
    public int testStage;


    @Override
    public final void attachBaseContext(Context newBase) {
        // The framework attaches whatever context AppUtils.applyLocale returns, so resources this
        // activity resolves come from that wrapped context.
        super.attachBaseContext(AppUtils.applyLocale(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Passes null instead of savedInstanceState, so the superclass restores no saved state
        // when the activity is recreated.
        super.onCreate(null);
        View view = getLayoutInflater().inflate(R.layout.activity_speed_test, null, false);

        // Every required child view is looked up; the first missing one is reported by its id
        int id;
        // Each lookup assigns id before the search, so a break leaves id naming the view that
        // failed; the code after the block reads it to build the error message.
        bind:
        {
            id = R.id.btnSpeedTest;
            MaterialButton btnSpeedTest = ViewBindings.findChildViewById(view, id);
            if (btnSpeedTest == null) break bind;
            id = R.id.btnSpeedTest2;
            MaterialButton btnSpeedTest2 = ViewBindings.findChildViewById(view, id);
            if (btnSpeedTest2 == null) break bind;
            id = R.id.ivCam;
            ImageView ivCam = ViewBindings.findChildViewById(view, id);
            if (ivCam == null) break bind;
            id = R.id.ivDownload;
            ImageView ivDownload = ViewBindings.findChildViewById(view, id);
            if (ivDownload == null) break bind;
            id = R.id.ivGame;
            ImageView ivGame = ViewBindings.findChildViewById(view, id);
            if (ivGame == null) break bind;
            id = R.id.ivIconStatus;
            ImageView ivIconStatus = ViewBindings.findChildViewById(view, id);
            if (ivIconStatus == null) break bind;
            id = R.id.ivOnline;
            ImageView ivOnline = ViewBindings.findChildViewById(view, id);
            if (ivOnline == null) break bind;
            id = R.id.ivPing;
            ImageView ivPing = ViewBindings.findChildViewById(view, id);
            if (ivPing == null) break bind;
            id = R.id.ivPlay;
            ImageView ivPlay = ViewBindings.findChildViewById(view, id);
            if (ivPlay == null) break bind;
            id = R.id.ivStream;
            ImageView ivStream = ViewBindings.findChildViewById(view, id);
            if (ivStream == null) break bind;
            id = R.id.ivUpload;
            ImageView ivUpload = ViewBindings.findChildViewById(view, id);
            if (ivUpload == null) break bind;
            id = R.id.ivVideoCall;
            ImageView ivVideoCall = ViewBindings.findChildViewById(view, id);
            if (ivVideoCall == null) break bind;
            id = R.id.ivWeb;
            ImageView ivWeb = ViewBindings.findChildViewById(view, id);
            if (ivWeb == null) break bind;
            id = R.id.ivWebSite;
            ImageView ivWebSite = ViewBindings.findChildViewById(view, id);
            if (ivWebSite == null) break bind;
            id = R.id.llCounter;
            LinearLayout llCounter = ViewBindings.findChildViewById(view, id);
            if (llCounter == null) break bind;
            id = R.id.llInfo;
            LinearLayout llInfo = ViewBindings.findChildViewById(view, id);
            if (llInfo == null) break bind;
            // The inflated root is cast without a lookup; it is passed to the binding twice, and
            // the later binding.llRoot calls use it.
            LinearLayout root = (LinearLayout) view;
            id = R.id.llSpeedTest;
            LinearLayout llSpeedTest = ViewBindings.findChildViewById(view, id);
            if (llSpeedTest == null) break bind;
            id = R.id.mtSpeedTest;
            MaterialToolbar mtSpeedTest = ViewBindings.findChildViewById(view, id);
            if (mtSpeedTest == null) break bind;
            id = R.id.mtvDownload;
            // These views are only checked for presence and are not kept or passed to the binding.
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.mtvPing;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.mtvUpload;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.pbSpeedTest;
            ProgressBar pbSpeedTest = ViewBindings.findChildViewById(view, id);
            if (pbSpeedTest == null) break bind;
            id = R.id.rlSpeedProgress;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.scrollView;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.tvArcProgress;
            MaterialTextView tvArcProgress = ViewBindings.findChildViewById(view, id);
            if (tvArcProgress == null) break bind;
            id = R.id.tvArcProgressStatus;
            MaterialTextView tvArcProgressStatus = ViewBindings.findChildViewById(view, id);
            if (tvArcProgressStatus == null) break bind;
            id = R.id.tvArcProgressSuffix;
            MaterialTextView tvArcProgressSuffix = ViewBindings.findChildViewById(view, id);
            if (tvArcProgressSuffix == null) break bind;
            id = R.id.tvDownload;
            MaterialTextView tvDownload = ViewBindings.findChildViewById(view, id);
            if (tvDownload == null) break bind;
            id = R.id.tvDownloadSuffix;
            MaterialTextView tvDownloadSuffix = ViewBindings.findChildViewById(view, id);
            if (tvDownloadSuffix == null) break bind;
            id = R.id.tvGames;
            MaterialTextView tvGames = ViewBindings.findChildViewById(view, id);
            if (tvGames == null) break bind;
            id = R.id.tvPing;
            MaterialTextView tvPing = ViewBindings.findChildViewById(view, id);
            if (tvPing == null) break bind;
            id = R.id.tvPingSuffix;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.tvStream;
            MaterialTextView tvStream = ViewBindings.findChildViewById(view, id);
            if (tvStream == null) break bind;
            id = R.id.tvUpload;
            MaterialTextView tvUpload = ViewBindings.findChildViewById(view, id);
            if (tvUpload == null) break bind;
            id = R.id.tvUploadSuffix;
            MaterialTextView tvUploadSuffix = ViewBindings.findChildViewById(view, id);
            if (tvUploadSuffix == null) break bind;
            id = R.id.tvVideo;
            MaterialTextView tvVideo = ViewBindings.findChildViewById(view, id);
            if (tvVideo == null) break bind;
            id = R.id.tvWebSite;
            MaterialTextView tvWebSite = ViewBindings.findChildViewById(view, id);
            if (tvWebSite == null) break bind;

            binding = new SpeedTestBinding(root, btnSpeedTest, btnSpeedTest2, ivCam,
                    ivDownload, ivGame, ivIconStatus, ivOnline, ivPing,
                    ivPlay, ivStream, ivUpload, ivVideoCall, ivWeb,
                    ivWebSite, llCounter, llInfo, root,
                    llSpeedTest, mtSpeedTest, pbSpeedTest, tvArcProgress, tvArcProgressStatus,
                    tvArcProgressSuffix, tvDownload, tvDownloadSuffix, tvGames, tvPing,
                    tvStream, tvUpload, tvUploadSuffix, tvVideo, tvWebSite);
            // Only reached when every lookup succeeded; all code after this may use binding fields
            // without null checks.
            setContentView(root);

            permissionHelper = new AppPreferences(this);
            // The view model is scoped to this activity and outlives configuration changes, so its
            // canShowAd flag persists across recreation.
            viewModel = new ViewModelProvider(this).get(SpeedTestViewModel.class);
            mainHandler = new Handler(Looper.getMainLooper());

            // The flag is set to false before the ad is requested, so a recreated activity that
            // shares this view model does not try again; premium users skip the whole check.
            if (!permissionHelper.isPremium() && (Boolean) viewModel.canShowAd.get()) {
                viewModel.canShowAd.set(Boolean.FALSE);
                AdHelper.tryShowInterstitial(this);
            }

            // Both branches touch the same views and differ only in the chosen colors and
            // drawables, so a view added to one branch needs its counterpart in the other.
            if (DarkModeChecker.isDarkMode(this)) {
                AppUtils.tintImage(this, binding.ivIconStatus, R.color.green_text_tab);
                binding.llRoot.setBackgroundColor(AppUtils.getColorCompat(this, R.color.black));
                binding.llCounter.setBackgroundColor(AppUtils.getColorCompat(this, R.color.black));
                binding.pbSpeedTest.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_shape_black));
                binding.pbSpeedTest.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.circular_progress_bar_black));
                AppUtils.tintImage(this, binding.ivDownload, R.color.green_text_tab);
                AppUtils.tintImage(this, binding.ivPing, R.color.green_text_tab);
                AppUtils.tintImage(this, binding.ivUpload, R.color.green_text_tab);
                AppUtils.tintImage(this, binding.ivWeb, R.color.dark_white);
                AppUtils.tintImage(this, binding.ivPlay, R.color.dark_white);
                AppUtils.tintImage(this, binding.ivCam, R.color.dark_white);
                AppUtils.tintImage(this, binding.ivGame, R.color.dark_white);
            } else {
                AppUtils.tintImage(this, binding.ivIconStatus, R.color.green);
                binding.llRoot.setBackgroundColor(AppUtils.getColorCompat(this, R.color.white));
                binding.llCounter.setBackgroundColor(AppUtils.getColorCompat(this, R.color.white));
                binding.pbSpeedTest.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_shape_white));
                binding.pbSpeedTest.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.circular_progress_bar_white));
                AppUtils.tintImage(this, binding.ivDownload, R.color.green);
                AppUtils.tintImage(this, binding.ivPing, R.color.green);
                AppUtils.tintImage(this, binding.ivUpload, R.color.green);
                AppUtils.tintImage(this, binding.ivWeb, R.color.black_background);
                AppUtils.tintImage(this, binding.ivPlay, R.color.black_background);
                AppUtils.tintImage(this, binding.ivCam, R.color.black_background);
                AppUtils.tintImage(this, binding.ivGame, R.color.black_background);
            }

            AppUtils.setupToolbar(this, binding.mtSpeedTest, true);
            testRunning = false;
            // The screen opens in the ping phase; the status label and the "ms" suffix set by
            // toggleTest also name ping as the first reading.
            testStage = 1;

            binding.tvArcProgressStatus.setText("Ping");
            // A 0 to 100 scale, so later progress values are read as percentages of this bar.
            binding.pbSpeedTest.setMax(100);
            binding.pbSpeedTest.setProgress(0);

            // Both buttons share one listener class, told apart only by the integer passed with
            // the activity.
            binding.btnSpeedTest.setOnClickListener(new SpeedTestClickListener(this, 0));
            binding.btnSpeedTest2.setOnClickListener(new SpeedTestClickListener(this, 1));

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // Accepts at least 1280x720 in either orientation. For example, 1080x2400 passes the
            // second clause, 720x1280 passes exactly, and 600x1024 fails both and keeps the
            // layout's own size.
            if ((width >= 1280 && height >= 720) || (width >= 720 && height >= 1280)) {
                ViewGroup.LayoutParams params = binding.pbSpeedTest.getLayoutParams();
                int sizeInPixels = getResources().getDimensionPixelSize(R.dimen.circle_hd);
                // Width and height get the same pixel size, so the circular bar stays round.
                params.width = sizeInPixels;
                params.height = sizeInPixels;
                binding.pbSpeedTest.setLayoutParams(params);
            }

            binding.ivIconStatus.setImageResource(R.drawable.baseline_ping_24);

            BackPressedCallback backCallback = new BackPressedCallback(this, 10);
            // Registered with this activity as lifecycle owner, so the dispatcher drops the
            // callback when the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, backCallback);
            return;
        }
        // Reached only through a break; getResourceName turns the failing id into its resource
        // name for the exception text.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up button, which setupToolbar enabled earlier; it
        // closes the screen rather than navigating up.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the screen stops a run by clearing the shared flag; no other cleanup is done
        // here.
        testRunning = false;
    }

    /**
     * Checks every network the system reports and stops at the first one whose capabilities
     * include a Wi-Fi transport; networks with null capabilities are skipped. A null
     * ConnectivityManager counts as not connected.
     */
    public final void checkConnectionAndStart() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (cm != null) {
            for (Network network : cm.getAllNetworks()) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    connected = true;
                    break;
                }
            }
        }
        // With Wi-Fi present, toggleTest decides whether this call starts or stops a run.
        if (connected) {
            toggleTest();
        } else {
            // Without Wi-Fi, an idle screen shows the not-connected dialog instead of starting,
            // but a running test still goes to toggleTest, so it can be stopped after Wi-Fi drops.
            if (!testRunning) {
                SpeedTestNotConnectedDialog dlg = new SpeedTestNotConnectedDialog();
                dlg.listener = new DialogButtonListener(4, this);
                // The dialog is handed to AppUtils.postIfAlive with a tag rather than shown
                // directly; its button listener carries this activity.
                AppUtils.postIfAlive(this, dlg, "dialog_wifi_not_connected");
            } else {
                toggleTest();
            }
        }
    }

    /**
     * Starts a run when none is active and requests a stop otherwise; the decision rests only on
     * testRunning.
     */
    public final void toggleTest() {
        if (!testRunning) {
            // Set before any UI change or background work, so a second tap during setup takes the
            // stop branch.
            testRunning = true;
            binding.llInfo.setVisibility(View.GONE);
            binding.llSpeedTest.setVisibility(View.VISIBLE);
            // The button turns red and shows the stop label as soon as a run starts.
            int color = AppUtils.getColorCompat(this, R.color.red);
            binding.btnSpeedTest.setBackgroundColor(color);
            binding.btnSpeedTest.setText(R.string.stop_test);

            // Clearing rather than reallocating keeps the same list objects across runs.
            if (pingSamples == null) pingSamples = new ArrayList<>();
            else pingSamples.clear();
            if (speedSamples == null) speedSamples = new ArrayList<>();
            else speedSamples.clear();
            downloadSpeed = 0;
            uploadSpeed = 0;

            // Every readout goes back to 0 and the gauge shows the ping phase before the
            // background work begins, so values from the previous run never show at the start.
            binding.tvPing.setText("0");
            binding.tvDownload.setText("0");
            binding.tvUpload.setText("0");
            binding.tvArcProgressSuffix.setText("ms");
            binding.tvArcProgress.setText("0");
            binding.tvArcProgressStatus.setText("Ping");

            // AppUtils.runInBackground receives two SpeedTestStep tasks built with codes 5 and 6;
            // both hold this activity, which is how they reach the binding, samples and flag.
            AppUtils.runInBackground(new SpeedTestStep(this, 5), new SpeedTestStep(this, 6));
        } else {
            int color = AppUtils.getColorCompat(this, R.color.red);
            binding.btnSpeedTest.setBackgroundColor(color);
            // Only the label changes to the stopping text and the flag is cleared; nothing here
            // waits for or cancels the background work, so clearing the volatile flag is the only
            // signal this method sends.
            binding.btnSpeedTest.setText(R.string.stopping);
            testRunning = false;
        }
    }

}
