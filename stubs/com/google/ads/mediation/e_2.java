// Stands in for a renamed Google Mobile Ads AdListener (e_2) that the app uses as its banner listener: a loaded banner counts "times_banner_ad", a failed one hides the frame.
package com.google.ads.mediation;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

import ads.LoadError;
import prefs.AppPreferences;

public final class e_2 extends AdListener {
    private final FrameLayout frame;
    private final AppPreferences preferences;

    public e_2(FrameLayout frame, int kind, AppPreferences preferences) {
        this.frame = frame;
        this.preferences = preferences;
    }

    @Override
    public void onAdLoaded() {
        SharedPreferences prefs = AppPreferences.getPrefs(preferences.context);
        prefs.edit().putInt("times_banner_ad", prefs.getInt("times_banner_ad", 0) + 1).apply();
        frame.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadError error) {
        frame.setVisibility(View.GONE);
    }
}
