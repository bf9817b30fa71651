/*
 * Adds no behaviour of its own. The splash activity and the action code go straight to
 * PolicyClickListener, which decides what each action does.
 */
package launch;

import com.obriria.wifimasterpassword.splash.SplashActivity;

import core.PolicyClickListener;

/** The splash/SplashActivity name of core.PolicyClickListener. */
public final class SplashClickListener extends PolicyClickListener {
    public SplashClickListener(SplashActivity activity, int action) {
        super(activity, action);
    }
}
