/*
 * Starts screens that no menu or route of the app reaches, each by its class name, as the launcher
 * or the system would. Each one is checked against the preferences it reads and writes, its timed
 * layout changes, and the screens or results it hands over to. start() first asserts that the
 * manifest declares the class, then builds it. advance() moves the main looper's clock so that
 * delayed steps run.
 */
package com.obriria.wifimasterpassword;

import static org.junit.Assert.*;
import static com.obriria.wifimasterpassword.Shared.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;
import com.obriria.wifimasterpassword.main.MainActivity;
import com.obriria.wifimasterpassword.preferences.PreferencesActivity;
import com.obriria.wifimasterpassword.privacysettings.PrivacySettingsActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import prefs.AppPreferences;

/** The screens of other versions, each started by its name as the host would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class OldScreensTest {
    /**
     * Shared by every screen here; the tests seed it before a start and read it afterwards.
     */
    private final SharedPreferences prefs = AppPreferences.getPrefs(RuntimeEnvironment.getApplication());

    /** Starts the declared screen by its class name (it must resolve: no menu item or route reaches it). */
    private static <T extends Activity> T start(Class<T> screen) {
        // The intent is addressed only by class name. Resolving it proves the manifest declares
        // the screen before the screen is built.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void advance(long millis) {
        // Runs every main-looper task due within the given time, moving the looper's clock forward
        // by that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void rootSplashCountsOpensPolicyPromptAcceptOpensMain() throws Exception {
        // Seeds an open count of 2 and load_ads true, so the start's changes to both can be seen.
        prefs.edit().putInt("open_app", 2).putBoolean("load_ads", true).commit();
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(3, prefs.getInt("open_app", 0));
        assertTrue(prefs.getBoolean("start_app", false));
        // A start adds one open, from 2 to 3, sets start_app, and clears load_ads.
        assertFalse(prefs.getBoolean("load_ads", true));

        // Ads are not removed: the prompt waits 1 s.
        assertEquals(View.GONE, splash.privacyPolicyLayout.getVisibility());
        advance(1000);
        // After 1000 ms the policy prompt replaces the logo.
        assertEquals(View.VISIBLE, splash.privacyPolicyLayout.getVisibility());
        assertEquals(View.GONE, splash.splashLogoLayout.getVisibility());
        StartApp.shot(splash, "OldRootSplash");

        splash.privacyTextView.performClick();
        assertEquals(PrivacySettingsActivity.class.getName(), next(splash));
        // The privacy link opens the privacy settings without leaving the splash.
        assertFalse(splash.isFinishing());
        splash.acceptButton.performClick();
        assertTrue(prefs.getBoolean("policy_accepted", false));
        assertEquals(MainActivity.class.getName(), next(splash));
        // Accepting stores the policy, starts the main screen and finishes the splash.
        assertTrue(splash.isFinishing());

        // Next start, ads removed and the policy accepted: straight on to the main screen.
        prefs.edit().putBoolean("remove_ads", true).commit();
        // With the policy accepted and ads removed, this start must go straight to the main screen
        // with no prompt.
        splash = start(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashKeepsInstallTimeCountsOpensAndAcceptsPolicy() throws Exception {
        com.obriria.wifimasterpassword.splash.SplashActivity splash =
                start(com.obriria.wifimasterpassword.splash.SplashActivity.class);
        long installed = prefs.getLong("installed_time", -1L);
        // Preferences are fresh here, so the first start stores an install time and an open count
        // of 1.
        assertTrue(installed > 0);
        assertEquals(1, prefs.getInt("app_open_times", 0));
        assertTrue(prefs.getBoolean("start_app", false));
        advance(1000);
        assertEquals(View.VISIBLE, splash.binding.contentLayout.getVisibility());
        // After 1 s the content replaces the progress indicator.
        assertEquals(View.GONE, splash.binding.progress.getVisibility());
        StartApp.shot(splash, "OldSplash");
        splash.binding.acceptBtn.performClick();
        assertTrue(prefs.getBoolean("policy_accepted", false));
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        // Next start, ads removed: straight on, the install time kept.
        prefs.edit().putBoolean("remove_ads", true).commit();
        splash = start(com.obriria.wifimasterpassword.splash.SplashActivity.class);
        // The second start keeps the first install time and raises the open count to 2.
        assertEquals(installed, prefs.getLong("installed_time", -1L));
        assertEquals(2, prefs.getInt("app_open_times", 0));
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    /** The toolbar's Home arrow, as the user taps it. */
    private static void tapHome(PreferencesActivity screen) {
        // The Home arrow is the toolbar's ImageButton child; every such child is clicked.
        Toolbar toolbar = screen.binding.toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
    }

    @Test
    public void preferencesStoreSwitchesAndReturnAReloadOnlyAfterAChange() throws Exception {
        prefs.edit().putBoolean("mac_hide", true).commit();
        PreferencesActivity screen = start(PreferencesActivity.class);
        assertFalse(screen.binding.defaultLanguage.isChecked());
        // The switches start from the stored values: default_language absent reads unchecked, and
        // mac_hide true reads checked.
        assertTrue(screen.binding.hideMAC.isChecked());
        StartApp.shot(screen, "OldPreferences");
        screen.binding.back.performClick();
        // The back binding opens the privacy settings screen rather than leaving.
        assertEquals(PrivacySettingsActivity.class.getName(), next(screen));

        screen.binding.defaultLanguage.performClick();
        assertTrue(prefs.getBoolean("default_language", false));
        screen.binding.hideMAC.performClick();
        assertFalse(prefs.getBoolean("mac_hide", true));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Each toggle is written to preferences at once. Leaving after a change returns RESULT_OK
        // with reload_data set.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("reload_data", false));

        // Home with nothing changed: no result.
        screen = start(PreferencesActivity.class);
        tapHome(screen);
        assertTrue(screen.isFinishing());
        // An untouched screen sets no result, so the activity default, RESULT_CANCELED, is what
        // the caller gets.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void prinerexSplashIgnoresBackAndFinishesAfterItsDelay() throws Exception {
        // No fast link (the default here): 8 s; on Wi-Fi: 3 s.
        for (long delay : new long[] {8000, 3000}) {
            // t0 and t1 bracket the start, and with it whenever the splash posts its delay. So t0
            // + delay - 1 is before the deadline and t1 + delay is past it.
            long t0 = SystemClock.uptimeMillis();
            com.prinerex.SplashActivity splash = start(com.prinerex.SplashActivity.class);
            long t1 = SystemClock.uptimeMillis();
            if (delay == 8000) StartApp.shot(splash, "PrinerexSplash");
            // Example: with t0 = 100, t1 = 150 and delay 8000, the clock is moved to 8099, where
            // Back must be ignored.
            advance(t0 + delay - 1 - SystemClock.uptimeMillis());
            splash.onBackPressed();
            assertFalse(splash.isFinishing());
            // The second step moves on by t1 - t0 + 1, which is 51 in the example, reaching 8150 =
            // t1 + delay, by which time the splash must have finished.
            advance(t1 - t0 + 1);
            assertTrue(splash.isFinishing());

            ConnectivityManager manager = splash.getSystemService(ConnectivityManager.class);
            NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // Marks the active network as Wi-Fi, so the next iteration's splash takes the 3000 ms
            // path.
            shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        }
    }
}
