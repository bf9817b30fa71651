// Stands in for Google Mobile Ads' AdRequest.
package ads;

public class AdLoadRequest {
    public AdLoadRequest(AdRequestBuilder builder) {
    }
}
