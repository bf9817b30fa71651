// Stands in for a renamed GMA/UMP no-op listener (gd): a consent failure listener that does nothing.
package com.google.android.gms.internal.ads;

import com.google.android.ump.FormError;
import consent.FormLoadFailureListener;

public final class gd implements FormLoadFailureListener {
    public gd(int kind) {
    }

    @Override
    public void onLoadFailed(FormError error) {
    }
}
