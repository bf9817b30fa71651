// Stands in for UMP's main-thread check; nothing to check here.
package com.google.android.gms.internal.consent_sdk;

public final class h0_2 {
    public static void a() {
    }
}
