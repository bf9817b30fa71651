/*
 * Holds the preferences screen's two layout areas, toolbar, default-language switch and hide-MAC
 * switch exactly as the caller passes them in; the constructor does no view lookups itself.
 */
package binding;

import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** Views of the activity_preferences layout. */
public final class PreferencesBinding {
    public final LinearLayout mainLayout;
    public final LinearLayout back;
    public final MaterialToolbar toolbar;
    public final SwitchMaterial defaultLanguage;
    public final SwitchMaterial hideMAC;

    public PreferencesBinding(LinearLayout rootView, LinearLayout mainLayout, LinearLayout back,
                              MaterialToolbar toolbar, SwitchMaterial defaultLanguage, SwitchMaterial hideMAC) {
        this.mainLayout = mainLayout;
        this.back = back;
        this.toolbar = toolbar;
        this.defaultLanguage = defaultLanguage;
        this.hideMAC = hideMAC;
    }
}
