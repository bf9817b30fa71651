// Stands in for Google Mobile Ads' renamed flag set (ak): `a` loads the flags, `Vb` is one flag key.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ak {
    public static final Object Vb = "init_on_bg_thread";

    public static void a(Context context) {
    }
}
