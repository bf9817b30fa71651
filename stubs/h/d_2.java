// Stand-in for androidx.activity.result.ActivityResultLauncher (R8 name h.d_2); s = launch
package h;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import h1.h0_2;

import java.util.LinkedHashMap;

public final class d_2 {
    public final Activity activity;
    public final int requestCode;
    public final h0_2 contract;
    public final ActivityResultCallback callback;
    private boolean single;

    public d_2(Activity activity, int requestCode, h0_2 contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    /** Kind 2: an Intent to start for its result; kind 1: one permission (String) or several (String[]). */
    public void s(Object input) {
        if (contract.a == 2) {
            activity.startActivityForResult((Intent) input, requestCode);
        } else {
            single = input instanceof String;
            activity.requestPermissions(input instanceof String ? new String[]{(String) input} : (String[]) input,
                    requestCode);
        }
    }

    /** Kind 2's result, from onActivityResult. */
    @SuppressWarnings("unchecked")
    public void deliver(int resultCode, Intent data) {
        callback.onActivityResult(new ActivityResult(resultCode, data));
    }

    /** Kind 1's result, from onRequestPermissionsResult: a Boolean for one permission, else a Map of them. */
    @SuppressWarnings("unchecked")
    public void deliver(String[] permissions, int[] grantResults) {
        LinkedHashMap<String, Boolean> granted = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        callback.onActivityResult(single ? (Object) (!granted.isEmpty() && !granted.containsValue(false)) : granted);
    }
}
