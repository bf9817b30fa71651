/*
 * Keeps final references to the icon and the three buttons of the not-on-Wi-Fi dialog, each
 * assigned once by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the "not on Wi-Fi" speed test dialog (mode 11): icon, Cancel, Continue and Enable
 * Wi-Fi.
 */
public final class DialogSpeedTestWifiNotConnectedBinding {

    public final ImageView ivWifiNotConnected;
    public final MaterialButton mbCancel;
    /**
     * Typed as a plain View rather than MaterialButton, so callers get only View methods here,
     * such as click listeners and visibility.
     */
    public final View mbContinue;
    public final MaterialButton mbEnableWifi;

    public DialogSpeedTestWifiNotConnectedBinding(ScrollView root, ImageView ivWifiNotConnected, MaterialButton mbCancel, View mbContinue,
                                                  MaterialButton mbEnableWifi, int mode) {
        this.ivWifiNotConnected = ivWifiNotConnected;
        this.mbCancel = mbCancel;
        this.mbContinue = mbContinue;
        this.mbEnableWifi = mbEnableWifi;
    }
}
