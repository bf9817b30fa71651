// Stand-in for androidx.activity.EdgeToEdge: nothing to draw edge to edge here
package androidx.activity;

import android.app.Activity;

public final class EdgeToEdge {
    public static void enable(Activity activity) {
    }
}
