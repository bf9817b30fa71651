// Stands in for Google Mobile Ads' initialisation Runnable.
package ads.client;

public final class InitRunnable implements Runnable {
    private final MobileAdsCore core;

    public InitRunnable(MobileAdsCore core, int kind) {
        this.core = core;
    }

    @Override
    public void run() {
        core.startInitialization();
    }
}
