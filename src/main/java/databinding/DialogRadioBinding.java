/*
 * Holds the radio dialog's icon, buttons and choice group as final fields set once in the
 * constructor. One binding type serves both the dark mode and the privacy policy dialogs, so the
 * choices themselves come from whichever layout was inflated.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the two radio dialogs (dark mode, privacy policy): icon, choice group and the two
 * buttons.
 */
public final class DialogRadioBinding {

    public final ImageView image;
    public final MaterialButton cancel;
    public final MaterialButton ok;
    public final RadioGroup radioGroup;

    public DialogRadioBinding(ScrollView root, ImageView image, MaterialButton cancel, MaterialButton ok,
                              RadioGroup radioGroup) {
        this.image = image;
        this.cancel = cancel;
        this.ok = ok;
        this.radioGroup = radioGroup;
    }
}
