/*
 * Shows a launch screen, records a first-install timestamp and an app-open count in shared
 * preferences, and sets the "start_app" flag. For non-premium users it also starts an interstitial
 * load and delays the posted NavigateRunnable by 1000 ms. checkPolicyAccepted either opens
 * MainActivity and finishes when "policy_accepted" is set, or hides the progress view, shows the
 * content and wires the accept and privacy-policy clicks. initAds initializes MobileAds only when
 * consentInformation allows ad requests and ConsentUtils agrees.
 */
package com.obriria.wifimasterpassword.splash;

import prefs.AppPreferences;

import launch.SplashClickListener;

import utils.AppUtils;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import core.NavigateRunnable;
import core.ConsentUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obriria.wifimasterpassword.main.MainActivity;

import views.SplashBinding;
import app.ads.AdHelper;
import androidx.viewbinding.ViewBindings;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    public AppPreferences prefsHelper;
    public SplashBinding binding;
    /**
     * Read by initAds through canRequestAds. onCreate does not assign it, so it must be set before
     * initAds is called.
     */
    public zzj consentInformation;

    public static final int SPLASH_DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupActivity(this, 2131492899);
        // Inflated with no parent, so the root view itself becomes the content view.
        View view = getLayoutInflater().inflate(2131492899, null, false);

        // Each required view is looked up in turn; the id tried last is reported when one is missing
        int missingId = 2131296493;
        ImageView logo = ViewBindings.findChildViewById(view, 2131296493);
        if (logo != null) {
            missingId = 2131296537;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, 2131296537);
            if (contentLayout != null) {
                // The inflated root must be a LinearLayout, or this cast throws before the
                // missing-view check can report anything.
                LinearLayout rootLayout = (LinearLayout) view;
                missingId = 2131296573;
                MaterialButton acceptBtn = ViewBindings.findChildViewById(view, 2131296573);
                if (acceptBtn != null) {
                    missingId = 2131296623;
                    MaterialTextView privacyPolicy = ViewBindings.findChildViewById(view, 2131296623);
                    if (privacyPolicy != null) {
                        missingId = 2131296671;
                        RelativeLayout progress = ViewBindings.findChildViewById(view, 2131296671);
                        if (progress != null) {
                            // rootView and bannerLayout both refer to the root layout, so the
                            // background colour set below covers the whole content view.
                            SplashBinding splashBinding = new SplashBinding();
                            splashBinding.rootView = rootLayout;
                            splashBinding.logo = logo;
                            splashBinding.contentLayout = contentLayout;
                            splashBinding.bannerLayout = rootLayout;
                            splashBinding.acceptBtn = acceptBtn;
                            splashBinding.privacyPolicy = privacyPolicy;
                            splashBinding.progress = progress;
                            binding = splashBinding;
                            setContentView(rootLayout);

                            prefsHelper = new AppPreferences(this);

                            // Each theme gets its own pair of values: a background colour and a
                            // tint for the logo.
                            if (AppUtils.isDarkTheme(this)) {
                                ((LinearLayout) binding.bannerLayout).setBackgroundColor(AppUtils.getColor(this, 2131034145));
                                AppUtils.tintImage(this, (ImageView) binding.logo, 2131034154);
                            } else {
                                ((LinearLayout) binding.bannerLayout).setBackgroundColor(AppUtils.getColor(this, 2131034929));
                                AppUtils.tintImage(this, (ImageView) binding.logo, 2131034146);
                            }

                            // Installed time
                            if (AppPreferences.getPreferences(prefsHelper.context).getLong("installed_time", -1L) == -1L) {
                                long currentTimeMillis = System.currentTimeMillis();
                                SharedPreferences.Editor installedEditor = AppPreferences.getPreferences(prefsHelper.context).edit();
                                installedEditor.putLong("installed_time", currentTimeMillis);
                                installedEditor.apply();
                            }

                            // App open Times
                            int currentAppOpenTimes = AppPreferences.getPreferences(prefsHelper.context).getInt("app_open_times", 0) + 1;
                            SharedPreferences.Editor openTimesEditor = AppPreferences.getPreferences(prefsHelper.context).edit();
                            openTimesEditor.putInt("app_open_times", currentAppOpenTimes);
                            openTimesEditor.apply();

                            // Check if ads
                            int DELAY_TIME = 0;

                            // Premium users skip the interstitial load and keep a zero delay;
                            // everyone else gets 1000 ms.
                            if (!prefsHelper.isPremium()) {
                                DELAY_TIME = 1000;
                                AdHelper.maybeLoadInterstitial(this);
                            }

                            // Loading Jobs
                            new Handler(Looper.getMainLooper()).postDelayed(new NavigateRunnable(this, 10), DELAY_TIME);

                            // Written only while the flag is still false; once set, it stays true.
                            if (!AppPreferences.getPreferences(prefsHelper.context).getBoolean("start_app", false)) {
                                SharedPreferences.Editor startEditor = AppPreferences.getPreferences(prefsHelper.context).edit();
                                startEditor.putBoolean("start_app", true);
                                startEditor.apply();
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. missingId then holds that lookup's id, and
        // getResourceName turns it into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads prefsHelper and binding, so it needs onCreate to have completed first.
     */
    public final void checkPolicyAccepted() {
        if (AppPreferences.getPreferences(prefsHelper.context).getBoolean("policy_accepted", false)) {
            // MainActivity opens only when AppUtils.canNavigate allows it, but the splash finishes
            // either way once the policy is accepted.
            if (AppUtils.canNavigate(this)) {
                AppUtils.launchActivity(this, MainActivity.class);
            }

            this.finish();
        } else {
            // Each visibility change happens only when the view is not already in the target
            // state, so repeated calls leave the screen unchanged.
            if (((RelativeLayout) binding.progress).getVisibility() == View.VISIBLE) {
                ((RelativeLayout) binding.progress).setVisibility(View.GONE);
            }
            if (((LinearLayout) binding.contentLayout).getVisibility() == View.GONE) {
                ((LinearLayout) binding.contentLayout).setVisibility(View.VISIBLE);
            }

            ((MaterialButton) binding.acceptBtn).setOnClickListener(new SplashClickListener(this, 0));
            ((MaterialTextView) binding.privacyPolicy).setOnClickListener(new SplashClickListener(this, 1));
        }
    }

    public final void initAds() {
        // Both checks must pass. The && means ConsentUtils.isAdsAllowed is not called when
        // canRequestAds returns false.
        if (consentInformation.canRequestAds() && ConsentUtils.isAdsAllowed(this)) {
            MobileAds.initialize(this);
        }
    }
}
