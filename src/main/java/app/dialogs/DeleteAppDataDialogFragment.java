/*
 * Builds the delete-app-data confirmation dialog, which has a cache check box and a
 * preferences-and-database check box. onCreateDialog looks up each required view in turn and
 * throws with the name of the first one absent; otherwise it stores them in binding. Cancel and OK
 * get DeleteAppDataClickListener modes 0 and 1, which read binding's check boxes, report through
 * listener and dismiss. Image tint and button colors follow the current dark mode state.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.obriria.wifimasterpassword.R;

import databinding.DialogDeleteAppDataBinding;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import privacysettings.ConsentCallback;
import util.AppUtils;
import util.DarkModeChecker;
import androidx.viewbinding.ViewBindings;

/**
 * this class manipulates dialogs used in app (button events)
 */
public class DeleteAppDataDialogFragment extends DialogFragment {

    /**
     * DeleteAppDataClickListener reads the check box states through this when OK is pressed.
     */
    public DialogDeleteAppDataBinding binding;
    /**
     * Optional; when it is null, both buttons only dismiss the dialog.
     */
    public ConsentCallback listener = null;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final var context = getContext();
        // Without a context, the base DialogFragment dialog is returned and binding stays null.
        if (context != null) {
            /* Getting components */
            final LayoutInflater inflater = getLayoutInflater();
            final var screen = inflater.inflate(R.layout.dialog_delete_app_data, null, false);
            // missingId is advanced before each lookup, so the exception at the end names the
            // first missing view.
            int missingId = R.id.ivDelete;
            ImageView image = ViewBindings.findChildViewById(screen, R.id.ivDelete);
            if (image != null) {
                missingId = R.id.mbCancel;
                MaterialButton cancel = ViewBindings.findChildViewById(screen, R.id.mbCancel);
                if (cancel != null) {
                    missingId = R.id.mbOk;
                    MaterialButton ok = ViewBindings.findChildViewById(screen, R.id.mbOk);
                    if (ok != null) {
                        missingId = R.id.mcbCache;
                        MaterialCheckBox cacheCheck = ViewBindings.findChildViewById(screen,
                                R.id.mcbCache);
                        if (cacheCheck != null) {
                            missingId = R.id.mcbPrefAndDb;
                            MaterialCheckBox prefAndDbCheck = ViewBindings.findChildViewById(screen,
                                    R.id.mcbPrefAndDb);
                            if (prefAndDbCheck != null) {
                                // The layout root is cast to ScrollView; it serves both as the
                                // binding root and as the view handed to the builder.
                                ScrollView root = (ScrollView) screen;
                                binding = new DialogDeleteAppDataBinding(root, image, cancel, ok, cacheCheck,
                                        prefAndDbCheck);
                                /* Listeners to manipulate the info */
                                cancel.setOnClickListener(new DeleteAppDataClickListener(this, 0));
                                ((MaterialButton) binding.ok).setOnClickListener(new DeleteAppDataClickListener(this, 1));
                                /* Manipulating the builder */
                                final var builder = new AlertDialog.Builder(getContext());
                                builder.setView(root);
                                // In dark mode the image is tinted dark_white and the buttons use
                                // blue_cream; otherwise black_background and blue_status_bar are
                                // used.
                                if (DarkModeChecker.isDarkMode(getContext())) {
                                    AppUtils.tintImage(getContext(), (ImageView) binding.image, R.color.dark_white);
                                    ((MaterialButton) binding.ok).setTextColor(AppUtils.getColorCompat(getContext(), R.color.blue_cream));
                                    ((MaterialButton) binding.cancel).setTextColor(AppUtils.getColorCompat(getContext(), R.color.blue_cream));
                                } else {
                                    AppUtils.tintImage(getContext(), (ImageView) binding.image, R.color.black_background);
                                    ((MaterialButton) binding.ok).setTextColor(AppUtils.getColorCompat(getContext(), R.color.blue_status_bar));
                                    ((MaterialButton) binding.cancel).setTextColor(AppUtils.getColorCompat(getContext(), R.color.blue_status_bar));
                                }
                                return builder.create();
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null.
            String resourceName = screen.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return super.onCreateDialog(savedInstanceState);
    }
}
