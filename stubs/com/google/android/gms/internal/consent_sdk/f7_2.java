// Stands in for UMP's lazy Provider (`c()` = get).
package com.google.android.gms.internal.consent_sdk;

public final class f7_2 {
    private final Object value;

    public f7_2(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }
}
