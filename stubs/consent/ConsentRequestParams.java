// Stands in for UMP's ConsentRequestParameters (consent.RequestParameters is the same class under a second name).
package consent;

public class ConsentRequestParams {
}
