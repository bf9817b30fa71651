// Stands in for Google Mobile Ads' LoadAdError.
package ads;

public class LoadError {
}
