package callback;

// callbacks.BackPressedCallback under the name some screens import.
public class BackPressedCallback extends callbacks.BackPressedCallback {
    public BackPressedCallback(Object host, int kind) {
        super(host, kind);
    }
}
