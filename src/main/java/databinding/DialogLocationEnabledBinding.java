/*
 * Keeps final references to the location dialog's icon and its cancel and ok buttons, all assigned
 * once in the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Views of the location dialog: "do not show again" box, icon and the two buttons.
 */
public final class DialogLocationEnabledBinding {

    public final ImageView image;
    public final MaterialButton cancel;
    public final MaterialButton ok;

    /**
     * The arguments follow the layout's view order, with the check box coming before the icon.
     */
    public DialogLocationEnabledBinding(ScrollView root, MaterialCheckBox cbLocationMessage, ImageView image,
                                        MaterialButton cancel, MaterialButton ok) {
        this.image = image;
        this.cancel = cancel;
        this.ok = ok;
    }
}
