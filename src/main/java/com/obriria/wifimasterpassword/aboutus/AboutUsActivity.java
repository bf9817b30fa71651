/*
 * Shows the app name and version, coloured for dark or light mode. attachBaseContext wraps the
 * context with AppUtils.applyLocale before any resources are read, so the version text uses the
 * chosen language. onCreate picks the background and text colours from DarkModeChecker, reads
 * versionName from PackageManager and sets up the toolbar. Selecting the home item finishes the
 * activity.
 */
package com.obriria.wifimasterpassword.aboutus;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.obriria.wifimasterpassword.R;

import androidx.appcompat.app.AppCompatActivity;

import util.AppUtils;
import util.DarkModeChecker;

/**
 * About screen: the app's name and version. Up closes it.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.applyLocale(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        LinearLayout root = findViewById(R.id.llAboutUs);
        TextView name = findViewById(R.id.tvAppName);
        TextView version = findViewById(R.id.tvAppVersion);
        boolean dark = DarkModeChecker.isDarkMode(this);
        root.setBackgroundColor(AppUtils.getColorCompat(this, dark ? R.color.black : R.color.white));
        int textColor = AppUtils.getColorCompat(this, dark ? R.color.dark_white : R.color.black_background);
        name.setTextColor(textColor);
        version.setTextColor(textColor);

        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the version text is formatted with an
            // empty name instead of failing.
            versionName = "";
        }
        version.setText(getString(R.string.about_us_version, versionName));

        AppUtils.setupToolbar(this, (MaterialToolbar) findViewById(R.id.mtAboutUs), true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's Up item; every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
