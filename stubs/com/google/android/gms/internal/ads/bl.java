// Stands in for Google Mobile Ads' renamed flag values (bl): both off, so initialisation runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class bl {
    public static final bl a = new bl(Boolean.FALSE);
    public static final bl b = new bl(Boolean.FALSE);

    private final Object value;

    private bl(Object value) {
        this.value = value;
    }

    public Object q() {
        return value;
    }
}
