// Stands in for UMP's ConsentRequestParameters under its second name; the same class as ConsentRequestParams.
package consent;

public class RequestParameters extends ConsentRequestParams {
}
