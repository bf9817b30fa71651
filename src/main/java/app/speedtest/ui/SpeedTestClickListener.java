/*
 * Starts the speed test on click: whatever mode the listener was built with, both branches of the
 * switch call checkConnectionAndStart on the stored activity.
 */
package app.speedtest.ui;

import android.view.View;

import com.obriria.wifimasterpassword.speedtest.SpeedTestActivity;

public final class SpeedTestClickListener implements View.OnClickListener {
    /**
     * Read by the switch in onClick, but no value changes the outcome.
     */
    public final int mode;
    public final SpeedTestActivity activity;

    public SpeedTestClickListener(SpeedTestActivity speedTestActivity, int i) {
        this.mode = i;
        this.activity = speedTestActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SpeedTestActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int unused = SpeedTestActivity.DEFAULT_STATE;
                activity.checkConnectionAndStart();
                return;
            }
            default: {
                int unused = SpeedTestActivity.DEFAULT_STATE;
                activity.checkConnectionAndStart();
                return;
            }
        }
    }
}
