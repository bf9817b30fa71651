// Stands in for UMP's renamed class `consent_sdk.m`; the app uses the name as its own plain holder (start-up state, vote-dialog views).
package com.google.android.gms.internal.consent_sdk;

public final class m {
    public Object o;
    public Object p;
    public Object q;
    public Object r;
    public Object s;
    public Object t;
    public Object u;
}
