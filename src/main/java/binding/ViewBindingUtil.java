package binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup like the other ViewBindingUtil names, and the daily ad limits that
 * main.StartupTask sets from the days since install and app.ads.AdHelper reads.
 */
public final class ViewBindingUtil {
    public static int bannerAdLimit;
    public static int interstitialAdLimit;
    public static int loadAdLimit;

    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
