/*
 * Performs the main activity's startup steps, one per kind, all sharing the StartupState host.
 * Kind 0 resets ad bookkeeping, counts opens and used days, and sets the daily ad limits from days
 * since install. Kind 1 shows or hides the banner container and starts the consent fetch. Kind 2
 * initializes the ads SDK once, and kind 3 or any other kind loads the banner a single time. Kind
 * 1 reads app_open_times and bannerAdLimit, which kind 0 writes, so it sees current values only
 * after kind 0 has run.
 */
package main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.ge0;
import com.google.android.gms.internal.ads.lq;
import com.obriria.housead.AdHouse;
import com.obriria.wifimasterpassword.R;
import com.obriria.wifimasterpassword.main.MainActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.RequestConfiguration;
import ads.client.AdsRegistry;
import ads.client.ContextHolder;
import ads.client.InitRunnable;
import ads.client.MobileAdsCore;
import ads.util.AdsExecutors;
import ads.util.AdsLog;
import app.ads.AdHelper;
import app.ads.TaskRunner;
import app.ads.AdLimits;
import prefs.AppPreferences;
import util.AppUtils;
import util.BackgroundTask;
import util.DarkModeChecker;

public final class StartupTask implements Runnable {
    public final int kind;
    public final StartupState host;

    public StartupTask(StartupState host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        StartupState host = this.host;
        switch (kind) {
            case 0: {
                AppPreferences appPreferences = host.preferences;
                Context context = appPreferences.context;
                // Every launch starts with ads marked as not requestable, a zeroed activity
                // counter and last_ad_time set to now. ConsentCallback later writes the real
                // can_request_ads value.
                SharedPreferences.Editor requestEditor = AppPreferences.getPreferences(context).edit();
                requestEditor.putBoolean("can_request_ads", false);
                requestEditor.apply();
                SharedPreferences.Editor counterEditor = AppPreferences.getPreferences(context).edit();
                counterEditor.putInt("user_activity_counter", 0);
                counterEditor.apply();
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor timeEditor = AppPreferences.getPreferences(context).edit();
                timeEditor.putLong("last_ad_time", currentTimeMillis);
                timeEditor.apply();
                appPreferences.setActive(false);
                // A missing counter reads as 0, so the first launch stores 1.
                int openTimes = AppPreferences.getPreferences(context).getInt("app_open_times", 0) + 1;
                SharedPreferences.Editor edit = AppPreferences.getPreferences(context).edit();
                edit.putInt("app_open_times", openTimes);
                edit.apply();
                MainActivity mainActivity = host.activity;
                // Only the day of month is compared. A launch on the 6th after one on the 5th
                // counts as a new day, while a launch on the 5th of a later month with none
                // between does not.
                int dayOfMonth = LocalDate.now().getDayOfMonth();
                // A value of -1 marks a first run. Today's day is stored, so the first launch is
                // not also treated as a new day.
                if (AppPreferences.getPreferences(mainActivity).getInt("day_of_month", -1) == -1) {
                    SharedPreferences.Editor dayEditor = AppPreferences.getPreferences(mainActivity).edit();
                    dayEditor.putInt("day_of_month", dayOfMonth);
                    dayEditor.apply();
                }
                int savedDayOfMonth = AppPreferences.getPreferences(mainActivity).getInt("day_of_month", -1);
                AppUtils.getDaysSinceInstall(mainActivity);
                AppPreferences.getPreferences(mainActivity).getInt("app_used_days", 0);
                // A new day resets the daily ad counters and counts one more day of use.
                if (dayOfMonth != savedDayOfMonth) {
                    SharedPreferences.Editor interstitialEditor = AppPreferences.getPreferences(mainActivity).edit();
                    interstitialEditor.putInt("times_interstitial_ad", 0);
                    interstitialEditor.apply();
                    SharedPreferences.Editor bannerEditor = AppPreferences.getPreferences(mainActivity).edit();
                    bannerEditor.putInt("times_banner_ad", 0);
                    bannerEditor.apply();
                    // This increment of app_used_days is read back by ConsentCallback.
                    int usedDays = AppPreferences.getPreferences(mainActivity).getInt("app_used_days", 0) + 1;
                    SharedPreferences.Editor usedDaysEditor = AppPreferences.getPreferences(mainActivity).edit();
                    usedDaysEditor.putInt("app_used_days", usedDays);
                    usedDaysEditor.apply();
                    // The stored day is written after the counters, so later launches on the same
                    // day see no change.
                    SharedPreferences.Editor newDayEditor = AppPreferences.getPreferences(mainActivity).edit();
                    newDayEditor.putInt("day_of_month", dayOfMonth);
                    newDayEditor.apply();
                    AppPreferences.getPreferences(mainActivity).getInt("day_of_month", -1);
                }
                // The static limits are rewritten on each run. Day 0 allows 2 banners, 2
                // interstitials and 2 loads; days 1 to 9 allow 1, 1 and 2; day 10 onward allows 0,
                // 1 and 1. A negative count matches no branch and leaves the limits as they were.
                int daysSinceInstall = AppUtils.getDaysSinceInstall(mainActivity);
                if (daysSinceInstall == 0) {
                    AdLimits.bannerAdLimit = 2;
                    AdLimits.interstitialAdLimit = 2;
                    AdLimits.loadAdLimit = 2;
                    return;
                } else if (daysSinceInstall >= 1 && daysSinceInstall <= 9) {
                    AdLimits.bannerAdLimit = 1;
                    AdLimits.interstitialAdLimit = 1;
                    AdLimits.loadAdLimit = 2;
                    return;
                } else if (daysSinceInstall >= 10) {
                    AdLimits.bannerAdLimit = 0;
                    AdLimits.interstitialAdLimit = 1;
                    AdLimits.loadAdLimit = 1;
                    return;
                } else {
                    return;
                }
            }
            case 1: {
                FrameLayout frameLayout = host.adViewContainer;
                MainActivity mainActivity = host.activity;
                // The container shows only on even, positive open counts while today's banner
                // count is under the limit. For example, open 4 with 0 banners and a limit of 1
                // shows it, while open 3 or a limit of 0 hides it.
                int openTimes = AppPreferences.getPreferences(mainActivity).getInt("app_open_times", 0);
                boolean underBannerLimit = AppPreferences.getPreferences(mainActivity).getInt("times_banner_ad", 0) < AdLimits.bannerAdLimit;
                boolean evenOpen = openTimes % 2 == 0;
                if (openTimes > 0 && evenOpen && underBannerLimit) {
                    LinearLayout linearLayout = host.rootLayout;
                    // Sizing happens only while the activity is alive; otherwise a qualifying open
                    // leaves the container untouched.
                    if (AppUtils.isActivityAlive(mainActivity)) {
                        if (frameLayout.getVisibility() == View.GONE) {
                            frameLayout.setVisibility(View.VISIBLE);
                        }
                        // The container takes the pixel size of the AdSize that AdHelper computes,
                        // with 4 dp above and 8 dp below.
                        AdSize adSize = AdHelper.computeAdSize(mainActivity, frameLayout);
                        int height = adSize.getHeightInPixels(mainActivity);
                        int width = adSize.getWidthInPixels(mainActivity);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height;
                        layoutParams.topMargin = AppUtils.dpToPx(4);
                        layoutParams.bottomMargin = AppUtils.dpToPx(8);
                        // The root background follows the theme: black in dark mode, white
                        // otherwise.
                        if (DarkModeChecker.isDarkMode(mainActivity)) {
                            linearLayout.setBackgroundColor(AppUtils.getColorCompat(mainActivity, R.color.black));
                        } else {
                            linearLayout.setBackgroundColor(AppUtils.getColorCompat(mainActivity, R.color.white));
                        }
                    }
                } else if (frameLayout.getVisibility() == View.VISIBLE) {
                    frameLayout.setVisibility(View.GONE);
                }
                // The consent fetch starts on every run of this kind, whatever the banner
                // decision. ResultCallable and ResultConsumer kind 0 go to BackgroundTask together
                // with a main-looper handler and the new single-thread executor itself.
                ResultCallable resultCallable = new ResultCallable(0, host);
                ResultConsumer resultConsumer = new ResultConsumer(0, host);
                Handler handler = new Handler(Looper.getMainLooper());
                ExecutorService single = Executors.newSingleThreadExecutor();
                single.execute(new BackgroundTask(resultCallable, handler, resultConsumer, single, 1));
                return;
            }
            case 2: {
                MainActivity mainActivity = host.activity;
                MobileAdsCore instance = MobileAdsCore.getInstance();
                boolean alreadyStarted;
                // Under the core's lock, the first caller claims setup by setting initializing.
                // Any later or concurrent call sees the flag and skips straight to AdHouse.
                synchronized (instance.lock) {
                    alreadyStarted = instance.initializing || instance.initialized;
                    if (!alreadyStarted) {
                        instance.initializing = true;
                    }
                }
                if (!alreadyStarted) {
                    synchronized (instance.configLock) {
                        try {
                            instance.connect(mainActivity);
                            instance.service.setInitializationCallback(new ge0(1, instance));
                            instance.service.setAdapterFactory(new lq());
                            instance.requestSettings.getClass();
                            instance.requestSettings.getClass();
                        } catch (RemoteException e) {
                            // ignored; initialization continues below
                        }
                        ak.a(mainActivity);
                        // The thread choice depends on bl.a and bl.b together with the registry
                        // flag keyed by ak.Vb. With bl.a and that flag true, setup runs on the
                        // background executor; otherwise, with bl.b and the flag true, on the
                        // shared executor; otherwise synchronously on this thread.
                        if (!((Boolean) bl.a.q()).booleanValue() || !((Boolean) AdsRegistry.INSTANCE.flags.get(ak.Vb)).booleanValue()) {
                            if (((Boolean) bl.b.q()).booleanValue() && ((Boolean) AdsRegistry.INSTANCE.flags.get(ak.Vb)).booleanValue()) {
                                AdsExecutors.SHARED.execute(new InitRunnable(instance, 0));
                            } else {
                                AdsLog.info("Initializing on calling thread");
                                instance.startInitialization();
                            }
                        } else {
                            AdsLog.info("Initializing on bg thread");
                            AdsExecutors.BACKGROUND.execute(new InitRunnable(instance, 1));
                        }
                        new ContextHolder(mainActivity);
                        new ContextHolder(mainActivity);
                        new ContextHolder(mainActivity);
                    }
                }
                // AdHouse is initialized on every run of this kind, including when the SDK was
                // already started.
                AdHouse.initialize(host.activity);
                return;
            }
            default: {
                // adsPending acts as a once-only guard: the first run clears it, so later runs and
                // ConsentCallback's check do nothing more.
                if (host.viewModel.adsPending.getValue()) {
                    host.viewModel.adsPending.setValue(Boolean.FALSE);
                    MainActivity mainActivity = host.activity;
                    AdView bannerAd = host.adManager;
                    View container = host.adViewContainer;
                    // AdHelper's banner bookkeeping is reset and the load start time recorded
                    // before any load is posted, even when the activity is no longer alive.
                    AdHelper.loadStartTime = System.currentTimeMillis();
                    AdHelper.bannerShown = false;
                    AdHelper.loadFailed = false;
                    AdHelper.adLoaded = false;
                    AdHelper.pendingAd = null;
                    if (AppUtils.isActivityAlive(mainActivity)) {
                        ArrayList arrayList = new ArrayList();
                        // An empty RequestConfiguration replaces the core's current one under
                        // configLock, the same lock kind 2 holds during setup.
                        RequestConfiguration requestSettings = new RequestConfiguration(arrayList);
                        MobileAdsCore instance = MobileAdsCore.getInstance();
                        synchronized (instance.configLock) {
                            RequestConfiguration previousSettings = instance.requestSettings;
                            instance.requestSettings = requestSettings;
                            if (instance.service != null) {
                                previousSettings.getClass();
                            }
                        }
                        // TaskRunner kind 0 goes onto the container's message queue, so it runs
                        // later on the UI thread rather than inside this call.
                        container.post(new TaskRunner(bannerAd, mainActivity, container, 0));
                    }
                }
                return;
            }
        }
    }
}
