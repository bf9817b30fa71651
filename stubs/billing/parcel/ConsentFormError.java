// Stands in for UMP's FormError.
package billing.parcel;

public class ConsentFormError {
}
