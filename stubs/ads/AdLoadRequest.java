// Stands in for Google Mobile Ads' AdRequest.
package ads;

public class AdLoadRequest {
    public final AdRequestBuilder builder;

    public AdLoadRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
