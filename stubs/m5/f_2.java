// Stand-in for m5.f_2, an R8-merged class: o = ViewBindings.findChildViewById, s = the Wi-Fi security kind
package m5;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class f_2 {
    public static View o(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** "WPA" (WPA, WPA2, WPA3), "WEP" or "OPEN" for a network's capabilities; never null. */
    public static String s(String capabilities) {
        if (capabilities == null) {
            return "OPEN";
        }
        if (capabilities.contains("WPA")) {
            return "WPA";
        }
        return capabilities.contains("WEP") ? "WEP" : "OPEN";
    }
}
