/*
 * Consumes a background result on behalf of one of two owners, chosen by kind. Kind 0 takes the
 * consent information fetched by ResultCallable and calls its update request for the startup
 * activity, passing EventDatabaseTask and a gd instance as the two callbacks. Any other kind shows
 * a ping value on the speed test screen and schedules the next test step.
 */
package main;

import com.google.android.gms.internal.ads.gd;
import com.google.android.gms.internal.consent_sdk.b3_2;
import com.google.android.ump.ConsentRequestParameters;
import com.obriria.wifimasterpassword.R;
import com.obriria.wifimasterpassword.speedtest.SpeedTestActivity;

import java.util.function.Consumer;

import app.ads.EventDatabaseTask;
import app.speedtest.ui.SpeedTestStep;
import util.AppUtils;
import util.DarkModeChecker;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                StartupState host = (StartupState) target;
                b3_2 consentInfo = (b3_2) value;
                consentInfo.c(host.activity, new ConsentRequestParameters(), new EventDatabaseTask(host, 1, consentInfo), new gd(10));
                return;
            default:
                SpeedTestActivity speedTestActivity = (SpeedTestActivity) target;
                Integer num = (Integer) value;
                // The text color follows the theme: white in dark mode, black otherwise.
                int textColor = DarkModeChecker.isDarkMode(speedTestActivity) ? AppUtils.getColorCompat(speedTestActivity.getApplicationContext(), R.color.white) : AppUtils.getColorCompat(speedTestActivity.getApplicationContext(), R.color.black);
                String text = String.valueOf(num);
                speedTestActivity.binding.tvArcProgress.setText(text);
                speedTestActivity.binding.tvPing.setText(text);
                speedTestActivity.binding.tvPing.setTextColor(textColor);
                // While a test is running, the next step waits one second; otherwise it is posted
                // with no delay, still through the main handler.
                int delay = speedTestActivity.testRunning ? 1000 : 0;
                speedTestActivity.mainHandler.postDelayed(new SpeedTestStep(speedTestActivity, 7), (long) delay);
                return;
        }
    }
}
