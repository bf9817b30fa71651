/*
 * Three shared mutable counts; until assigned, each is 0, so any test of the form count < limit
 * fails.
 */
package app.ads;

/**
 * The daily ad limits that main.StartupTask sets from the days since install and AdHelper reads.
 */
public final class AdLimits {
    public static int bannerAdLimit;
    public static int interstitialAdLimit;
    public static int loadAdLimit;
}
