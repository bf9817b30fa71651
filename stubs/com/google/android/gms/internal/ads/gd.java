// Stands in for a renamed GMA/UMP no-op listener (gd): a consent failure listener that does nothing.
package com.google.android.gms.internal.ads;

import billing.parcel.ConsentFormError;
import consent.FormLoadFailureListener;

public final class gd implements FormLoadFailureListener {
    public gd(int kind) {
    }

    @Override
    public void onLoadFailed(ConsentFormError error) {
    }
}
