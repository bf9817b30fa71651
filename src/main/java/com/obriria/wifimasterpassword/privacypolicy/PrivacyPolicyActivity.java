/*
 * Shows a privacy policy page, bundled as an app asset, in a WebView below a toolbar whose home
 * item closes the screen. attachBaseContext first wraps the context through AppUtils.applyLocale,
 * so resources resolve in that locale. onCreate then checks that both required views exist and
 * sets the background colour for the current theme. It clears WebView data only while the
 * clear_web_view_cache flag is unset or true, locks down the WebView settings and loads the page.
 */
package com.obriria.wifimasterpassword.privacypolicy;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.BackPressedCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.obriria.wifimasterpassword.R;

import policy.PolicyBinding;

import prefs.AppPreferences;

import util.AppUtils;
import util.DarkModeChecker;

import androidx.viewbinding.ViewBindings;

public class PrivacyPolicyActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public PolicyBinding viewBinding;
    public AppPreferences prefsManager;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.applyLocale(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Passing null instead of the saved bundle means the framework restores no saved state
        // when the activity is recreated, so the screen is always rebuilt from the layout.
        super.onCreate(null);

        View rootView = getLayoutInflater().inflate(R.layout.activity_privacy_policy, null, false);
        // The layout's root must be a LinearLayout; any other root type makes this cast throw
        // ClassCastException.
        LinearLayout rootLayout = (LinearLayout) rootView;
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.mtPrivacyPolicy;
        // missingId is set to each id just before that id is looked up, so the exception at the
        // end names the first absent view. For example, a present toolbar with an absent web view
        // reaches the throw with missingId equal to wvPrivacyPolicy.
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.mtPrivacyPolicy);
        if (toolbar != null) {
            missingId = R.id.wvPrivacyPolicy;
            WebView webView = ViewBindings.findChildViewById(rootView, R.id.wvPrivacyPolicy);
            if (webView != null) {
                viewBinding = new PolicyBinding(rootLayout, rootLayout, toolbar, webView);
                setContentView(rootLayout);

                prefsManager = new AppPreferences(this);

                // The background is black when DarkModeChecker reports dark mode and white
                // otherwise.
                if (DarkModeChecker.isDarkMode(this)) {
                    ((LinearLayout) viewBinding.rootLayout).setBackgroundColor(AppUtils.getColorCompat(this, R.color.black));
                } else {
                    ((LinearLayout) viewBinding.rootLayout).setBackgroundColor(AppUtils.getColorCompat(this, R.color.white));
                }

                ((MaterialToolbar) viewBinding.toolbar).setTitle("");
                AppUtils.setupToolbar(this, (MaterialToolbar) viewBinding.toolbar, true);

                // The flag defaults to true, so the first opening clears the cache, form data,
                // history and SSL choices. The flag is written false before the clearing, so later
                // openings skip it. apply() writes to disk in the background but updates the
                // in-memory value at once.
                if (AppPreferences.getPreferences(prefsManager.context).getBoolean(
                        "clear_web_view_cache", true)) {
                    AppPreferences.getPreferences(prefsManager.context).edit()
                            .putBoolean("clear_web_view_cache", false).apply();
                    ((WebView) viewBinding.webView).clearCache(true);
                    ((WebView) viewBinding.webView).clearFormData();
                    ((WebView) viewBinding.webView).clearHistory();
                    ((WebView) viewBinding.webView).clearSslPreferences();
                }

                WebView policyWebView = (WebView) viewBinding.webView;
                policyWebView.getSettings().setJavaScriptEnabled(false);
                policyWebView.getSettings().setDomStorageEnabled(false);
                policyWebView.getSettings().setDatabaseEnabled(false);
                policyWebView.getSettings().setAllowFileAccess(false);
                policyWebView.getSettings().setAllowContentAccess(false);
                policyWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                ((WebView) viewBinding.webView).loadUrl("file:///android_asset/local-policy.html");

                // Registering with this activity as lifecycle owner makes the dispatcher drop the
                // callback when the activity is destroyed.
                getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 6));
                return;
            }
        }
        // getResourceName returns the full "package:type/entry" name, so the message identifies
        // the missing view by its id name rather than its number.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the action bar gives its home button; selecting it finishes
        // the activity, and every other item is passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
