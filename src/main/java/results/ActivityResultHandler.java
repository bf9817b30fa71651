/*
 * Handles the result of a screen the main activity started. The kind passed at construction says
 * which launch this callback belongs to. Only kind 1 acts, by recreating MainActivity.
 */
package results;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obriria.wifimasterpassword.main.MainActivity;

/**
 * Result of a screen started for a result. Kind 1: settings came back asking for a reload, so
 * the main screen is recreated with the new language and theme.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final MainActivity activity;

    public ActivityResultHandler(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // All four conditions must hold. Any other kind, a cancelled result, a missing Intent or a
        // false or absent extra leaves the main screen as it is. The null check comes before
        // getBooleanExtra because a screen can finish with RESULT_OK and no data.
        if (kind == 1 && result.getResultCode() == Activity.RESULT_OK && data != null
                && data.getBooleanExtra("reload_data", false)) {
            // recreate tears the activity down and rebuilds it, so views and settings are reloaded
            // from scratch.
            activity.recreate();
        }
    }
}
