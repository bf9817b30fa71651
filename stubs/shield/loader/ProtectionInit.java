// Stands in for the app-protection SDK's loader; does nothing.
package shield.loader;

import android.app.Activity;

public final class ProtectionInit {
    public static void init(Activity activity) {
    }
}
