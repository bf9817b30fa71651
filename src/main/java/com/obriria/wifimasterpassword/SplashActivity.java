/*
 * Shows a splash screen that records launch state in shared preferences, starts ad initialization
 * unless the app is ad-free, then posts a navigation task to the main thread. checkPolicyAccepted
 * decides the next step. If the privacy policy was already accepted, it opens MainActivity and
 * closes the splash. Otherwise it swaps the logo for the policy layout and wires its accept button
 * and privacy text.
 */
package com.obriria.wifimasterpassword;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import tasks.NavigationRunnable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.ump.ConsentInformation;

import utils.ActivityUtils;

import core.ColorRes;
import core.ViewIds;
import core.LayoutRes;
import core.PolicyClickListener;

import prefs.AppPreferences;

import ads.AdsInitializer;

import com.obriria.wifimasterpassword.main.MainActivity;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    // Views
    public RelativeLayout splashLogoLayout;
    public MaterialButton acceptButton;
    public MaterialTextView privacyTextView;
    public LinearLayout privacyPolicyLayout;

    // Prefs
    public AppPreferences prefsHelper;

    public ConsentInformation consentInfo;

    public static final int NO_DELAY = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.prepareActivity(this);

        setContentView(LayoutRes.activity_splash);
        prefsHelper = new AppPreferences(this);

        // The color choice depends on the dark-theme flag stored in preferences.
        ActivityUtils.setSystemBarColors(this,
                ColorRes.black, ColorRes.white, ColorRes.black_background, ColorRes.dark_light,
                AppPreferences.isDarkTheme());

        // Views
        privacyPolicyLayout = findViewById(ViewIds.llPrivacyPolicy);
        splashLogoLayout = findViewById(ViewIds.rlSplashLogo);
        acceptButton = findViewById(ViewIds.mbAcceptContinue);
        privacyTextView = findViewById(ViewIds.mtvPrivacy);

        // Set start_app variable
        new AppPreferences(this);
        // Edits go through the static AppPreferences.preferences field, read after an
        // AppPreferences instance has been constructed.
        SharedPreferences.Editor startEditor = AppPreferences.preferences.edit();
        startEditor.putBoolean("start_app", true);
        startEditor.apply();

        // Set the times the user has opened the app
        SharedPreferences preferences = AppPreferences.preferences;
        int delay = 0;
        // A missing key counts as 0, so the first launch stores 1 and the third stores 3.
        int openCount = preferences.getInt("open_app", 0) + 1;
        SharedPreferences.Editor openEditor = AppPreferences.preferences.edit();
        openEditor.putInt("open_app", openCount);
        openEditor.apply();

        // Reset the load_ads flag
        SharedPreferences.Editor adsEditor = AppPreferences.preferences.edit();
        // load_ads is reset to false on every launch.
        adsEditor.putBoolean("load_ads", false);
        adsEditor.apply();

        // Ad-free users get a zero delay; otherwise navigation waits 1000 ms after ad
        // initialization begins.
        if (!AppPreferences.isAdFree()) {
            AdsInitializer.initialize(this);
            delay = 1000;
        }

        // Posting to the main looper runs the task on the UI thread after onCreate returns.
        new Handler(Looper.getMainLooper()).postDelayed(new NavigationRunnable(this, 9), delay);
    }

    @Override
    public final void onBackPressed() {
        // Back closes the splash instead of running the default handling.
        finish();
    }

    /**
     * Reads policy_accepted, which defaults to false, to choose between leaving the splash and
     * showing the policy screen.
     */
    public final void checkPolicyAccepted() {
        boolean policyAccepted = AppPreferences.preferences.getBoolean("policy_accepted", false);
        if (policyAccepted) {
            // The activity finishes even when canOpenActivity refuses to open MainActivity.
            if(ActivityUtils.canOpenActivity(this))
                ActivityUtils.openActivity(this, MainActivity.class);
            finish();
        } else {
            // Both checks make repeated calls leave the same layout state.
            if (splashLogoLayout.getVisibility() == View.VISIBLE)
                splashLogoLayout.setVisibility(View.GONE);
            if (privacyPolicyLayout.getVisibility() == View.GONE)
                privacyPolicyLayout.setVisibility(View.VISIBLE);

            // Add behaviour to the buttons
            acceptButton.setOnClickListener(new PolicyClickListener(this, 0));
            // The button and the text get the same listener type, told apart by the codes 0 and 1.
            privacyTextView.setOnClickListener(new PolicyClickListener(this, 1));
        }
    }
}
