// Stands in for the maker's house-ad module (com.obriria.housead): its interstitial closes at once.
package com.obriria.housead;

import android.app.Activity;
import android.content.Context;

import interfaces.OnAdResultListener;

public final class AdHouse {
    public static void initialize(Context context) {
    }

    public static void showInterstitialAd(Activity activity, OnAdResultListener listener) {
        listener.onAdClose();
    }
}
