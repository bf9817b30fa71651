/*
 * Dismisses a timed-out snackbar record. A message with what 0 carries a TimeoutRecord, which is
 * dismissed under the manager's lock if it is still the current or next record. Other messages
 * return false, so the Handler's own handleMessage runs.
 */
package app.snackbar;

import android.os.Handler;
import android.os.Message;

import com.google.android.material.snackbar.SnackbarManager;

public final class TimeoutHandlerCallback implements Handler.Callback {

    public final SnackbarManager snackbarManager;

    /**
     * constructor
     *
     * @param snackbarManager BaseTransientBottomBar manager
     */
    public TimeoutHandlerCallback(SnackbarManager snackbarManager) {
        this.snackbarManager = snackbarManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                TimeoutRecord record = (TimeoutRecord) message.obj;
                // Holding the lock keeps currentRecord and nextRecord from changing between the
                // check and the dismiss.
                synchronized (snackbarManager.lock) {
                    // only a record that is still current or queued next gets dismissed
                    if (snackbarManager.currentRecord == record
                            || snackbarManager.nextRecord == record) {
                        snackbarManager.dismissRecord(record, 2);
                    }
                }
                // A what-0 message counts as handled even when its record was stale and nothing
                // was dismissed.
                return true;
        }
        return false;
    }
}
