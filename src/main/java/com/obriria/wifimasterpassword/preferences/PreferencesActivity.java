/*
 * Shows a settings screen with two switches, one backed by the "default_language" preference and
 * one by "mac_hide". onCreate first checks that every required child view exists, then builds the
 * binding and copies the view model's reloadData and firstLaunch LiveData values into this
 * activity's fields. On the first launch of a non-premium user, it sets firstLaunch to false in
 * the view model and then calls ConsentUtils.showAd. A toolbar home press returns "reload_data" to
 * the caller as the result when it is true, then hands the press to the back dispatcher, where
 * backCallback is registered.
 */
package com.obriria.wifimasterpassword.preferences;

import prefs.AppPreferences;

import binding.PreferencesBinding;

import settings.BackClickListener;
import settings.LiveDataObserver;
import settings.PreferenceChangeListener;
import settings.PreferencesViewModel;

import utils.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import callbacks.BackPressedCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import core.ConsentUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBindings;

public class PreferencesActivity extends AppCompatActivity {
    public PreferencesBinding binding;
    public PreferencesViewModel viewModel;
    public AppPreferences prefsHelper;
    /**
     * Copy of the view model's reloadData value, taken in onCreate. When true,
     * onOptionsItemSelected returns it as the "reload_data" extra.
     */
    public boolean reloadData;
    /**
     * Copy of the view model's firstLaunch value. It defaults to true when the LiveData holds
     * null, and it decides whether onCreate shows the ad.
     */
    public boolean firstLaunch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before inflation, with the same layout id that is inflated on the next line.
        AppUtils.setupActivity(this, 2131492895);
        // Inflated with no parent and attachToRoot false, so the root view itself is later passed
        // to setContentView.
        View view = getLayoutInflater().inflate(2131492895, null, false);

