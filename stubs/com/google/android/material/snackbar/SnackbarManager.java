// Stands in for Material's SnackbarManager.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.snackbar.SnackbarContent;
import app.snackbar.TimeoutHandlerCallback;
import app.snackbar.TimeoutRecord;

/** Shows one snackbar at a time and dismisses it when its duration is over. */
public final class SnackbarManager {
    private static SnackbarManager instance;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), new TimeoutHandlerCallback(this));
    public TimeoutRecord currentRecord;
    public TimeoutRecord nextRecord;

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) instance = new SnackbarManager();
        return instance;
    }

    /**
     * This stub reads currentRecord without taking lock. The library's isCurrent synchronizes on
     * it.
     */
    public boolean isCurrent(SnackbarContent content) {
        return currentRecord != null && currentRecord.contentRef.get() == content;
    }

    public boolean cancelRecord(TimeoutRecord record, int event) {
        return dismissRecord(record, event);
    }

    // Asks the record's snackbar to go; false when it has been collected already.
    public boolean dismissRecord(TimeoutRecord record, int event) {
        SnackbarContent content = record.contentRef.get();
        if (content == null) return false;
        handler.removeCallbacksAndMessages(record);
        content.dismiss(event);
        return true;
    }

    public void showNext() {
        if (nextRecord == null) return;
        currentRecord = nextRecord;
        nextRecord = null;
        SnackbarContent content = currentRecord.contentRef.get();
        if (content == null) {
            currentRecord = null;
            return;
        }
        content.show();
        scheduleTimeout(currentRecord);
    }

    // LENGTH_INDEFINITE (-2) stays; LENGTH_SHORT (-1) is 1.5 s, LENGTH_LONG (0) 2.75 s.
    public void scheduleTimeout(TimeoutRecord record) {
        if (record.duration == -2) return;
        int millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), millis);
    }

    // Called once a snackbar is gone: the next one, if any, is shown.
    public void onDismissed(SnackbarContent content) {
        synchronized (lock) {
            if (isCurrent(content)) {
                currentRecord = null;
                showNext();
            }
        }
    }
}
