// Stands in for a renamed Google Mobile Ads AdListener (e_2) that the app uses as its banner listener: no banner loads here, a failed one hides the frame.
package com.google.ads.mediation;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

import com.google.android.gms.ads.LoadAdError;
import prefs.AppPreferences;

public final class e_2 extends AdListener {
    private final FrameLayout frame;

    public e_2(FrameLayout frame, int kind, AppPreferences preferences) {
        this.frame = frame;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        frame.setVisibility(View.GONE);
    }
}