        // Each required view is looked up in turn; the id tried last is reported when one is missing
        int missingId = 2131296477;
        // This view and the others whose lookup results are not kept must be present in the
        // layout. The binding keeps only the root, the back layout, the toolbar and the two
        // switches.
        if (ViewBindings.findChildViewById(view, 2131296477) != null) {
            missingId = 2131296481;
            if (ViewBindings.findChildViewById(view, 2131296481) != null) {
                missingId = 2131296486;
                if (ViewBindings.findChildViewById(view, 2131296486) != null) {
                    missingId = 2131296491;
                    if (ViewBindings.findChildViewById(view, 2131296491) != null) {
                        missingId = 2131296526;
                        if (ViewBindings.findChildViewById(view, 2131296526) != null) {
                            // The inflated root is cast to LinearLayout. A root of another type
                            // would throw ClassCastException here, not the missing-view error.
                            LinearLayout rootLayout = (LinearLayout) view;
                            missingId = 2131296535;
                            LinearLayout backLayout = ViewBindings.findChildViewById(view, 2131296535);
                            if (backLayout != null) {
                                missingId = 2131296594;
                                MaterialToolbar toolbar = ViewBindings.findChildViewById(view, 2131296594);
                                if (toolbar != null) {
                                    missingId = 2131296744;
                                    SwitchMaterial defaultLanguageSwitch = ViewBindings.findChildViewById(view, 2131296744);
                                    if (defaultLanguageSwitch != null) {
                                        missingId = 2131296745;
                                        SwitchMaterial hideMacSwitch = ViewBindings.findChildViewById(view, 2131296745);
                                        if (hideMacSwitch != null) {
                                            missingId = 2131296799;
                                            if (ViewBindings.findChildViewById(view, 2131296799) != null) {
                                                missingId = 2131296807;
                                                if (ViewBindings.findChildViewById(view, 2131296807) != null) {
                                                    missingId = 2131296810;
                                                    if (ViewBindings.findChildViewById(view, 2131296810) != null) {
                                                        // The root layout fills both of the first two
                                                        // constructor parameters.
                                                        binding = new PreferencesBinding(rootLayout, rootLayout, backLayout, toolbar,
                                                                defaultLanguageSwitch, hideMacSwitch);
                                                        setContentView(rootLayout);

                                                        // Must exist before the premium check and the switch
                                                        // setup below, which read through prefsHelper.
                                                        prefsHelper = new AppPreferences(this);
                                                        // The view model outlives configuration changes, so
                                                        // its LiveData keep their values when this activity
                                                        // is recreated. This is why they are created only
                                                        // when still null.
                                                        viewModel = new ViewModelProvider(this).get(PreferencesViewModel.class);

                                                        if (viewModel.reloadData == null) {
                                                            viewModel.reloadData = new MutableLiveData<>(Boolean.FALSE);
                                                        }
                                                        // Both observers use this activity as lifecycle
                                                        // owner, so they are removed when it is destroyed.
                                                        // They differ only by their integer argument, 0 here
                                                        // and 1 below.
                                                        viewModel.reloadData.observe(this, new LiveDataObserver(this, 0));
                                                        if (viewModel.firstLaunch == null) {
                                                            viewModel.firstLaunch = new MutableLiveData<>(Boolean.TRUE);
                                                        }
                                                        viewModel.firstLaunch.observe(this, new LiveDataObserver(this, 1));

                                                        if (viewModel.reloadData == null) {
                                                            viewModel.reloadData = new MutableLiveData<>(Boolean.FALSE);
                                                        }
                                                        // A stored null falls back to false, the same as the
                                                        // initial LiveData value.
                                                        Boolean reloadValue = (Boolean) viewModel.reloadData.getValue();
                                                        reloadData = reloadValue == null ? Boolean.FALSE : reloadValue;
                                                        if (viewModel.firstLaunch == null) {
                                                            viewModel.firstLaunch = new MutableLiveData<>(Boolean.TRUE);
                                                        }
                                                        Boolean firstLaunchValue = (Boolean) viewModel.firstLaunch.getValue();
                                                        // Example: a fresh view model holds TRUE, so
                                                        // firstLaunch is true. After the branch below stores
                                                        // FALSE, a recreated activity reads false and skips
                                                        // the ad.
                                                        firstLaunch = firstLaunchValue == null ? Boolean.TRUE : firstLaunchValue;

                                                        System.out.println("Reload data: " + reloadData);

                                                        // Premium users never enter this branch. Storing
                                                        // FALSE before showing the ad stops a later onCreate
                                                        // on the same view model, such as after a rotation,
                                                        // from showing it again.
                                                        if (!prefsHelper.isPremium() && firstLaunch) {
                                                            if (viewModel.firstLaunch == null) {
                                                                viewModel.firstLaunch = new MutableLiveData<>(Boolean.TRUE);
                                                            }
                                                            viewModel.firstLaunch.setValue(Boolean.FALSE);
                                                            ConsentUtils.showAd(this);
                                                        }

                                                        // Both colours are resolved first; the dark-theme
                                                        // check then picks which one the main layout gets.
                                                        int colorBackground = AppUtils.getColor(this, 2131034929);
                                                        int colorBackgroundDark = AppUtils.getColor(this, 2131034145);

                                                        if (AppUtils.isDarkTheme(this)) {
                                                            binding.mainLayout.setBackgroundColor(colorBackgroundDark);
                                                        } else {
                                                            binding.mainLayout.setBackgroundColor(colorBackground);
                                                        }

                                                        // Home presses on this toolbar reach
                                                        // onOptionsItemSelected as android.R.id.home.
                                                        AppUtils.setupToolbar(this, binding.toolbar, true);

                                                        // The stored value is applied before the listener is
                                                        // attached, so restoring it does not fire
                                                        // PreferenceChangeListener. Both switches are
                                                        // unchecked when their key is absent.
                                                        binding.defaultLanguage.setChecked(AppPreferences.getPreferences(prefsHelper.context).getBoolean("default_language", false));
                                                        binding.defaultLanguage.setOnCheckedChangeListener(new PreferenceChangeListener(this, 0));

                                                        binding.hideMAC.setChecked(AppPreferences.getPreferences(prefsHelper.context).getBoolean("mac_hide", false));
                                                        binding.hideMAC.setOnCheckedChangeListener(new PreferenceChangeListener(this, 1));

                                                        binding.back.setOnClickListener(new BackClickListener(this, 0));

                                                        // Registered with this activity as owner, so it is
                                                        // removed along with the activity's lifecycle.
                                                        // backCallback is a field initializer, so it already
                                                        // exists here.
                                                        getOnBackPressedDispatcher().addCallback(this, backCallback);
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
        // Reached only after a lookup returned null. missingId then holds that lookup's id, and
        // getResourceName turns it into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // A result is set only when reloadData is true; otherwise this method sets none.
            if (reloadData) {
                Intent data = new Intent();
                data.putExtra("reload_data", reloadData);
                setResult(AppCompatActivity.RESULT_OK, data);
            }

            // Going through the dispatcher lets registered callbacks, including backCallback,
            // handle the press.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public static final int PREFERENCES_DEFAULT_FLAG = 0;

    /**
     * Created when the instance is constructed, before onCreate, which lets onCreate register it
     * directly.
     */
    public final BackPressedCallback backCallback = new BackPressedCallback(this, true, 3);
}
