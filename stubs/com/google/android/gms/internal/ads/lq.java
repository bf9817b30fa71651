// Stands in for Google Mobile Ads' mediation adapter factory (lq); no adapters here.
package com.google.android.gms.internal.ads;

public final class lq {
}
