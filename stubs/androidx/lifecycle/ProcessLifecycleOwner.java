// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: the app's state follows its started/resumed activities
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private final Lifecycle lifecycle = new Lifecycle();
    private int started;
    private int resumed;

    private ProcessLifecycleOwner() {
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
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
        lifecycle.setCurrentState(resumed > 0 ? Lifecycle.State.RESUMED
                : started > 0 ? Lifecycle.State.STARTED : Lifecycle.State.CREATED);
    }
}
