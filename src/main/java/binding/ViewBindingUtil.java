package binding;

/**
 * The daily ad limits that main.StartupTask sets from the days since install and app.ads.AdHelper
 * reads.
 */
public final class ViewBindingUtil {
    public static int bannerAdLimit;
    public static int interstitialAdLimit;
    public static int loadAdLimit;
}
