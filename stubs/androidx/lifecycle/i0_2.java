// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (R8 name i0_2): the app's state follows its started/resumed activities
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public final class i0_2 {
    public static final i0_2 w = new i0_2();
    public final Lifecycle t = new Lifecycle();
    private int started;
    private int resumed;

    private i0_2() {
        t.c = o_2.CREATED;
    }

    /** Called by the activity base on start/stop (started) and resume/pause (resumed). */
    public void change(int startedBy, int resumedBy) {
        started += startedBy;
        resumed += resumedBy;
        if (startedBy + resumedBy > 0) {
            settle();
        } else {
            // As in the library, a pause or stop counts only after 700 ms, so moving between
            // screens keeps the app resumed.
            new Handler(Looper.getMainLooper()).postDelayed(this::settle, 700);
        }
    }

    private void settle() {
        t.c = resumed > 0 ? o_2.RESUMED : started > 0 ? o_2.STARTED : o_2.CREATED;
    }
}
