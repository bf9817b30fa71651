package c;

import callbacks.BackPressedCallback;

// callbacks.BackPressedCallback under the name the Wi-Fi list imports.
public class b_2 extends BackPressedCallback {
    public b_2(Object host, int kind) {
        super(host, kind);
    }
}
