// Stands in for the app-protection SDK's runtime guard; does nothing.
package guard.runtime;

import android.app.Activity;

public final class SecurityGuard {
    public static void process(Activity activity) {
    }
}
