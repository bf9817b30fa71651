package main;

import com.google.android.gms.internal.consent_sdk.b3_2;
import com.google.android.gms.internal.consent_sdk.f7_2;
import com.google.android.gms.internal.consent_sdk.m;
import com.obriria.wifimasterpassword.main.MainActivity;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import webkit.ReplyProxyAdapter;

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
            case 0:
                return (b3_2) ((f7_2) com.google.android.gms.internal.consent_sdk.c_2.o((MainActivity) ((m) target).p).h).c();
            default:
                JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) target;
                return new ReplyProxyAdapter(jsReplyProxyBoundaryInterface);
        }
    }
}
