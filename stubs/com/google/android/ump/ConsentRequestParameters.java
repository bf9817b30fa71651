// Stands in for UMP's ConsentRequestParameters.
package com.google.android.ump;

/**
 * Empty here, whereas UMP builds these through ConsentRequestParameters.Builder.
 */
public class ConsentRequestParameters {
}
