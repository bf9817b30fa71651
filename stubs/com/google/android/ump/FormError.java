// Stands in for UMP's FormError.
package com.google.android.ump;

/**
 * UMP's FormError also carries an error code and a message.
 */
public class FormError {
}
