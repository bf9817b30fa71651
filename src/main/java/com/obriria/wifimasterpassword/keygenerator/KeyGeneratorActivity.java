/*
 * Shows a random password for a chosen security type and, when a Wi-Fi network arrives in the
 * "wifi_object" intent extra, that network's details and a per-network key. onCreate checks and
 * binds every required view. It takes KeyGeneratorViewModel from this activity's ViewModelStore,
 * so the network, the selected security index and the interstitial flag survive recreation. It
 * fills the network panel, wires the dropdown, end icons and refresh button, then calls
 * refreshPassword. refreshPassword needs both the binding and the view model to be set.
 * copyToClipboard puts text on the clipboard and confirms with a snackbar.
 */
package com.obriria.wifimasterpassword.keygenerator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obriria.wifimasterpassword.R;

import app.ads.AdHelper;

import databinding.ActivityKeyGeneratorBinding;

import keygen.ButtonClickListener;
import keygen.KeyGeneratorViewModel;
import keygen.SecurityItemClickListener;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.viewbinding.ViewBindings;

import callbacks.BackPressedCallback;

import prefs.AppPreferences;

import model.WifiNetwork;

import format.UnitFormatter;

import generator.PasswordGenerator;

import util.AppUtils;
import util.DarkModeChecker;

public class KeyGeneratorActivity extends AppCompatActivity {

