// Stands in for Google Mobile Ads' renamed client util (fv0); nothing is called on it.
package com.google.android.gms.internal.ads;

public final class fv0 {
}
