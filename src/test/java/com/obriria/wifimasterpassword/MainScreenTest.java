/*
 * Drives the app's start: the main screen without accepted consent hands off to the consent
 * screen, and accepting there returns to the main screen. The tests then exercise the main
 * screen's rows, toolbar menu, settings round trip, banner lifecycle and dark-mode colours. State
 * passes between screens only through the preferences file read via prefs and the intents each
 * screen starts. Shared.next and Shared.until read the next started screen and wait on background
 * work. A fixed screen size and native graphics give the screenshots taken in the colour test a
 * stable size.
 */
package com.obriria.wifimasterpassword;

import static org.junit.Assert.*;
import static com.obriria.wifimasterpassword.Shared.next;
import static com.obriria.wifimasterpassword.Shared.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toolbar;

import com.obriria.wifimasterpassword.aboutus.AboutUsActivity;
import com.obriria.wifimasterpassword.consent.ConsentActivity;
import com.obriria.wifimasterpassword.keygenerator.KeyGeneratorActivity;
import com.obriria.wifimasterpassword.main.MainActivity;
import com.obriria.wifimasterpassword.privacysettings.PrivacySettingsActivity;
import com.obriria.wifimasterpassword.removeads.RemoveAdsActivity;
import com.obriria.wifimasterpassword.settings.SettingsActivity;
import com.obriria.wifimasterpassword.speedtest.SpeedTestActivity;
import com.obriria.wifimasterpassword.wifilist.WifiListActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import prefs.AppPreferences;

