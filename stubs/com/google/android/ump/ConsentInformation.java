// Stands in for UMP's ConsentInformation interface.
package com.google.android.ump;

public interface ConsentInformation {
}