    public ActivityKeyGeneratorBinding binding;
    public KeyGeneratorViewModel viewModel;
    public AppPreferences preferences;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Labels for the security dropdown, where the position matches viewModel.securityIndex.
     * onCreate indexes this array directly, so the stored index must be 0–6.
     */
    public final String[] securityOptions = new String[]{
            "WEP 64 bit",
            "WEP 128 bit",
            "WEP 152 bit",
            "WEP 256 bit",
            "WPA 64 bit",
            "WPA2 160 bit",
            "WPA2 256 bit"
    };

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.applyLocale(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass gets null instead of savedInstanceState, so it restores no saved state.
        // Screen state comes from the view model instead.
        super.onCreate(null);

        View view = getLayoutInflater().inflate(R.layout.activity_key_generator, null, false);
        // id follows the view being checked, so the throw at the end names the first missing view.
        int id = R.id.autoCompleteSecurity;
        AutoCompleteTextView autoCompleteSecurity = ViewBindings.findChildViewById(view, R.id.autoCompleteSecurity);
        if (autoCompleteSecurity != null) {
            id = R.id.btnRefresh;
            MaterialButton btnRefresh = ViewBindings.findChildViewById(view, R.id.btnRefresh);
            if (btnRefresh != null) {
                // The layout root must be a LinearLayout. It is passed to the binding twice, as
                // the root and as a second layout field.
                LinearLayout rootLayout = (LinearLayout) view;
                id = R.id.llWifiInfo;
                LinearLayout llWifiInfo = ViewBindings.findChildViewById(view, R.id.llWifiInfo);
                if (llWifiInfo != null) {
                    id = R.id.menuSecurity;
                    // menuSecurity and tvDetails are checked for presence only and are not stored
                    // in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.menuSecurity) != null) {
                        id = R.id.mtKeyGenerator;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.mtKeyGenerator);
                        if (toolbar != null) {
                            id = R.id.tilCustomPassword;
                            TextInputLayout tilCustomPassword = ViewBindings.findChildViewById(view, R.id.tilCustomPassword);
                            if (tilCustomPassword != null) {
                                id = R.id.tilRandomPassword;
                                TextInputLayout tilRandomPassword = ViewBindings.findChildViewById(view, R.id.tilRandomPassword);
                                if (tilRandomPassword != null) {
                                    id = R.id.tvChanel;
                                    MaterialTextView tvChanel = ViewBindings.findChildViewById(view, R.id.tvChanel);
                                    if (tvChanel != null) {
                                        id = R.id.tvDetails;
                                        if (ViewBindings.findChildViewById(view, R.id.tvDetails) != null) {
                                            id = R.id.tvFrequency;
                                            MaterialTextView tvFrequency = ViewBindings.findChildViewById(view, R.id.tvFrequency);
                                            if (tvFrequency != null) {
                                                id = R.id.tvMac;
                                                MaterialTextView tvMac = ViewBindings.findChildViewById(view, R.id.tvMac);
                                                if (tvMac != null) {
                                                    id = R.id.tvSignal;
                                                    MaterialTextView tvSignal = ViewBindings.findChildViewById(view, R.id.tvSignal);
                                                    if (tvSignal != null) {
                                                        id = R.id.tvmCustomPassword;
                                                        TextInputEditText tvmCustomPassword = ViewBindings.findChildViewById(view, R.id.tvmCustomPassword);
                                                        if (tvmCustomPassword != null) {
                                                            id = R.id.tvmRandomPassword;
                                                            TextInputEditText tvmRandomPassword = ViewBindings.findChildViewById(view, R.id.tvmRandomPassword);
                                                            if (tvmRandomPassword != null) {
                                                                // This runs only after every lookup above returned
                                                                // non-null.
                                                                binding = new ActivityKeyGeneratorBinding(rootLayout, autoCompleteSecurity,
                                                                        btnRefresh, rootLayout, llWifiInfo, toolbar, tilCustomPassword,
                                                                        tilRandomPassword, tvChanel, tvFrequency, tvMac, tvSignal,
                                                                        tvmCustomPassword, tvmRandomPassword);
                                                                setContentView(binding.getRoot());

                                                                preferences = new AppPreferences(this);

                                                                // Obtain the view model from this activity's store
                                                                ViewModelStore store = getViewModelStore();
                                                                ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                                                                CreationExtras extras = getDefaultViewModelCreationExtras();
                                                                // checkNotNullParameter throws if the store or
                                                                // factory is null, before the provider is built.
                                                                Intrinsics.checkNotNullParameter(store, "store");
                                                                Intrinsics.checkNotNullParameter(factory, "factory");
                                                                ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                                                                // The Kotlin class gives the qualified name used to
                                                                // build the key. Local and anonymous classes have
                                                                // none.
                                                                KClass<KeyGeneratorViewModel> modelClass = Reflection.getOrCreateKotlinClass(KeyGeneratorViewModel.class);
                                                                String qualifiedName = modelClass.getQualifiedName();
                                                                if (qualifiedName == null) {
                                                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                                }
                                                                // The key is the default ViewModelProvider key
                                                                // prefix plus the class's qualified name. Any other
                                                                // default lookup of KeyGeneratorViewModel in this
                                                                // activity therefore gets the same instance.
                                                                viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                                                                        modelClass);

                                                                // Get WiFi data from intent
                                                                if (viewModel.wifiNetwork.getValue() == null) {
                                                                    // The intent is only read while the view model holds
                                                                    // no network, so a retained network is not
                                                                    // overwritten on recreation. A missing extra gives
                                                                    // null, which hides the network-specific views
                                                                    // below.
                                                                    WifiNetwork wifiNetwork = getIntent().getParcelableExtra("wifi_object");
                                                                    viewModel.wifiNetwork.setValue(wifiNetwork);
                                                                }

                                                                // showInterstitial must hold a non-null Boolean,
                                                                // since it is unboxed here. The flag is cleared
                                                                // before the ad call, so a recreated activity does
                                                                // not try again.
                                                                if (!preferences.isAdsRemoved() && viewModel.showInterstitial.getValue()) {
                                                                    viewModel.showInterstitial.setValue(false);
                                                                    AdHelper.tryShowInterstitial(this);
                                                                }

                                                                // Window colors
                                                                final int colorWhite = AppUtils.getColorCompat(this, R.color.white);
                                                                final int colorBlack = AppUtils.getColorCompat(this, R.color.black);

                                                                // Only the background follows dark mode here. The
                                                                // toolbar and fields are left to their own styles.
                                                                if (DarkModeChecker.isDarkModeEnabled(this)) {
                                                                    binding.getRoot().setBackgroundColor(colorBlack);
                                                                } else {
                                                                    binding.getRoot().setBackgroundColor(colorWhite);
                                                                }

                                                                // Setup toolbar
                                                                AppUtils.setupToolbar(this, binding.toolbar, true);


                                                                WifiNetwork wifiNetwork = viewModel.wifiNetwork.getValue();
                                                                if (wifiNetwork == null) {
                                                                    // Without a network there is no per-network key, so
                                                                    // its field is hidden.
                                                                    binding.tilRandomPassword.setVisibility(View.GONE);
                                                                }

                                                                ArrayAdapter<String> securityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, securityOptions);
                                                                // Unboxed, so securityIndex must hold a value. It
                                                                // picks both the highlighted list row and the text
                                                                // shown.
                                                                int securityIndex = viewModel.securityIndex.getValue();


                                                                binding.autoCompleteSecurity.setAdapter(securityAdapter);
                                                                binding.autoCompleteSecurity.setListSelection(securityIndex);
                                                                // Passing false as the filter flag stops the adapter
                                                                // from filtering its list down to the item whose
                                                                // text was just set.
                                                                binding.autoCompleteSecurity.setText(securityOptions[securityIndex], false);
                                                                binding.autoCompleteSecurity.setOnItemClickListener(new SecurityItemClickListener(this));

                                                                // The integer code tells ButtonClickListener which
                                                                // control was tapped: 0 for the custom-password end
                                                                // icon, 1 for the network-key end icon, 2 for the
                                                                // refresh button.
                                                                binding.tilCustomPassword.setEndIconOnClickListener(new ButtonClickListener(this, 0));
                                                                binding.tilRandomPassword.setEndIconOnClickListener(new ButtonClickListener(this, 1));
                                                                if (wifiNetwork != null) {
                                                                    // The panel visibility only changes when it differs
                                                                    // from the wanted state.
                                                                    if (binding.llWifiInfo.getVisibility() == View.GONE) {
                                                                        binding.llWifiInfo.setVisibility(View.VISIBLE);
                                                                    }

                                                                    if (wifiNetwork.hasMac) {
                                                                        // toUpperCase() uses the default locale.
                                                                        String macWifi = wifiNetwork.mac.toUpperCase();
                                                                        binding.tvMac.setText(macWifi);
                                                                    } else {
                                                                        binding.tvMac.setText("--");
                                                                    }

                                                                    // Each call gets a fresh StringBuilder, so the
                                                                    // frequency and signal texts do not share a buffer.
                                                                    String frequency = UnitFormatter.format(wifiNetwork.frequency, "Hz", new StringBuilder());
                                                                    binding.tvFrequency.setText(frequency);

                                                                    String signal = UnitFormatter.format(wifiNetwork.signal, "db", new StringBuilder());
                                                                    binding.tvSignal.setText(signal);


                                                                    // The frequency is treated as MHz and counted in 5
                                                                    // MHz steps from 2412. For example, 2437 gives (25 /
                                                                    // 5) + 1 = 6. Integer division truncates toward
                                                                    // zero, so 2400 gives (-12 / 5) + 1 = -1.
                                                                    int channelInt = (1 + ((wifiNetwork.frequency - 2412) / 5));
                                                                    // Only results 1–13 are kept. Otherwise -1 is shown,
                                                                    // for example 5180 gives 554 and 2484 gives 15.
                                                                    if (channelInt <= 0 || channelInt >= 14) channelInt = -1;
                                                                    binding.tvChanel.setText(String.valueOf(channelInt));
                                                                } else {
                                                                    if (binding.llWifiInfo.getVisibility() == View.VISIBLE) {
                                                                        binding.llWifiInfo.setVisibility(View.GONE);
                                                                    }
                                                                }

                                                                binding.btnRefresh.setOnClickListener(new ButtonClickListener(this, 2));

                                                                // Called last because it reads the view model and
                                                                // writes into the bound password fields.
                                                                refreshPassword();

                                                                // The back-press callback is tied to this activity's
                                                                // lifecycle and uses code 3.
                                                                getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 3));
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
            }
        }
        // Only reached when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, and it closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*
        User methods
     */
    public final void copyToClipboard(String text) {
        // Null text is ignored without feedback.
        if (text == null) return;

        // The snackbar is shown only when the clip was set without a SecurityException. Each early
        // return and the catch skip it.
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) return;

            ClipData clip = ClipData.newPlainText("content", text);
            if (clip == null) return;

            clipboard.setPrimaryClip(clip);
        } catch (SecurityException ignored) {
            return;
        }

        AppUtils.showSnackbar(this, R.string.copied);
    }

    /**
     * Regenerates the custom password from the selected security index on every call. For a known
     * network, it shows the key saved under the network's SSID, creating and saving one the first
     * time.
     */
    public final void refreshPassword() {
        // The index is unboxed, so it must be non-null. Indices 0–3 call generate with mode 0 and
        // indices 4–7 with mode 1, and any other value falls back to generate(10, 0). For example,
        // index 1 ("WEP 128 bit") gives generate(13, 0).
        int type = viewModel.securityIndex.getValue();
        WifiNetwork wifiNetwork = viewModel.wifiNetwork.getValue();

        String passwordGenerator;
        switch (type) {
            case 0:
                passwordGenerator = PasswordGenerator.generate(5, 0);
                break;
            case 1:
                passwordGenerator = PasswordGenerator.generate(13, 0);
                break;
            case 2:
                passwordGenerator = PasswordGenerator.generate(16, 0);
                break;
            case 3:
                passwordGenerator = PasswordGenerator.generate(29, 0);
                break;
            case 4:
                passwordGenerator = PasswordGenerator.generate(8, 1);
                break;
            case 5:
                passwordGenerator = PasswordGenerator.generate(20, 1);
                break;
            case 6:
                passwordGenerator = PasswordGenerator.generate(33, 1);
                break;
            case 7:
                passwordGenerator = PasswordGenerator.generate(63, 1);
                break;
            default:
                passwordGenerator = PasswordGenerator.generate(10, 0);
                break;
        }

        // The custom password is replaced on each refresh, with or without a network.
        binding.tvmCustomPassword.setText(passwordGenerator);

        // Without a network only the custom password is produced.
        if (wifiNetwork == null) return;

        String generatedKey;
        // The network's raw security value is reduced to a kind string. A switch on a String
        // throws NullPointerException if the result is null.
        String securityType = PasswordGenerator.securityKind(wifiNetwork.security);
        String ssid = wifiNetwork.ssid;

        // "WPA" gives generate(8, 1), "WEP" gives generate(5, 0), and any other kind gives
        // generate(20, 1).
        switch (securityType) {
            case "WPA":
                generatedKey = PasswordGenerator.generate(8, 1);
                break;
            case "WEP":
                generatedKey = PasswordGenerator.generate(5, 0);
                break;
            default:
                generatedKey = PasswordGenerator.generate(20, 1);
                break;
        }

        // Keys are stored in shared preferences under the SSID, with "" as the default when
        // nothing is stored.
        String currentPassword = AppPreferences.getSharedPreferences(this).getString(ssid, "");

        // A stored non-blank key replaces the new candidate, so the same SSID shows the same key
        // on every refresh. Only the first refresh for an SSID writes to the preferences.
        if (!AppUtils.isNullOrBlank(currentPassword)) {
            generatedKey = currentPassword;
        } else {
            SharedPreferences.Editor editor = AppPreferences.getSharedPreferences(this).edit();

            editor.putString(ssid, generatedKey);
            // apply() writes asynchronously. The key is shown at once without waiting for the
            // write.
            editor.apply();
        }

        binding.tvmRandomPassword.setText(generatedKey);
    }
}
