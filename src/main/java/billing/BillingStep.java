/*
 * Performs one billing action against the manager's client and records the outcome in preferences.
 * Kind 0 stores the product price and marks billing_finished. Kind 1 runs the purchase flow with
 * the manager's context as the Activity, and every other kind checks ownership. Kinds 1 and above
 * share adsRemoved, which sets the flag and refreshes the remove-ads screen when that screen is
 * the manager's context.
 */
package billing;

import android.app.Activity;
import android.content.SharedPreferences;

import com.obriria.wifimasterpassword.removeads.RemoveAdsActivity;

import prefs.AppPreferences;

/**
 * One billing step, picked by kind: 0 asks for the product's price, 1 buys the product,
 * 2 restores an owned purchase. Runs once the manager is connected.
 */
public final class BillingStep implements Runnable {
    public final BillingManager manager;
    public final int kind;

    public BillingStep(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                String price = manager.client.queryPrice(BillingManager.PRODUCT_ID);
                SharedPreferences.Editor editor = AppPreferences.getPrefs(manager.preferences.context).edit();
                // An unknown product leaves the price cleared, so the screen keeps its own text.
                if (price != null) {
                    editor.putString("remove_ads_price", price);
                }
                // Set whether or not a price came back, so whoever reads billing_finished knows
                // the query has ended.
                editor.putBoolean("billing_finished", true);
                editor.apply();
                return;
            }
            case 1: {
                // Only a paid purchase removes the ads; an unpaid one changes nothing.
                if (manager.client.launchPurchase((Activity) manager.context, BillingManager.PRODUCT_ID)) {
                    adsRemoved();
                }
                return;
            }
            default: {
                if (manager.client.isOwned(BillingManager.PRODUCT_ID)) {
                    adsRemoved();
                }
            }
        }
    }

    private void adsRemoved() {
        manager.preferences.setAdsRemoved(true);
        if (manager.context instanceof RemoveAdsActivity) {
            ((RemoveAdsActivity) manager.context).updateRemoveAdsViews();
        }
    }
}
