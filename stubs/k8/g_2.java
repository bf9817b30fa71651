// Stand-in for kotlin.jvm.internal.Intrinsics (R8 name k8.g_2), over the real kotlin-stdlib one
package k8;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    /** checkNotNullParameter */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
