/*
 * Builds the privacy settings screen from rows for deleting all data, for the policy and for UMP
 * settings, plus a text showing when the policy was accepted. onCreate looks up eleven required
 * views in a nested chain and throws with the id of the first one missing. It stores them in a
 * ScreenBinding whose slot names do not describe their roles. It then themes the background and
 * six images, shows the stored acceptance date if there is one, and attaches PrivacyClickListener
 * instances built from this activity and different integers. The UMP row is shown and given a
 * listener only when AppPreferences reports that ads are not removed.
 */
package com.obriria.wifimasterpassword.privacysettings;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import binding.ScreenBinding;

import callbacks.BackPressedCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.obriria.wifimasterpassword.R;

import java.text.DateFormat;
import java.util.Date;

import prefs.AppPreferences;

import privacysettings.PrivacyClickListener;

import util.AppUtils;
import util.DarkModeChecker;

import androidx.viewbinding.ViewBindings;

public class PrivacySettingsActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public ScreenBinding viewBinding;
    public AppPreferences prefsManager;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.applyLocale(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A null bundle means no saved instance state is restored on recreation; every creation
        // runs the full lookup and setup below.
        super.onCreate(null);

        View rootView = getLayoutInflater().inflate(R.layout.activity_privacy_settings, null, false);
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.ivArrow01;
        // Each lookup runs only after the previous one succeeded, and missingId is updated just
        // before it. So if the three arrows exist but ivDeleteAllData does not, the chain stops
        // there and the exception names ivDeleteAllData.
        ImageView arrow01 = ViewBindings.findChildViewById(rootView, R.id.ivArrow01);
        if (arrow01 != null) {
            missingId = R.id.ivArrow02;
            ImageView arrow02 = ViewBindings.findChildViewById(rootView, R.id.ivArrow02);
            if (arrow02 != null) {
                missingId = R.id.ivArrow03;
                ImageView arrow03 = ViewBindings.findChildViewById(rootView, R.id.ivArrow03);
                if (arrow03 != null) {
                    missingId = R.id.ivDeleteAllData;
                    ImageView deleteAllDataIcon = ViewBindings.findChildViewById(rootView,
                            R.id.ivDeleteAllData);
                    if (deleteAllDataIcon != null) {
                        missingId = R.id.ivPolicy;
                        ImageView policyIcon = ViewBindings.findChildViewById(rootView, R.id.ivPolicy);
                        if (policyIcon != null) {
                            missingId = R.id.ivUmpChoices;
                            ImageView umpChoicesIcon = ViewBindings.findChildViewById(rootView,
                                    R.id.ivUmpChoices);
                            if (umpChoicesIcon != null) {
                                missingId = R.id.llDelete;
                                LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView,
                                        R.id.llDelete);
                                if (deleteLayout != null) {
                                    // The root is cast only after llDelete is found, so an absent
                                    // earlier view is reported before a non-LinearLayout root
                                    // could fail this cast.
                                    LinearLayout rootLayout = (LinearLayout) rootView;
                                    missingId = R.id.llPolicy;
                                    LinearLayout policyLayout = ViewBindings.findChildViewById(rootView,
                                            R.id.llPolicy);
                                    if (policyLayout != null) {
                                        missingId = R.id.llUmpSettings;
                                        LinearLayout umpSettingsLayout = (LinearLayout) ViewBindings
                                                .findChildViewById(rootView, R.id.llUmpSettings);
                                        if (umpSettingsLayout != null) {
                                            missingId = R.id.mtPrivacySettings;
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings
                                                    .findChildViewById(rootView, R.id.mtPrivacySettings);
                                            if (toolbar != null) {
                                                missingId = R.id.mtvPolicyDate;
                                                MaterialTextView policyDateText = (MaterialTextView) ViewBindings
                                                        .findChildViewById(rootView, R.id.mtvPolicyDate);
                                                if (policyDateText != null) {
                                                    // ScreenBinding holds generic slots. Here the arrows
                                                    // go into firstIcon to thirdIcon, and the delete,
                                                    // policy and UMP images into firstItem to thirdItem.
                                                    // The delete and policy rows go into firstSection
                                                    // and secondSection, the UMP row into fourthItem and
                                                    // the date text into infoText. Every cast below
                                                    // depends on this mapping, so moving a view to
                                                    // another slot means changing the casts that read
                                                    // it.
                                                    ScreenBinding binding = new ScreenBinding(0);
                                                    binding.firstIcon = arrow01;
                                                    binding.secondIcon = arrow02;
                                                    binding.thirdIcon = arrow03;
                                                    binding.firstItem = deleteAllDataIcon;
                                                    binding.secondItem = policyIcon;
                                                    binding.thirdItem = umpChoicesIcon;
                                                    binding.firstSection = deleteLayout;
                                                    binding.root = rootLayout;
                                                    binding.secondSection = policyLayout;
                                                    binding.fourthItem = umpSettingsLayout;
                                                    binding.toolbar = toolbar;
                                                    binding.infoText = policyDateText;
                                                    viewBinding = binding;
                                                    // The binding is complete before setContentView, so
                                                    // everything after this line can read views through
                                                    // viewBinding.
                                                    setContentView(rootLayout);

                                                    // prefsManager must exist before the date and ads
                                                    // checks below, which read preferences through its
                                                    // context field and its isAdsRemoved method.
                                                    prefsManager = new AppPreferences(this);

                                                    // Dark mode gives a black background and tints all
                                                    // six images dark_white; light mode gives a white
                                                    // background and tints the same six images
                                                    // black_background.
                                                    if (DarkModeChecker.isDarkMode(this)) {
                                                        ((LinearLayout) viewBinding.root)
                                                                .setBackgroundColor(AppUtils.getColorCompat(this, R.color.black));
                                                        // secondItem, thirdItem and firstItem hold the
                                                        // policy, UMP and delete images, and firstIcon to
                                                        // thirdIcon the arrows; all six get the same tint.
                                                        AppUtils.tintImage(this, (ImageView) viewBinding.secondItem, R.color.dark_white);
                                                        AppUtils.tintImage(this, (ImageView) viewBinding.thirdItem, R.color.dark_white);
                                                        AppUtils.tintImage(this, (ImageView) viewBinding.firstItem, R.color.dark_white);
                                                        AppUtils.tintImage(this, (ImageView) viewBinding.firstIcon, R.color.dark_white);
                                                        AppUtils.tintImage(this, (ImageView) viewBinding.secondIcon, R.color.dark_white);
                                                        AppUtils.tintImage(this, (ImageView) viewBinding.thirdIcon, R.color.dark_white);
                                                    } else {
                                                        ((LinearLayout) viewBinding.root)
                                                                .setBackgroundColor(AppUtils.getColorCompat(this, R.color.white));
                                                        AppUtils.tintImage(this, (ImageView) viewBinding.secondItem, R.color.black_background);
                                                        AppUtils.tintImage(this, (ImageView) viewBinding.thirdItem, R.color.black_background);
                                                        AppUtils.tintImage(this, (ImageView) viewBinding.firstItem, R.color.black_background);
                                                        AppUtils.tintImage(this, (ImageView) viewBinding.firstIcon, R.color.black_background);
                                                        AppUtils.tintImage(this, (ImageView) viewBinding.secondIcon, R.color.black_background);
                                                        AppUtils.tintImage(this, (ImageView) viewBinding.thirdIcon, R.color.black_background);
                                                    }

                                                    // The true argument is passed on to
                                                    // AppUtils.setupToolbar; the home item it may show
                                                    // is handled in onOptionsItemSelected.
                                                    AppUtils.setupToolbar(this, (MaterialToolbar) viewBinding.toolbar, true);

                                                    // -1 is the sentinel for a missing
                                                    // policy_accepted_date. Any other stored value, 0
                                                    // included, is read as epoch milliseconds and
                                                    // formatted in the default locale's medium date
                                                    // style, and the text is made visible. With no
                                                    // stored date, the text keeps whatever visibility
                                                    // the layout gives it.
                                                    long acceptedTimeMillis = AppPreferences.getPreferences(prefsManager.context)
                                                            .getLong("policy_accepted_date", -1L);
                                                    if (acceptedTimeMillis != -1L) {
                                                        String formattedDate = DateFormat.getDateInstance(DateFormat.MEDIUM)
                                                                .format(new Date(acceptedTimeMillis));
                                                        ((MaterialTextView) viewBinding.infoText).setText(formattedDate);
                                                        ((MaterialTextView) viewBinding.infoText).setVisibility(View.VISIBLE);
                                                    }

                                                    ((LinearLayout) viewBinding.secondSection)
                                                            .setOnClickListener(new PrivacyClickListener(this, 0));

                                                    // When ads are removed, the UMP row is hidden and
                                                    // gets no click listener. Otherwise it is shown and
                                                    // wired to a PrivacyClickListener built with 1.
                                                    if (prefsManager.isAdsRemoved()) {
                                                        // Only a VISIBLE row is hidden, so a row the layout
                                                        // marks INVISIBLE stays INVISIBLE rather than
                                                        // becoming GONE.
                                                        if (((LinearLayout) viewBinding.fourthItem).getVisibility() == View.VISIBLE) {
                                                            ((LinearLayout) viewBinding.fourthItem).setVisibility(View.GONE);
                                                        }
                                                    } else {
                                                        // Only GONE is turned into VISIBLE, so an INVISIBLE
                                                        // row stays invisible even though its listener is
                                                        // still attached below.
                                                        if (((LinearLayout) viewBinding.fourthItem).getVisibility() == View.GONE) {
                                                            ((LinearLayout) viewBinding.fourthItem).setVisibility(View.VISIBLE);
                                                        }

                                                        ((LinearLayout) viewBinding.fourthItem)
                                                                .setOnClickListener(new PrivacyClickListener(this, 1));
                                                    }

                                                    ((LinearLayout) viewBinding.firstSection)
                                                            .setOnClickListener(new PrivacyClickListener(this, 2));

                                                    // The callback is built from this activity and 7 and
                                                    // is removed with the activity's lifecycle when the
                                                    // activity is destroyed.
                                                    getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 7));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the id left in missingId, that is, the
        // first view the chain failed to find.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity and reports the event as handled; any other item
        // falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
