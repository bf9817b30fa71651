// Stands in for Google Play Billing's BillingClient behind billing.BillingManager: it connects at once, knows no product
// until a test registers one, owns nothing, and answers every purchase as unpaid unless a test's own call marks it paid.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class BillingClient {
    private static final Map<String, String> prices = new HashMap<>();
    private static final Set<String> paid = new HashSet<>();
    private static final Set<String> owned = new HashSet<>();

    /** For tests: the store sells this product at this formatted price. */
    public static void registerProduct(String productId, String price) {
        prices.put(productId, price);
    }

    /** For tests: purchases of this product are paid from now on. */
    public static void markPaid(String productId) {
        paid.add(productId);
    }

    /** For tests: back to a store that knows and owns nothing. */
    public static void reset() {
        prices.clear();
        paid.clear();
        owned.clear();
    }

    /** Connects at once and then runs onReady. */
    public void startConnection(Runnable onReady) {
        // This stub runs onReady on the calling thread before returning. The library's
        // startConnection connects asynchronously and reports through a
        // BillingClientStateListener.
        onReady.run();
    }

    /** The product's formatted price, or null when the store does not know it. */
    public String queryPrice(String productId) {
        return prices.get(productId);
    }

    /** Runs the purchase flow; true only for a known product whose purchase a test marked paid. */
    public boolean launchPurchase(Activity activity, String productId) {
        if (!prices.containsKey(productId) || !paid.contains(productId)) {
            return false;
        }
        owned.add(productId);
        return true;
    }

    /** Whether a paid purchase of the product is owned. */
    public boolean isOwned(String productId) {
        return owned.contains(productId);
    }
}
