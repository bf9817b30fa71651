/*
 * Holds the delete-data dialog's icon, buttons and check boxes as final fields assigned once by
 * the constructor. A binding therefore always refers to the views of the one dialog it was built
 * for.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Views of the delete app data dialog: icon, the two buttons and the two boxes choosing what is
 * deleted.
 */
public final class DialogDeleteAppDataBinding {

    public final ImageView image;
    public final MaterialButton cancel;
    /**
     * Confirms the deletion. The two check boxes below decide which kinds of data that covers, and
     * either, both or neither may be checked.
     */
    public final MaterialButton ok;
    // WebView data and cookies
    public final MaterialCheckBox cacheCheck;
    // Shared preferences and databases
    public final MaterialCheckBox prefAndDbCheck;

    public DialogDeleteAppDataBinding(ScrollView root, ImageView image, MaterialButton cancel, MaterialButton ok,
                                      MaterialCheckBox cacheCheck, MaterialCheckBox prefAndDbCheck) {
        this.image = image;
        this.cancel = cancel;
        this.ok = ok;
        this.cacheCheck = cacheCheck;
        this.prefAndDbCheck = prefAndDbCheck;
    }
}
