// Stands in for a renamed Google Mobile Ads AdListener (te0) bound to the banner frame; does nothing.
package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

public final class te0 extends AdListener {
    public te0(FrameLayout frame) {
    }
}
