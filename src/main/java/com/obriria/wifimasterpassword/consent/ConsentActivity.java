/*
 * Shows a consent screen with a privacy-policy icon and row, an accept button and a privacy
 * button. Before anything else, attachBaseContext passes the base context through
 * AppUtils.applyLocale. onCreate inflates the layout and checks each required child view in turn,
 * then builds the binding and colours the screen for dark or light mode. It attaches one
 * ConsentClickListener per button and registers a back-press callback. If any required view is
 * missing, it throws an error naming that view.
 */
package com.obriria.wifimasterpassword.consent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import callbacks.BackPressedCallback;

import com.google.android.material.button.MaterialButton;
import com.obriria.wifimasterpassword.R;

import prefs.AppPreferences;

import androidx.appcompat.app.AppCompatActivity;

import consent.ConsentClickListener;

import databinding.ActivityConsentBinding;

import androidx.viewbinding.ViewBindings;

import util.AppUtils;
import util.DarkModeChecker;

public class ConsentActivity extends AppCompatActivity {
    public ActivityConsentBinding binding;
    public AppPreferences preferences;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.applyLocale(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass gets null instead of savedInstanceState, so it has no saved state to
        // restore.
        super.onCreate(null);

        View view = getLayoutInflater().inflate(R.layout.activity_consent, null, false);
        // id always holds the view being checked. For example, if llPrivacyPolicy is missing, id
        // is llPrivacyPolicy when control falls through to the throw.
        int id = R.id.ivPrivacyPolicy;
        ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(view, R.id.ivPrivacyPolicy);
        if (ivPrivacyPolicy != null) {
            id = R.id.llPrivacyPolicy;
            // llPrivacyPolicy is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById(view, R.id.llPrivacyPolicy) != null) {
                id = R.id.mbAcceptContinue;
                MaterialButton mbAcceptContinue = ViewBindings.findChildViewById(view, R.id.mbAcceptContinue);
                if (mbAcceptContinue != null) {
                    id = R.id.mtvPrivacy;
                    MaterialButton mtvPrivacy = ViewBindings.findChildViewById(view, R.id.mtvPrivacy);
                    if (mtvPrivacy != null) {
                        // The layout root must be a ScrollView, or this cast throws
                        // ClassCastException.
                        ScrollView root = (ScrollView) view;
                        binding = new ActivityConsentBinding(root, ivPrivacyPolicy, mbAcceptContinue, mtvPrivacy);
                        setContentView(root);

                        preferences = new AppPreferences(this);

                        if (DarkModeChecker.isDarkModeEnabled(this)) {
                            binding.rootView.setBackgroundColor(AppUtils.getColorCompat(this, R.color.black));
                            AppUtils.tintImage(this, binding.ivPrivacyPolicy, R.color.dark_white);
                        } else {
                            binding.rootView.setBackgroundColor(AppUtils.getColorCompat(this, R.color.white));
                            AppUtils.tintImage(this, binding.ivPrivacyPolicy, R.color.black_background);
                        }

                        // Both buttons share the listener class, and the integer code selects the
                        // action: 0 for the accept button, 1 for the privacy button.
                        binding.mbAcceptContinue.setOnClickListener(new ConsentClickListener(this, 0));
                        binding.mtvPrivacy.setOnClickListener(new ConsentClickListener(this, 1));

                        // Back press handling
                        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 2));
                        return;
                    }
                }
            }
        }
        // Only reached when a lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
