// Stands in for UMP's per-context component graph (UserMessagingPlatform internals): lazy providers of the consent information, the form loader and the request-time tracker.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class c_2 {
    /** Provider of b3_2 (consent information). */
    public final Object h;
    /** Provider of c0_2 (request times). */
    public final Object g;
    /** Provider of q_2 (form loader). */
    public final Object e;

    private c_2(Context context) {
        q_2 forms = new q_2();
        h = new f7_2(new b3_2(context, forms));
        g = new f7_2(new c0_2());
        e = new f7_2(forms);
    }

    public static c_2 o(Context context) {
        return new c_2(context);
    }
}
