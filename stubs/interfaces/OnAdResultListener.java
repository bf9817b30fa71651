// Stands in for the house-ad module's result callback.
package interfaces;

public interface OnAdResultListener {
    void onAdClose();
}
