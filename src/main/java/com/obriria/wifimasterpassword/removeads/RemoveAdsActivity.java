/*
 * Builds the remove-ads purchase screen: icons ivFunc01 to ivFunc03, a title, a subtitle, a price,
 * and buttons to buy and to restore. onCreate checks each required view, throwing with the first
 * missing id. It stores the views in a ScreenBinding, creates AppPreferences and a BillingManager,
 * and themes the background, function panel and icons. It then calls updateRemoveAdsViews, which
 * switches the texts, the purchase section and the buy button's listener on
 * AppPreferences.isAdsRemoved. The restore button gets its RemoveAdsClickListener in onCreate
 * whatever the purchase state.
 */
package com.obriria.wifimasterpassword.removeads;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingManager;

import binding.ScreenBinding;

import callbacks.BackPressedCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obriria.wifimasterpassword.R;

import androidx.core.content.ContextCompat;

import prefs.AppPreferences;

import removeads.RemoveAdsClickListener;

import util.AppUtils;
import util.DarkModeChecker;

import androidx.viewbinding.ViewBindings;

public class RemoveAdsActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public ScreenBinding viewBinding;
    public AppPreferences prefsManager;
    public BillingManager billingManager;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.applyLocale(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // With null passed up, nothing from a saved bundle is restored, and each creation rebuilds
        // the views and re-reads the purchase state.
        super.onCreate(null);

        View rootView = getLayoutInflater().inflate(R.layout.activity_remove_ads, null, false);
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.ivFunc01;
        // missingId always names the view about to be looked up, so a failure anywhere in the
        // chain leaves it on that view. For example, if mbRemoveAds is missing, the exception
        // names mbRemoveAds even though the earlier views were found.
        ImageView func01 = ViewBindings.findChildViewById(rootView, R.id.ivFunc01);
        if (func01 != null) {
            missingId = R.id.ivFunc02;
            ImageView func02 = ViewBindings.findChildViewById(rootView, R.id.ivFunc02);
            if (func02 != null) {
                missingId = R.id.ivFunc03;
                ImageView func03 = ViewBindings.findChildViewById(rootView, R.id.ivFunc03);
                if (func03 != null) {
                    missingId = R.id.ivRemoveAds;
                    // Only the presence of ivRemoveAds is checked and no reference is kept, yet
                    // removing it from the layout still makes onCreate throw.
                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.ivRemoveAds) != null) {
                        missingId = R.id.llFunctions;
                        LinearLayout functionsLayout = ViewBindings.findChildViewById(rootView,
                                R.id.llFunctions);
                        if (functionsLayout != null) {
                            // The root must be a LinearLayout; the cast runs only after
                            // llFunctions is found.
                            LinearLayout rootLayout = (LinearLayout) rootView;
                            missingId = R.id.llRemoveAds;
                            LinearLayout removeAdsLayout = ViewBindings.findChildViewById(rootView,
                                    R.id.llRemoveAds);
                            if (removeAdsLayout != null) {
                                missingId = R.id.mbRemoveAds;
                                MaterialButton removeAdsButton = ViewBindings.findChildViewById(rootView,
                                        R.id.mbRemoveAds);
                                if (removeAdsButton != null) {
                                    missingId = R.id.mbRestore;
                                    MaterialButton restoreButton = ViewBindings.findChildViewById(rootView,
                                            R.id.mbRestore);
                                    if (restoreButton != null) {
                                        missingId = R.id.mtRemoveAds;
                                        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView,
                                                R.id.mtRemoveAds);
                                        if (toolbar != null) {
                                            missingId = R.id.mtvPrice;
                                            MaterialTextView priceText = (MaterialTextView) ViewBindings
                                                    .findChildViewById(rootView, R.id.mtvPrice);
                                            if (priceText != null) {
                                                missingId = R.id.mtvRemoveAdsSubtitle;
                                                MaterialTextView subtitleText = (MaterialTextView) ViewBindings
                                                        .findChildViewById(rootView, R.id.mtvRemoveAdsSubtitle);
                                                if (subtitleText != null) {
                                                    missingId = R.id.mtvRemoveAdsTitle;
                                                    MaterialTextView titleText = (MaterialTextView) ViewBindings
                                                            .findChildViewById(rootView, R.id.mtvRemoveAdsTitle);
                                                    if (titleText != null) {
                                                        // The function icons fill firstIcon to thirdIcon.
                                                        // The functions panel goes into firstSection and the
                                                        // purchase section into secondSection. The buy and
                                                        // restore buttons go into firstItem and secondItem,
                                                        // the subtitle and title into thirdItem and
                                                        // fourthItem, and the price into infoText. The same
                                                        // slots hold other view types on the privacy
                                                        // settings screen, so each cast here relies on this
                                                        // mapping.
                                                        ScreenBinding binding = new ScreenBinding(0);
                                                        binding.firstIcon = func01;
                                                        binding.secondIcon = func02;
                                                        binding.thirdIcon = func03;
                                                        binding.firstSection = functionsLayout;
                                                        binding.root = rootLayout;
                                                        binding.secondSection = removeAdsLayout;
                                                        binding.firstItem = removeAdsButton;
                                                        binding.secondItem = restoreButton;
                                                        binding.toolbar = toolbar;
                                                        binding.infoText = priceText;
                                                        binding.thirdItem = subtitleText;
                                                        binding.fourthItem = titleText;
                                                        viewBinding = binding;
                                                        setContentView(rootLayout);

                                                        // prefsManager must be set before
                                                        // updateRemoveAdsViews runs, because that method
                                                        // dereferences it on its first line.
                                                        prefsManager = new AppPreferences(this);
                                                        // BillingManager receives this activity; onCreate
                                                        // keeps the instance in a field and makes no calls
                                                        // on it.
                                                        billingManager = new BillingManager(this);

                                                        // Dark mode pairs a black root with the black
                                                        // rectangle drawable on the functions panel and
                                                        // green_text_tab icons; light mode uses white, the
                                                        // white rectangle drawable and green icons.
                                                        if (DarkModeChecker.isDarkMode(this)) {
                                                            ((LinearLayout) viewBinding.root)
                                                                    .setBackgroundColor(AppUtils.getColorCompat(this, R.color.black));
                                                            ((LinearLayout) viewBinding.firstSection)
                                                                    .setBackground(ContextCompat.getDrawable(this,
                                                                    R.drawable.background_rectangle_color_black));
                                                            AppUtils.tintImage(this, (ImageView) viewBinding.firstIcon, R.color.green_text_tab);
                                                            AppUtils.tintImage(this, (ImageView) viewBinding.secondIcon, R.color.green_text_tab);
                                                            AppUtils.tintImage(this, (ImageView) viewBinding.thirdIcon, R.color.green_text_tab);
                                                        } else {
                                                            ((LinearLayout) viewBinding.root)
                                                                    .setBackgroundColor(AppUtils.getColorCompat(this, R.color.white));
                                                            ((LinearLayout) viewBinding.firstSection)
                                                                    .setBackground(ContextCompat.getDrawable(this,
                                                                    R.drawable.background_rectangle_color_white));
                                                            AppUtils.tintImage(this, (ImageView) viewBinding.firstIcon, R.color.green);
                                                            AppUtils.tintImage(this, (ImageView) viewBinding.secondIcon, R.color.green);
                                                            AppUtils.tintImage(this, (ImageView) viewBinding.thirdIcon, R.color.green);
                                                        }

                                                        ((MaterialToolbar) viewBinding.toolbar).setTitle("");
                                                        // The title is cleared before the toolbar is set up,
                                                        // so the toolbar shows no title.
                                                        AppUtils.setupToolbar(this, (MaterialToolbar) viewBinding.toolbar, true);

                                                        // This must follow the binding assignment and
                                                        // prefsManager creation, since updateRemoveAdsViews
                                                        // reads both and would throw NullPointerException
                                                        // earlier.
                                                        updateRemoveAdsViews();

                                                        ((MaterialButton) viewBinding.secondItem)
                                                                .setOnClickListener(new RemoveAdsClickListener(this, 0));

                                                        // The callback is built from this activity and 8 and
                                                        // is tied to the activity's lifecycle, so it is
                                                        // unregistered on destroy.
                                                        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 8));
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
        }
        // Reached only when a lookup returned null; the message gives the full resource name of
        // that view's id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Selecting the home item closes the screen and returns true; other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-reads isAdsRemoved on every call and rewrites both texts and the section visibility, so
     * calling it again after the stored state changes brings the screen up to date.
     */
    public final void updateRemoveAdsViews() {
        // Not purchased: the texts offer the purchase, the purchase section is shown, the stored
        // price is shown if present, and the buy button gets a RemoveAdsClickListener built with
        // 1.
        if (!prefsManager.isAdsRemoved()) {
            ((MaterialTextView) viewBinding.fourthItem).setText(getString(R.string.remove_ads_title));
            ((MaterialTextView) viewBinding.thirdItem).setText(getString(R.string.remove_ads_subtitle));

            // Only GONE becomes VISIBLE, so a section set INVISIBLE stays hidden.
            if (((LinearLayout) viewBinding.secondSection).getVisibility() == View.GONE) {
                ((LinearLayout) viewBinding.secondSection).setVisibility(View.VISIBLE);
            }

            // The price text is replaced only when the stored remove_ads_price passes the
            // isNullOrBlank check; otherwise it keeps what it already shows, such as the layout
            // text or a price set by an earlier call.
            if (!AppUtils.isNullOrBlank(AppPreferences.getPreferences(prefsManager.context).getString("remove_ads_price", ""))) {
                ((MaterialTextView) viewBinding.infoText).setText(
                        AppPreferences.getPreferences(prefsManager.context).getString("remove_ads_price", ""));
            }

            ((MaterialButton) viewBinding.firstItem).setOnClickListener(new RemoveAdsClickListener(this, 1));
        } else {
            ((MaterialTextView) viewBinding.fourthItem).setText(getString(R.string.remove_ads_purchased));
            ((MaterialTextView) viewBinding.thirdItem).setText(getString(R.string.remove_ads_thanks));

            // Purchased: the texts switch to the purchased and thanks strings and the purchase
            // section is hidden. A listener attached to the buy button by an earlier call is not
            // removed.
            if (((LinearLayout) viewBinding.secondSection).getVisibility() == View.VISIBLE) {
                ((LinearLayout) viewBinding.secondSection).setVisibility(View.GONE);
            }
        }
    }
}