/** The first start goes through the consent screen; the main screen's rows, menu, back, banner and colours. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MainScreenTest {
    /**
     * The preferences file the screens write; each test reads it to check what a screen stored.
     */
    private final SharedPreferences prefs = AppPreferences.getPrefs(RuntimeEnvironment.getApplication());

    @Before
    public void reset() {
        // Runs before every test, so each one starts from the same ad state.
        Shared.resetAds();
    }

    @Test
    public void firstStartAsksForConsentAndAcceptOpensTheMainScreen() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no policy accepted yet, the main screen finishes at once and starts the consent
        // screen.
        assertTrue(first.isFinishing());
        Intent toConsent = shadowOf(first).getNextStartedActivity();
        assertEquals(ConsentActivity.class.getName(), toConsent.getComponent().getClassName());

        // The consent screen is built from the exact intent the main screen sent.
        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class, toConsent).setup().get();
        long before = System.currentTimeMillis();
        consent.findViewById(R.id.mbAcceptContinue).performClick();
        assertTrue(prefs.getBoolean("policy_accepted", false));
        long date = prefs.getLong("policy_accepted_date", 0);
        // The acceptance time must fall between the moment before the click and now, so it was
        // stamped during the click.
        assertTrue(date >= before && date <= System.currentTimeMillis());
        assertTrue(consent.isFinishing());
        Intent toMain = shadowOf(consent).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        // Built from the consent screen's intent; now that the policy is accepted, it must stay
        // open and show the three row labels.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertFalse(main.isFinishing());
        assertTrue(StartApp.texts(main.getWindow().getDecorView()).containsAll(Arrays.asList(main.getString(R.string.main_wifi_list),
                main.getString(R.string.main_key_generator), main.getString(R.string.main_speed_test))));
    }

    @Test
    public void consentPrivacyOpensItsSettingsAndBackLeavesWithoutAccepting() {
        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        consent.findViewById(R.id.mtvPrivacy).performClick();
        // As used here, next gives the class name of the screen the activity started last.
        assertEquals(PrivacySettingsActivity.class.getName(), next(consent));
        assertFalse(consent.isFinishing());
        consent.onBackPressed();
        assertTrue(consent.isFinishing());
        // Leaving with Back must finish the consent screen without storing an acceptance.
        assertFalse(prefs.getBoolean("policy_accepted", false));
    }

    @Test
    public void rowsAndMenuOpenTheirScreensAndASettingsReloadRecreatesTheMainScreen() throws Exception {
        // commit writes synchronously, so the main screen sees the acceptance when it starts.
        prefs.edit().putBoolean("policy_accepted", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Waits until the start-up work has marked ads as requestable, so the clicks below do not
        // race it.
        until(() -> prefs.getBoolean("can_request_ads", false));

        // Each row opens the screen its label names and counts one user action.
        int[][] rows = {{R.id.llWifiPassword, R.string.main_wifi_list}, {R.id.llWifiList, R.string.main_key_generator},
                {R.id.llSpeedTest, R.string.main_speed_test}};
        // Pairs with rows by index: row i must show label rows[i][1] and start screens[i].
        Class<?>[] screens = {WifiListActivity.class, KeyGeneratorActivity.class, SpeedTestActivity.class};
        for (int i = 0; i < 3; i++) {
            View row = main.findViewById(rows[i][0]);
            assertTrue(StartApp.texts(row).contains(main.getString(rows[i][1])));
            row.performClick();
            assertEquals(screens[i].getName(), next(main));
            // Each row click adds one to user_activity_counter, so after row i the counter is i +
            // 1.
            assertEquals(i + 1, prefs.getInt("user_activity_counter", 0));
        }

        // The toolbar's menu: About and Remove ads start their screens, Preferences starts settings for a result.
        Toolbar toolbar = main.findViewById(R.id.mtMain);
        toolbar.getMenu().performIdentifierAction(R.id.action_about_us, 0);
        assertEquals(AboutUsActivity.class.getName(), next(main));
        toolbar.getMenu().performIdentifierAction(R.id.action_remove_ads, 0);
        assertEquals(RemoveAdsActivity.class.getName(), next(main));
        toolbar.getMenu().performIdentifierAction(R.id.action_preferences, 0);
        // Preferences is started for a result, so it shows up as a result request rather than an
        // ordinary start.
        ShadowActivity.IntentForResult toSettings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), toSettings.intent.getComponent().getClassName());
        // Three row clicks plus three menu actions give a counter of 6.
        assertEquals(6, prefs.getInt("user_activity_counter", 0));

        // Settings left unchanged: no result, the main screen stays; a changed setting: the main screen is made anew.
        for (boolean changed : new boolean[]{false, true}) {
            // The unchanged case must run first. main still refers to the first instance, so its
            // result reaches the live screen only while no recreation has happened. After the
            // changed case, controller.get() returns a new instance.
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, toSettings.intent).setup().get();
            if (changed) settings.findViewById(R.id.swMacHide).performClick();
            settings.onBackPressed();
            // Hands the settings screen's result code and intent back to the main screen, as the
            // system would on return.
            shadowOf(main).receiveResult(toSettings.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
            ShadowLooper.idleMainLooper();
            // Recreation is posted, so the looper is idled first; a different controller instance
            // then means the screen was rebuilt.
            assertEquals(changed, main != controller.get());
        }
        assertFalse(controller.get().isFinishing());

        // The recreated instance must still finish on Back.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void resumeKeepsTheBannerAndTheLastDestroyReleasesItAndClearsTheCache() throws Exception {
        // First day after install, second open: the start-up chain puts a banner into its frame.
        prefs.edit().putBoolean("policy_accepted", true).putInt("app_open_times", 1).commit();
        // Together with app_open_times of 1, this puts the start-up into the path that places a
        // banner.
        Shared.installedToday();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The banner's listener is set by the start-up chain, so the test waits for it.
        until(() -> main.adManager.listener != null);
        // The banner view must sit directly in the ad container frame.
        assertSame(main.findViewById(R.id.adViewContainer), main.adManager.getParent());
        controller.pause().resume();
        // A pause and resume must keep the banner's listener.
        assertNotNull(main.adManager.listener);

        // A file placed in the cache directory just before destroy, to see whether the last
        // destroy clears the cache.
        File cached = new File(main.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        controller.pause().stop().destroy();
        // Destroy drops the listener at once; removing the file is waited for.
        assertNull(main.adManager.listener);
        until(() -> !cached.exists());
    }

    /** The dark mode choice (1 day, 2 night) colours the main and consent screens, also after another choice. */
    @Test
    public void coloursFollowTheDarkModeChoice() throws Exception {
        // Night (2) runs before day (1), so the day colours are checked after another choice has
        // already been stored.
        for (int type = 2; type >= 1; type--) {
            // Ads removed: no start-up chain runs in the background.
            prefs.edit().putBoolean("policy_accepted", true).putBoolean("remove_ads", true).putInt("dark_mode_type", type).commit();
            boolean dark = type == 2;
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // White is the day background and black the night background; both screens must use
            // it.
            int background = main.getColor(dark ? R.color.black : R.color.white);
            assertEquals(background, ((ColorDrawable) main.findViewById(R.id.llAdViewBackground).getBackground()).getColor());
            // PorterDuffColorFilter equality compares colour and mode, so the arrow's tint and its
            // SRC_ATOP mode are both checked.
            assertEquals(new PorterDuffColorFilter(main.getColor(dark ? R.color.dark_white : R.color.black_background),
                    PorterDuff.Mode.SRC_ATOP), ((ImageView) main.findViewById(R.id.ivArrow01)).getColorFilter());
            Toolbar toolbar = main.findViewById(R.id.mtMain);
            assertEquals(new PorterDuffColorFilter(main.getColor(dark ? R.color.white : R.color.black_background),
                    PorterDuff.Mode.SRC_IN), toolbar.getMenu().findItem(R.id.action_preferences).getIcon().getColorFilter());
            ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class).setup().get();
            // The consent screen must share the main screen's background for the same choice.
            assertEquals(background, ((ColorDrawable) consent.binding.rootView.getBackground()).getColor());
            String mode = dark ? "dark" : "day";
            // One screenshot per screen and mode, named for example main-dark or about-day.
            StartApp.shot(main, "main-" + mode);
            StartApp.shot(consent, "consent-" + mode);
            StartApp.shot(Robolectric.buildActivity(AboutUsActivity.class).setup().get(), "about-" + mode);
        }
    }
}
