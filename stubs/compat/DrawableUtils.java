// Stand-in for androidx.core.content.ContextCompat (getDrawable) under another name
package compat;

import android.support.v4.content.ContextCompat;

public final class DrawableUtils extends ContextCompat {
}
