// Stands in for UMP's UserMessagingPlatform.showPrivacyOptionsForm: no form is available, so it dismisses at once.
package privacy;

import android.app.Activity;

import consent.FormDismissListener;

public final class PrivacyForm {
    public static void show(Activity activity, FormDismissListener onDismissed) {
        onDismissed.onFinished();
    }
}
