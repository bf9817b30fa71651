/*
 * Keeps final references to the icon and the cancel and ok buttons of the Wi-Fi-off dialog, all
 * assigned once in the constructor.
 */
package layoutbinding;

import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the "Wi-Fi is off" dialog.
 */
public final class WifiEnabledBinding {

    public final ImageView ivWifiNotConnected;
    public final MaterialButton mbCancel;
    public final MaterialButton mbOk;

    public WifiEnabledBinding(ScrollView root, ImageView ivWifiNotConnected, MaterialButton mbCancel, MaterialButton mbOk,
                              MaterialTextView mtvWifiInfo) {
        this.ivWifiNotConnected = ivWifiNotConnected;
        this.mbCancel = mbCancel;
        this.mbOk = mbOk;
    }
}
