// Stand-in for androidx.viewbinding.ViewBindings.findChildViewById with its arguments reversed, and the older
// screens' ad start
package views;

import android.app.Activity;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import app.ads.AdHelper;
import androidx.appcompat.app.AppCompatActivity;

public final class ViewFinder {
    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Loads the interstitial for a user without the purchase. */
    public static void loadAds(Activity activity) {
        AdHelper.maybeLoadInterstitial((AppCompatActivity) activity);
    }
}
