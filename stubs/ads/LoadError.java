// Stands in for Google Mobile Ads' LoadAdError.
package ads;

public class LoadError {
    /** AdRequest.ERROR_CODE_NO_FILL: every load here ends without an ad. */
    public final int code = 3;
}
