/*
 * When posted to run later, calls checkPolicyAccepted on one of two splash activities, picked by
 * kind.
 */
package core;

import android.app.Activity;

import com.obriria.wifimasterpassword.SplashActivity;

/**
 * Delayed step of the splash screens: kind 9 (root SplashActivity) and kind 10
 * (splash/SplashActivity) check the policy acceptance.
 */
public class NavigateRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public NavigateRunnable(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any kind other than 9 is taken as the splash package's activity, so the activity must
        // match its kind or the cast throws.
        if (kind == 9) {
            ((SplashActivity) activity).checkPolicyAccepted();
        } else {
            ((com.obriria.wifimasterpassword.splash.SplashActivity) activity).checkPolicyAccepted();
        }
    }
}
