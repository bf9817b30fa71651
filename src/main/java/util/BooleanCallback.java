/*
 * Callback for a two-button dialog, called once with the pressed button.
 */
package util;

/**
 * Result of a yes/no dialog: true for OK, false for Cancel.
 */
public interface BooleanCallback {
    /**
     * Implementations return at once on false in this code, so Cancel has no effect.
     */
    void onResult(boolean result);
}
