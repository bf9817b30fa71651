/*
 * One listener class serves both buttons of the remove ads screen, with the action fixed by the
 * mode given at construction. activity.billingManager is read at click time, so it must be set
 * before the first click.
 */
package removeads;

import android.view.View;

import com.obriria.wifimasterpassword.removeads.RemoveAdsActivity;

/**
 * Buttons of the remove ads screen. Mode 0 is restore, which asks the store for owned purchases;
 * any other value is buy, which starts the purchase. The billing manager stores the result and
 * calls updateRemoveAdsViews.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {

    public final RemoveAdsActivity activity;
    public final int mode;

    public RemoveAdsClickListener(RemoveAdsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.billingManager.restorePurchases();
                break;
            // Every mode other than 0, including negative values, starts a purchase.
            default:
                activity.billingManager.launchPurchase();
        }
    }
}
