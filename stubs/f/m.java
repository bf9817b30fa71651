// Stand-in for androidx.activity.EdgeToEdge (R8 name f.m): enable(activity); nothing to draw edge to edge here
package f;

import android.app.Activity;

public final class m {
    public static void a(Activity activity) {
    }
}
