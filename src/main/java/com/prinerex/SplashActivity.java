/*
 * Shows a full-screen splash with the app's own icon and a tinted spinner, then, after a delay set
 * by connection speed, asks the ad manager for an interstitial and closes itself. onCreate does
 * all the setup and schedules the delayed close, and the helper methods only resolve and apply
 * colors.
 */
package com.prinerex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // The layout must be set before the findViewById calls below, or those lookups return
            // null.
            setContentView(AppResources.Layout.gap_a_splash);
            setSystemBarColors();

            ProgressBar progressBar = (ProgressBar) findViewById(AppResources.Id.pbCircle);
            Drawable mDrawable = progressBar.getIndeterminateDrawable();
            int color1 = getColorCompat(this, AppResources.Color.gap_black_1001);
            // MULTIPLY combines the color with the spinner's existing drawable rather than
            // replacing its pixels.
            mDrawable.setColorFilter(color1, PorterDuff.Mode.MULTIPLY);

            try {
                ImageView splashIcon = (ImageView) findViewById(AppResources.Id.splashIcon);
                // The launcher icon is read at runtime, so the splash shows whatever icon the
                // package declares; on NameNotFoundException the layout's own image stays.
                Drawable icon = getPackageManager().getApplicationIcon(getPackageName());

                if (icon != null && splashIcon != null) {
                    splashIcon.setImageDrawable(icon);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }

            // A fast connection closes the splash after 3000 ms, and any other after 8000 ms.
            int delayTime = NetworkUtils.isConnectionFast(this) ? 3000 : 8000;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // finish is reached whether or not the ad call throws, so the activity closes
                    // in both outcomes.
                    try {
                        AdManager.showAppNextInterstitialAd();
                        finish();
                    } catch (Throwable e) {
                        finish();
                    }
                }
            }, delayTime);
        } catch (Throwable e) {
            // A failed setup closes the splash, which Back cannot do.
            finish();
        }
    }

    /**
     * The empty body swallows Back, so the user cannot leave before the timer fires.
     */
    @Override
    public void onBackPressed() {
    }

    private void setSystemBarColors() {
        // Status and navigation bar colors can only be set from Lollipop onward.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getColorCompat(this.getApplicationContext(), AppResources.Color.gap_white_1001));
            getWindow().setNavigationBarColor(getColorCompat(this.getApplicationContext(), AppResources.Color.gap_white_1001));
        }
    }

    private static int getColorCompat(Context context, int id) {
        // From API 23 ContextCompat resolves the color; older levels fall back to
        // Resources.getColor.
        if (Build.VERSION.SDK_INT >= 23) {
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }
}
