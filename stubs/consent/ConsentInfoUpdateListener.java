// Stands in for UMP's OnConsentInfoUpdateSuccessListener.
package consent;

public interface ConsentInfoUpdateListener {
    void runConsentCheck();
}
