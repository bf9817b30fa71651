// Stand-in for androidx.activity.result.ActivityResultLauncher
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.LinkedHashMap;

public final class ActivityResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultContract contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    /** An Intent to start for its result, or the permissions (String[]) to ask for. */
    public void launch(Object input) {
        if (contract instanceof ActivityResultContracts.StartActivityForResult) {
            activity.startActivityForResult((Intent) input, requestCode);
        } else {
            activity.requestPermissions((String[]) input, requestCode);
        }
    }

    /** An activity's result, from onActivityResult. */
    @SuppressWarnings("unchecked")
    public void deliver(int resultCode, Intent data) {
        callback.onActivityResult(new ActivityResult(resultCode, data));
    }

    /** The permissions' result, from onRequestPermissionsResult: a Map of each to whether it was granted. */
    @SuppressWarnings("unchecked")
    public void deliver(String[] permissions, int[] grantResults) {
        LinkedHashMap<String, Boolean> granted = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        callback.onActivityResult(granted);
    }
}
