/*
 * Fetches, in its only created kind, the consent information object for the startup activity.
 * StartupTask kind 1 runs it on a single-thread executor and pairs it with ResultConsumer kind 0,
 * which receives the returned object through a main-looper handler.
 */
package main;

import com.google.android.gms.internal.consent_sdk.b3_2;
import com.google.android.gms.internal.consent_sdk.f7_2;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int kind;
    public final Object target;

    public ResultCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (kind) {
            default:
                // Kind 0, the only kind created.
                return (b3_2) ((f7_2) com.google.android.gms.internal.consent_sdk.c_2.o(((StartupState) target).activity).h).c();
        }
    }
}
