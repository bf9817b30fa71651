// Stands in for Google Mobile Ads' AdError.
package ads;

public class AdFailure {
}
