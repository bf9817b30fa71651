/*
 * Static helpers: arithmetic and formatting for network tests, background work with a main-thread
 * callback, file and process cleanup, locale and night-mode setup, location and Wi-Fi checks,
 * toolbar and snackbar setup, and colour tinting. runInBackground pairs BackgroundTask with
 * ExecutorShutdownTask, so each call gets its own single-thread executor that is shut down after
 * its callback runs. Several helpers return a fallback value instead of throwing: opaque black for
 * a missing colour, 0 for an empty average, null for a failed test file, and "0" for a speed that
 * is not positive.
 */
package util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


import appcompat.ToolbarActionBarImpl;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.WindowDecorActionBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.obriria.wifimasterpassword.R;
import com.obriria.wifimasterpassword.main.MainActivity;

import prefs.AppPreferences;



import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ads.TaskRunner;

import app.snackbar.SnackbarAccessibilityTimeout;
import app.snackbar.SnackbarContent;
import app.snackbar.TimeoutRecord;

import app.dialogs.WifiStateViewModel;

public abstract class AppUtils {
    /**
     * The ping command name followed by its count and timeout flags, given without values.
     */
    public static final String[] PING_ARGS =
            {
                    "ping", "-c", "-W"
            };

    //calculate the transfer speed from the transferred bytes and the elapsed time
    public static double calculateSpeedMbps(long totalBytes, long startTime, long endTime) {
        // Example: 1,048,576 bytes over 2000 ms gives 1024 / 2 * 8 = 4096.0. A zero elapsed time
        // gives 0 for zero bytes and Long.MAX_VALUE / 100 otherwise, because Math.round turns NaN
        // into 0 and infinity into Long.MAX_VALUE.
        long timeTaken = endTime - startTime;

        //Convert to kilobytes
        double totalKilobits = totalBytes / 1024.0;

        //Convert milliseconds to seconds
        double timeInSeconds = timeTaken / 1000.0;

        //Calculate the speed
        double speedMbps = (totalKilobits / timeInSeconds) * 8; //Convert to bits
        // Rounds to two decimal places, so 12.3456 becomes 12.35.
        return Math.round(speedMbps * 100.0) / 100.0;
    }

    //run the task in the background and the callback on the main thread
    public static void runInBackground(Runnable task, Runnable callback) {
        // A new single-thread executor per call; it is shut down once the callback has run on the
        // main looper.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // In mode 0, BackgroundTask runs the task, swallows any exception, and always posts the
        // callback.
        executor.execute(new BackgroundTask(task, handler, callback, executor, 0));
    }

