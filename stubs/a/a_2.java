// Stand-in for androidx.core.content.ContextCompat (R8 name a.a_2)
package a;

import android.content.Context;

import android.support.v4.content.ContextCompat;

public final class a_2 extends ContextCompat {
    /** checkSelfPermission */
    public static int d(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
