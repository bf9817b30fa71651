// Stand-in for androidx.core.content.ContextCompat (getColor) under another name
package compat;

import android.support.v4.content.ContextCompat;

public final class ColorCompat extends ContextCompat {
}
