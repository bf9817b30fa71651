package androidx.fragment.app;

import callbacks.BackPressedCallback;

// callbacks.BackPressedCallback under the name preferences.PreferencesActivity imports.
public class P_2 extends BackPressedCallback {
    public P_2(Object host, boolean enabled, int kind) {
        super(host, enabled, kind);
    }
}
