/*
 * One runnable for two clean-up jobs, chosen by kind; target must be an Activity in both cases.
 * Kind 11 deletes the activity's cache directory and returns. Every other kind shows the
 * data_deleted toast, which needs the main thread.
 */
package util;

import android.app.Activity;
import android.widget.Toast;

import com.obriria.wifimasterpassword.R;

/**
 * Data clean-up jobs. Kind 11: the main screen is gone, its cache files are removed
 * (background). Kind 12: app data was deleted, the user is told (main thread).
 */
public final class DataCleanupTask implements Runnable {
    public final int kind;
    public final Object target;

    public DataCleanupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The cast runs before the kind check, so any non-Activity target throws here for every
        // kind.
        Activity activity = (Activity) target;
        // Only 11 takes the deletion path; 12 or any other value shows the toast.
        if (kind == 11) {
            AppUtils.deleteRecursive(activity.getCacheDir());
            return;
        }
        // The application context keeps the toast from holding on to an activity that may already
        // be finishing.
        Toast.makeText(activity.getApplicationContext(), R.string.data_deleted, Toast.LENGTH_SHORT).show();
    }
}
