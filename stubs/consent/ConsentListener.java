// Stands in for UMP's OnConsentFormDismissedListener as main.ConsentCallback implements it (end of the start-up consent flow).
package consent;

public interface ConsentListener {
    void onConsentResolved();
}
