/*
 * Passes its SplashActivity and kind unchanged to core.NavigateRunnable and adds no behaviour of
 * its own.
 */
package tasks;

import com.obriria.wifimasterpassword.SplashActivity;

import core.NavigateRunnable;

/** The root SplashActivity's name of core.NavigateRunnable. */
public final class NavigationRunnable extends NavigateRunnable {
    public NavigationRunnable(SplashActivity activity, int kind) {
        super(activity, kind);
    }
}
