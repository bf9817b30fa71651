/*
 * Queues billing steps and runs them once the BillingClient reports a connection. launchPurchase
 * and restorePurchases build a BillingStep of kind 1 or 2 and hand it to runWhenConnected. That
 * method runs the step at once when connected, or else parks it in pendingTasks and starts a
 * connection. The connection callback sets connected and drains the queue in order. All steps
 * share this manager's context, client and preferences.
 */
package billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;

import prefs.AppPreferences;

/**
 * Wrapper over the Play Billing client for the one "remove ads" product. Steps wait in
 * pendingTasks until the client is connected, then run in order.
 */
public final class BillingManager {
    public static final String PRODUCT_ID = "remove_ads";

    public final Context context;
    public final AppPreferences preferences;
    public final BillingClient client = new BillingClient();
    public final List<BillingStep> pendingTasks = new ArrayList<>();
    /**
     * Only the connection callback sets this, and nothing here sets it back to false.
     */
    public boolean connected = false;

    public BillingManager(Context context) {
        this.context = context;
        this.preferences = new AppPreferences(context);
    }

    public void startConnection() {
        client.startConnection(() -> {
            connected = true;
            // Copied first, so a step that queues another one does not break the loop.
            List<BillingStep> steps = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
            for (BillingStep step : steps) {
                step.run();
            }
        });
    }

    // Buy button on the remove-ads screen
    public void launchPurchase() {
        runWhenConnected(new BillingStep(this, 1));
    }

    // Restore button on the remove-ads screen
    public void restorePurchases() {
        runWhenConnected(new BillingStep(this, 2));
    }

    private void runWhenConnected(BillingStep step) {
        if (connected) {
            step.run();
        } else {
            pendingTasks.add(step);
            // Each queued step starts a connection, so two steps queued before the first callback
            // call startConnection twice; each callback drains whatever is queued at that moment.
            startConnection();
        }
    }
}
