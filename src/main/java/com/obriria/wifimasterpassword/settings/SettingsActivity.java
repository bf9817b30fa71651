package com.obriria.wifimasterpassword.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.obriria.wifimasterpassword.R;

import app.ads.AdHelper;

import callbacks.BackPressedCallback;

import databinding.ActivityKeyGeneratorBinding;


import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import prefs.AppPreferences;

import settings.SettingsClickListener;
import settings.SettingsToggleListener;
import settings.SettingsViewModel;

import util.AppUtils;
import util.DarkModeChecker;

/**
 * This class represents the settings activity for the Wi-Fi Master Password app. It allows users to
 * configure various settings such as dark mode and language.
 */
public class SettingsActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE;
    public SettingsViewModel viewModel;
    public AppPreferences preferencesManager;
    public ActivityKeyGeneratorBinding binding;

    static {
        INITIAL_VALUE = 0;
    }

    //region Overrides

    /**
     * Attaches the base context to the activity and applies the current locale to the context.
     * 
     * @param context The base context to attach to the activity.
     */
    @Override
    public final void attachBaseContext(Context context) {
        // The locale is applied before the base context is attached, so every resource this
        // activity loads, including its strings, uses the chosen language.
        super.attachBaseContext(AppUtils.applyLocale(context));
    }

    /**
     * Called when the activity is starting. This is where most initialization should go.
     * 
     * @param savedInstanceState If the activity is being re-initialized after
     *                      previously being shut down then this Bundle contains the data it most
     *                      recently supplied in onSaveInstanceState(Bundle). <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means the superclass restores no saved view
        // or fragment state, so every creation rebuilds the screen from preferences and the view
        // model.
        super.onCreate(null);

        // Inflate the layout, bind the views it must contain and set it as the content view
        View root = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        ActivityKeyGeneratorBinding inflated = null;
        // Holds the ID of the view being looked up, so after a break it names the first required
        // view that is absent.
        int missingId;
        findViews:
        {
            missingId = R.id.ivArrow01;
            ImageView ivArrow01 = ViewBindings.findChildViewById(root, missingId);
            if (ivArrow01 == null) {
                break findViews;
            }
            missingId = R.id.ivArrow02;
            ImageView ivArrow02 = ViewBindings.findChildViewById(root, missingId);
            if (ivArrow02 == null) {
                break findViews;
            }
            missingId = R.id.ivDarkMode;
            ImageView ivDarkMode = ViewBindings.findChildViewById(root, missingId);
            if (ivDarkMode == null) {
                break findViews;
            }
            missingId = R.id.ivDefaultLang;
            ImageView ivDefaultLang = ViewBindings.findChildViewById(root, missingId);
            if (ivDefaultLang == null) {
                break findViews;
            }
            missingId = R.id.ivMacHide;
            ImageView ivMacHide = ViewBindings.findChildViewById(root, missingId);
            if (ivMacHide == null) {
                break findViews;
            }
            missingId = R.id.ivPolicy;
            ImageView ivPolicy = ViewBindings.findChildViewById(root, missingId);
            if (ivPolicy == null) {
                break findViews;
            }
            missingId = R.id.llDarkMode;
            LinearLayout llDarkMode = ViewBindings.findChildViewById(root, missingId);
            if (llDarkMode == null) {
                break findViews;
            }
            missingId = R.id.llLang;
            LinearLayout llLang = ViewBindings.findChildViewById(root, missingId);
            if (llLang == null) {
                break findViews;
            }
            // The root of the layout is itself the settings container, so the inflated layout must
            // have a LinearLayout at its top; it is passed to the binding both as root and as
            // llSettings.
            LinearLayout llSettings = (LinearLayout) root;
            missingId = R.id.llPolicy;
            LinearLayout llPolicy = ViewBindings.findChildViewById(root, missingId);
            if (llPolicy == null) {
                break findViews;
            }
            missingId = R.id.mtPreferences;
            MaterialToolbar mtPreferences = ViewBindings.findChildViewById(root, missingId);
            if (mtPreferences == null) {
                break findViews;
            }
            missingId = R.id.mtvDarkMode;
            MaterialTextView mtvDarkMode = ViewBindings.findChildViewById(root, missingId);
            if (mtvDarkMode == null) {
                break findViews;
            }
            missingId = R.id.swDefaultLang;
            SwitchMaterial swDefaultLang = ViewBindings.findChildViewById(root, missingId);
            if (swDefaultLang == null) {
                break findViews;
            }
            missingId = R.id.swMacHide;
            SwitchMaterial swMacHide = ViewBindings.findChildViewById(root, missingId);
            if (swMacHide == null) {
                break findViews;
            }
            missingId = R.id.tvPolicy;
            MaterialTextView tvPolicy = ViewBindings.findChildViewById(root, missingId);
            if (tvPolicy == null) {
                break findViews;
            }
            inflated = new ActivityKeyGeneratorBinding(llSettings, ivArrow01, ivArrow02, ivDarkMode,
                    ivDefaultLang, ivMacHide, ivPolicy, llDarkMode, llSettings, llPolicy, mtPreferences,
                    mtvDarkMode, swDefaultLang, swMacHide);
        }
        if (inflated == null) {
            // Reached only through a break, so missingId is always set here and the message names
            // the exact missing view.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflated;
        setContentView(root);

        // Initialize the preferences and the settings view model
        preferencesManager = new AppPreferences(this);
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass<SettingsViewModel> modelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Kotlin reports no qualified name for local and anonymous classes, and no key could be
        // built without it.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the androidx default key prefix plus the class's qualified name, so this
        // lookup and any default-key lookup of SettingsViewModel on the same store share one
        // instance.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                modelClass);

        var isPremium = preferencesManager.isPremium();
        // The flag is cleared before the ad is requested. The view model outlives configuration
        // changes, so a recreated activity does not show the interstitial again. Premium users
        // never see it and leave the flag untouched.
        if (!isPremium && viewModel.adPending.getValue()) {
            viewModel.adPending.setValue(false);
            AdHelper.tryShowInterstitial(this);
        }

        // Set the background color of the root view based on the dark mode setting
        if (DarkModeChecker.isDarkMode(this)) {
            binding.llSettings.setBackgroundColor(AppUtils.getColorCompat(this, R.color.black));
            AppUtils.tintImage(this, binding.ivDefaultLang, R.color.dark_white);
            AppUtils.tintImage(this, binding.ivDarkMode, R.color.dark_white);
            AppUtils.tintImage(this, binding.ivMacHide, R.color.dark_white);
            AppUtils.tintImage(this, binding.ivPolicy, R.color.dark_white);
            AppUtils.tintImage(this, binding.ivArrow01, R.color.dark_white);
            AppUtils.tintImage(this, binding.ivArrow02, R.color.dark_white);
        } else {
            binding.llSettings.setBackgroundColor(AppUtils.getColorCompat(this, R.color.white));
            AppUtils.tintImage(this, binding.ivDefaultLang, R.color.black_background);
            AppUtils.tintImage(this, binding.ivDarkMode, R.color.black_background);
            AppUtils.tintImage(this, binding.ivMacHide, R.color.black_background);
            AppUtils.tintImage(this, binding.ivPolicy, R.color.black_background);
            AppUtils.tintImage(this, binding.ivArrow01, R.color.black_background);
            AppUtils.tintImage(this, binding.ivArrow02, R.color.black_background);
        }

        // Set up the toolbar with a back button
        AppUtils.setupToolbar(this, binding.mtPreferences, true);

        // Set up the default language switch
        binding.swDefaultLang.setChecked(AppPreferences
                .getPrefs(preferencesManager.context)
                .getBoolean("default_language", false));
        // The second argument tells the shared listener which switch fired: 0 for default
        // language, 1 for MAC hiding. The row click listeners use the same scheme, with 0 for dark
        // mode and 1 for the policy.
        binding.swDefaultLang.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));

        // Set up the dark mode option
        var selectedValue = AppPreferences.getPrefs(this).getInt("dark_mode_type", 0);
        // A stored 1 means day, 2 means night, and any other value, including the default 0, shows
        // automatic.
        binding.mtvDarkMode.setText(selectedValue == 1 ? getString(R.string.dark_mode_day)
                : (selectedValue == 2 ? getString(R.string.dark_mode_night) : getString(R.string.dark_mode_automatic)));
        binding.llDarkMode.setOnClickListener(new SettingsClickListener(this, 0));

        // Set up the MAC hiding switch
        binding.swMacHide.setChecked(AppPreferences
                .getPrefs(preferencesManager.context)
                .getBoolean("mac_hide", false));
        binding.swMacHide.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));

        // Set up the privacy policy row
        binding.llPolicy.setOnClickListener(new SettingsClickListener(this, 1));

        // Handle the back button press
        BackPressedCallback callback = new BackPressedCallback(this, 9);
        // Bound to this activity's lifecycle, so the callback is removed automatically when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * @param item The menu item that was selected.
     * @return true if the menu item was handled, false otherwise.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        var id = item.getItemId();
        // The toolbar's up arrow takes the same exit path as the back callback, so a pending
        // reload request is delivered either way.
        if (id == android.R.id.home) {
            closeWithResult();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //endregion

    /**
     * Finishes the activity, asking the caller to reload its data if the settings require it.
     */
    public final void closeWithResult() {
        // Without a reload request no result is set, so the caller gets the default cancelled
        // result with no data.
        if (viewModel.reloadData.getValue()) {
            Intent intent = new Intent();
            intent.putExtra("reload_data", true);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }
}