    //delete recursive folder
    public static boolean deleteRecursive(File path) {
        // Stops at the first child it cannot delete and returns false. A path that is neither a
        // directory nor a file, such as one that does not exist, also returns false.
        if (path == null) return false;
        if (path.isDirectory()) {
            String[] children = path.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteRecursive(new File(path, child))) return false;
                }
            }
            // A null listing, which means it could not be read, still goes on to delete the
            // directory itself.
            return path.delete();
        }
        if (path.isFile()) return path.delete();
        return false;
    }

    //set the app language
    public static Context applyLocale(Context context) {
        SharedPreferences preferences = AppPreferences.getSharedPreferences(context);
        Locale targetLocale;
        // The default_language flag forces English whatever the system language is.
        if (preferences.getBoolean("default_language", false)) {
            targetLocale = Locale.ENGLISH;
        } else {
            LocaleList systemLocales = context.getApplicationContext().getResources().getConfiguration().getLocales();
            // The first system locale is read from the application context, not from the given
            // context, and English is used if the list is empty.
            targetLocale = systemLocales.isEmpty() ? Locale.ENGLISH : systemLocales.get(0);
        }
        // Sets the JVM default locale too, so locale-dependent formatting matches the resources.
        Locale.setDefault(targetLocale);
        // A copy: the base configuration keeps the system's night mode and language for later reads.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(targetLocale);
        // The chosen dark mode (0 follows the system) reaches the theme of every screen.
        int darkModeType = preferences.getInt("dark_mode_type", 0);
        // A value of 2 forces night; any other nonzero value forces day. The night bits are
        // cleared first so only one of them is set.
        if (darkModeType != 0) config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (darkModeType == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);

        // Returns a new context built from the changed configuration; the given context is left as
        // it was.
        return context.createConfigurationContext(config);
    }

    //check if null or blank
    public static boolean isNullOrBlank(String content) {
        return content == null || content.trim().isEmpty();
    }

    //check the activity is active
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    //check the location status
    public static boolean isLocationEnabled(AppCompatActivity activity) {
        if (activity == null) return false;
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;
        // Only the GPS provider is checked, so a device with network location alone returns false.
        boolean isEnabled = isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean fineLocation = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseLocation = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        // True only when both fine and coarse permissions are granted and GPS is on.
        if (fineLocation && coarseLocation && isEnabled) {
            return true;
        } else  {
            return false;
        }
    }

    //check the Wi-Fi status
    public static boolean isWifiEnabled(Context context) {
        // A null context gives false.
        WifiManager wifiManager = context != null ? (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE) : null;
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    //get number of days since to install the app
    public static int getDaysSinceInstall(MainActivity context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            long installTime = packageInfo.firstInstallTime;
            long currentTime = System.currentTimeMillis();

            long elapsedTime = currentTime - installTime;
            // toDays drops any partial day, so 36 hours counts as 1. toIntExact throws
            // ArithmeticException if the count does not fit in an int.
            return Math.toIntExact(TimeUnit.MILLISECONDS.toDays(elapsedTime));
        } catch (PackageManager.NameNotFoundException e) {
            SharedPreferences preferences = AppPreferences.getSharedPreferences(context);
            // If the package lookup fails, falls back to the stored app_used_days count, which
            // defaults to 0.
            return preferences.getInt("app_used_days", 0);
        }
    }

    //open the location settings
    public static void openLocationSettings(Context context, WifiStateViewModel wifiStateViewModel) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Nothing happens if no activity can handle the settings intent.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // The Wi-Fi state is set to false before the settings screen opens.
            wifiStateViewModel.wifiEnabled.setValue(false);
            context.startActivity(intent);
        }
    }

    //set the toolbar as the action bar of the activity
    public static void setupToolbar(AppCompatActivity activity, MaterialToolbar toolbar, boolean showHomeAsUp) {
        // Installs the toolbar as the support action bar by working directly on the AppCompat
        // delegate's fields, and only when the delegate's host is an Activity.
        AppCompatDelegateImpl delegate = activity.getDelegate();
        if (delegate.mHost instanceof Activity) {
            delegate.ensureSubDecor();
            ActionBar actionBar = delegate.mActionBar;
            // An action bar supplied by the window decor cannot be replaced, so this throws
            // instead of stacking a second bar.
            if (actionBar instanceof WindowDecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The menu inflater is cleared so the next one is built for the new bar; the old bar
            // is destroyed before it is dropped.
            delegate.mMenuInflater = null;
            if (actionBar != null) {
                actionBar.onDestroy();
            }
            delegate.mActionBar = null;
            if (toolbar != null) {
                Object host = delegate.mHost;
                // The title comes from the host activity, or from the delegate's title for any
                // other host.
                ToolbarActionBarImpl toolbarActionBar = new ToolbarActionBarImpl(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.mTitle, delegate.mAppCompatWindowCallback);
                delegate.mActionBar = toolbarActionBar;
                // The window callback is pointed at the new bar's menu callback, or cleared when
                // no toolbar is given.
                delegate.mAppCompatWindowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.mAppCompatWindowCallback.actionBarCallback = null;
            }
            // The options menu is rebuilt against the bar that is now in place.
            delegate.invalidateOptionsMenu();
        }
        // The up arrow is applied through getSupportActionBar, so it has no effect if no bar ended
        // up installed.
        if (showHomeAsUp) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    //tint the image
    public static void tintImage(Context context, ImageView imageView, int colorResId) {
        if (context == null || imageView == null) return;
        int color = getColorCompat(context, colorResId);
        // SRC_ATOP keeps the image's own transparency and paints the colour over its opaque
        // pixels.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    //open a web page
    public static void openUrl(Context context, String url) {
        // A null or blank URL returns without doing anything.
        if (isNullOrBlank(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-activity context start the chooser.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The chooser always offers a pick of app, even when a default handler exists.
            // ActivityNotFoundException shows a toast, and SecurityException is ignored without a
            // message.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.open_with)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_app_available, Toast.LENGTH_SHORT).show();
        } catch (SecurityException ignored) {
        }
    }

    //tint the menu icons by resource color ID
    public static void tintMenuIcons(MainActivity context, Menu menu, int resourceColor) {
        if (menu == null) return;
        // Each icon that is present gets an SRC_IN filter, so only its shape is kept and it is
        // filled with the colour; items without an icon are skipped.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            Drawable menuIcon = menuItem.getIcon();
            if (menuIcon != null) {
                int color = getColorCompat(context, resourceColor);
                menuIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                menuItem.setIcon(menuIcon);
            }
        }
    }

    /**
     * Returns opaque black (0xFF000000) for a null context, a negative id, or a colour resource
     * that cannot be found.
     */
    public static int getColorCompat(Context context, int resourceColor) {
        if (context == null || resourceColor < 0) return 0xFF000000;
        try {
            return ContextCompat.getColor(context, resourceColor);
        } catch (Resources.NotFoundException e) {
            return 0xFF000000;
        }
    }

    /**
     * Uses the system display density and drops the fraction: 3 dp at density 2.625 gives 7.875,
     * which becomes 7.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Example: values [10, 20] with a previous average of 30 gives a current mean of 15 and a
     * result of 22.5. A null or empty list gives 0 and ignores the previous average.
     */
    public static double averageSmoothed(ArrayList<Double> values, double previousAverage) {
        if (values == null || values.isEmpty()) return 0;
        double sum = 0;
        for (double v : values) sum += v;
        double currentAverage = sum / values.size();
        //average the current mean with the previous value
        return (currentAverage + previousAverage) / 2;
    }

    //show a snackbar message
    public static void showSnackbar(AppCompatActivity activity, int resourceString) {
        if (activity == null) return;
        View contentView = activity.findViewById(android.R.id.content);
        // The text colour is black_background in dark mode and dark_white otherwise.
        int onSurfaceColor = DarkModeChecker.isDarkMode(activity) ? getColorCompat(activity, R.color.black_background) : getColorCompat(activity, R.color.dark_white);
        CharSequence text = contentView.getResources().getText(resourceString);
        //find the parent view to attach the snackbar to
        ViewGroup parentGroup = null;
        // Walks up from the content view. A CoordinatorLayout stops the search at once, as does
        // the FrameLayout whose id is android.R.id.content. Any other FrameLayout is kept as a
        // fallback while the walk goes on upward.
        do {
            if (contentView instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) contentView;
                break;
            }
            if (contentView instanceof FrameLayout) {
                if (contentView.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) contentView;
                    break;
                }
                parentGroup = (ViewGroup) contentView;
            }
            ViewParent parent = contentView.getParent();
            if (parent instanceof View) {
                contentView = (View) parent;
            } else {
                contentView = null;
            }
        } while (contentView != null);
        // The walk ends without a parent only if no CoordinatorLayout or FrameLayout was found.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // If both theme attributes resolve, the mtrl snackbar layout is used; otherwise the design
        // layout is used.
        TypedArray array = context.obtainStyledAttributes(SnackbarAccessibilityTimeout.SNACKBAR_ATTRS);
        int resourceId = array.getResourceId(0, -1);
        int resourceId1 = array.getResourceId(1, -1);
        // The TypedArray is recycled as soon as both ids have been read.
        array.recycle();
        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1
                && resourceId1 != -1 ? R.layout.mtrl_layout_snackbar_include
                : R.layout.design_layout_snackbar_include, parentGroup, false);
        SnackbarAccessibilityTimeout snackbar = new SnackbarAccessibilityTimeout(context, parentGroup, layout, layout);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(text);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setTextColor(onSurfaceColor);
        // Repeats the snackbar manager's show logic by hand, holding the manager's lock so the
        // current and next records change together.
        SnackbarManager queue = SnackbarManager.getInstance();
        int duration = snackbar.getDuration();
        SnackbarContent callback = snackbar.managerCallback;
        synchronized (queue.lock) {
            if (!queue.isCurrent(callback)) {
                TimeoutRecord next = queue.nextRecord;
                // A snackbar already waiting as next only has its duration updated; otherwise it
                // becomes the new next record.
                if (next != null && next.contentRef.get() == callback) {
                    queue.nextRecord.duration = duration;
                } else {
                    queue.nextRecord = new TimeoutRecord(duration, callback);
                }
                TimeoutRecord current = (TimeoutRecord) queue.currentRecord;
                // If the current record is cancelled with event 4, this returns and the next
                // record is left to be shown after that dismissal; otherwise the current slot is
                // cleared and the next is shown now.
                if (current != null && queue.cancelRecord(current, 4)) {
                    return;
                }
                queue.currentRecord = null;
                queue.showNext();
                return;
            }
            //the snackbar is already shown: update its duration and restart the timeout
            TimeoutRecord current = (TimeoutRecord) queue.currentRecord;
            // The pending timeout messages are removed before rescheduling, so the old timeout
            // cannot dismiss the snackbar early.
            current.duration = duration;
            ((Handler) queue.handler).removeCallbacksAndMessages(current);
            queue.scheduleTimeout((TimeoutRecord) queue.currentRecord);
        }
    }

    //post only if the activity is alive
    public static void postIfAlive(AppCompatActivity activity, final DialogFragment dialog, final String tag) {
        // Aliveness is checked only when posting; the TaskRunner, in mode 3 with the dialog and
        // tag, runs later on the UI thread.
        if (isActivityAlive(activity)) {
            activity.runOnUiThread(new TaskRunner(activity, dialog, tag, 3));
        }
    }

    //shut down the executor
    public static void shutdownExecutor(ExecutorService executor) {
        // An executor that is null or already shut down is left as it is.
        if (executor != null && !executor.isShutdown()) {
            // purge removes cancelled tasks from a thread pool's queue before shutdown.
            if (executor instanceof ThreadPoolExecutor) {
                ((ThreadPoolExecutor) executor).purge();
            }
            // isTerminated is checked straight after shutdown, so any task still running or queued
            // at that moment is interrupted or dropped by shutdownNow.
            executor.shutdown();
            if (!executor.isTerminated()) {
                executor.shutdownNow();
            }
        }
    }

    //close the streams of the process and destroy it
   public static void destroyProcess(Process pingProcess) {
        // A null process returns at once.
        if (pingProcess == null) return;
        try {
            // Each stream is closed on its own, so a failure on one does not stop the others from
            // closing.
            if (pingProcess.getOutputStream() != null) {
                try {
                    pingProcess.getOutputStream().close();
                } catch (IOException ignored) {
                }
            }
            if (pingProcess.getInputStream() != null) {
                try {
                    pingProcess.getInputStream().close();
                } catch (IOException ignored) {
                }
            }
            if (pingProcess.getErrorStream() != null) {
                try {
                    pingProcess.getErrorStream().close();
                } catch (IOException ignored) {
                }
            }
            // Waits up to 5 seconds for the process to exit after destroy, then forces it. Any
            // throwable, including an interrupted wait, is swallowed.
            pingProcess.destroy();
            if (!pingProcess.waitFor(5, TimeUnit.SECONDS)) {
                pingProcess.destroyForcibly();
            }
        } catch (Throwable throwable) {
        }
    }

    //create a test file of the specified size in KB to upload
    public static File createTestFile(Context context, int sizeInKB) {
        // The same cache file is overwritten on each call.
        File testFile = new File(context.getCacheDir(), "test_upload.zip");
        // The file is filled with zero bytes. A negative size throws NegativeArraySizeException,
        // and a size above 2,097,151 KB overflows the int byte count.
        byte[] testData = new byte[sizeInKB * 1024];
        try (FileOutputStream fos = new FileOutputStream(testFile)) {
            fos.write(testData);
        } catch (IOException ignored) {
            // An IOException makes the method return null instead of the file.
            return null;
        }
        return testFile;
    }

    //format the speed value
    public static String formatBytes (double speedInBytes){
        // Zero, negative and NaN values all return "0".
        if (!(speedInBytes > 0)) return "0";
        double speedInKB = speedInBytes / 1024;

        if (!(speedInKB > 0)) return "0";
        // The pattern needs no integer digit, so 0.986 formats as ".99".
        DecimalFormat decimalFormat = new DecimalFormat("####.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        // Values above 1000 are shown divided by 1024 and others unchanged: 2048 gives "2.00", 500
        // gives "500.00", and 1010 gives ".99".
        if (speedInBytes > 1000) {
            return decimalFormat.format(speedInKB);
        } else {
            return decimalFormat.format(speedInBytes);
        }
    }
}
