// Stands in for UMP's OnConsentFormDismissedListener.
package consent;

public interface FormDismissListener {
    void onFinished();
}
