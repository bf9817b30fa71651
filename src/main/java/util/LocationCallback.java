/*
 * Callback for the location dialog, called once with the pressed button.
 */
package util;

/**
 * Result of the location dialog: true for OK, false for Cancel.
 */
public interface LocationCallback {
    void onResult(boolean result);
}
