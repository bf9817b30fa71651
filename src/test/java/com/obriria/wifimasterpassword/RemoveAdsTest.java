/*
 * Checks buying and restoring the remove-ads product through a BillingClient the test steers with
 * static calls: registerProduct gives the product a price, markPaid makes later purchases and
 * restores succeed, and reset clears both. Because that billing state and the ad helper's fields
 * are static, setUp resets them before each test. The first test follows the path from the main
 * screen's banner and toolbar menu into the purchase screen and back; the second shows that
 * restore only succeeds once a purchase is paid, even after the preferences are wiped.
 */
package com.obriria.wifimasterpassword;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toolbar;

import com.android.billingclient.api.BillingClient;
import com.obriria.wifimasterpassword.main.MainActivity;
import com.obriria.wifimasterpassword.privacysettings.PrivacySettingsActivity;
import com.obriria.wifimasterpassword.removeads.RemoveAdsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import prefs.AppPreferences;

/** The remove-ads screen with the store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    private final SharedPreferences prefs = AppPreferences.getPrefs(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        // Static ad and billing state outlives each test, so it is cleared before the product is
        // registered again.
        Shared.resetAds();
        BillingClient.registerProduct("remove_ads", "1,99 €");
    }

    private static String text(Activity activity, int id) {
        // Returns the first visible non-empty text under the view with this id.
        return StartApp.texts(activity.findViewById(id)).get(0);
    }

    /**
     * Asserts the not-yet-bought state: the offer title, a visible offer block and the flag still
     * false.
     */
    private static void assertOffer(RemoveAdsActivity screen) {
        assertEquals(screen.getString(R.string.remove_ads_title), text(screen, R.id.mtvRemoveAdsTitle));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llRemoveAds).getVisibility());
        assertFalse(screen.prefsManager.isAdsRemoved());
    }

    @Test
    public void storePriceUnpaidBuyKeepsOfferPaidBuyThanksAndHidesAds() throws Exception {
        // Installed today and opened for the second time: a banner is requested.
        Shared.installedToday();
        prefs.edit().putBoolean("policy_accepted", true).putInt("app_open_times", 1).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View banner = main.findViewById(R.id.adViewContainer);
        // The banner loads asynchronously; the test waits until the ad view has been attached to
        // the banner container.
        Shared.until(() -> main.adManager.getParent() == banner);

        ((Toolbar) main.findViewById(R.id.mtMain)).getMenu().performIdentifierAction(R.id.action_remove_ads, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RemoveAdsActivity.class.getName(), intent.getComponent().getClassName());
        RemoveAdsActivity screen = Robolectric.buildActivity(RemoveAdsActivity.class, intent).setup().get();
        // The expected price is the one given in setUp, so this shows the screen displays the
        // price string the store reports.
        assertEquals("1,99 €", text(screen, R.id.mtvPrice));

        // The store answers unpaid: the offer stays.
        screen.findViewById(R.id.mbRemoveAds).performClick();
        // Idling lets any purchase result posted to the main looper run before the state is
        // checked.
        ShadowLooper.idleMainLooper();
        assertOffer(screen);

        // Only a purchase the test marks paid removes the ads.
        BillingClient.markPaid("remove_ads");
        screen.findViewById(R.id.mbRemoveAds).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.prefsManager.isAdsRemoved());
        assertEquals(screen.getString(R.string.remove_ads_purchased), text(screen, R.id.mtvRemoveAdsTitle));
        assertEquals(screen.getString(R.string.remove_ads_thanks), text(screen, R.id.mtvRemoveAdsSubtitle));
        assertEquals(View.GONE, screen.findViewById(R.id.llRemoveAds).getVisibility());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        // Back on the main screen the banner is released and hidden, and privacy settings hide the consent row.
        assertNotNull(main.adManager.listener);
        controller.pause().resume();
        assertNull(main.adManager.listener);
        assertEquals(View.GONE, banner.getVisibility());
        // A new privacy screen reads the same preferences, so the consent row is hidden once ads
        // are removed.
        PrivacySettingsActivity privacy = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        assertEquals(View.GONE, privacy.findViewById(R.id.llUmpSettings).getVisibility());
    }

    @Test
    public void restoreFindsOnlyAnOwnedPurchase() {
        RemoveAdsActivity screen = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        // Nothing has been marked paid yet, so restore finds nothing and the offer stays.
        screen.findViewById(R.id.mbRestore).performClick();
        ShadowLooper.idleMainLooper();
        assertOffer(screen);

        // Bought once, then the app's data was deleted: restore finds the owned purchase.
        BillingClient.markPaid("remove_ads");
        screen.findViewById(R.id.mbRemoveAds).performClick();
        // Clearing the preferences drops the local flag while the billing client still holds the
        // paid purchase, so only restore can bring it back.
        prefs.edit().clear().commit();
        screen = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        assertOffer(screen);
        screen.findViewById(R.id.mbRestore).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.prefsManager.isAdsRemoved());
        assertEquals(View.GONE, screen.findViewById(R.id.llRemoveAds).getVisibility());
        // Up must be reported as handled and finish the screen.
        assertTrue(screen.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home)));
        assertTrue(screen.isFinishing());
    }
}
