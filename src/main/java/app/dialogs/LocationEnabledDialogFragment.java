/*
 * Builds the location dialog, which holds a message check box, an image, and OK and cancel
 * buttons. onCreateDialog checks each required view in turn, throws with the first missing id, and
 * otherwise stores them in binding. The check box gets a CheckedChangeListener in mode 1 bound to
 * this fragment. The buttons get LocationEnabledClickListener modes 0 and 1, which send true or
 * false to listener and dismiss. Colors follow the current dark mode state.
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

import chip.CheckedChangeListener;
import databinding.DialogLocationEnabledBinding;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import util.AppUtils;
import util.DarkModeChecker;
import util.LocationCallback;
import androidx.viewbinding.ViewBindings;

/**
 * this class manipulates dialogs used in app (button events)
 */
public class LocationEnabledDialogFragment extends DialogFragment {

    /**
     * Assigned only when all four views exist; the listeners are attached after it is built.
     */
    public DialogLocationEnabledBinding binding;
    /**
     * Receives true from OK and false from cancel; if it is null, the buttons only dismiss.
     */
    public LocationCallback listener = null;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final var context = getContext();
        // Without a context, the base DialogFragment dialog is returned and binding stays null.
        if (context != null) {
            /* Getting components */
            final LayoutInflater inflater = getLayoutInflater();
            final var screen = inflater.inflate(R.layout.dialog_location_enabled, null, false);
            // missingId is advanced before each lookup, so the message at the end names the first
            // absent view.
            int missingId = R.id.cbLocationMessage;
            MaterialCheckBox cbLocationMessage = ViewBindings.findChildViewById(screen,
                    R.id.cbLocationMessage);
            if (cbLocationMessage != null) {
                missingId = R.id.ivLocation;
                ImageView image = ViewBindings.findChildViewById(screen, R.id.ivLocation);
                if (image != null) {
                    missingId = R.id.mbCancel;
                    MaterialButton cancel = ViewBindings.findChildViewById(screen, R.id.mbCancel);
                    if (cancel != null) {
                        missingId = R.id.mbOk;
                        MaterialButton ok = ViewBindings.findChildViewById(screen, R.id.mbOk);
                        if (ok != null) {
                            ScrollView root = (ScrollView) screen;
                            binding = new DialogLocationEnabledBinding(root, cbLocationMessage, image, cancel, ok);
                            /* Listeners to manipulate the info */
                            cbLocationMessage.setOnCheckedChangeListener(new CheckedChangeListener(1,
                                    this));
                            binding.ok.setOnClickListener(new LocationEnabledClickListener(this, 0));
                            binding.cancel.setOnClickListener(new LocationEnabledClickListener(this, 1));
                            /* Manipulating the builder */
                            final var builder = new AlertDialog.Builder(requireContext());
                            // The builder was made with requireContext(), which throws instead of
                            // returning null; the context was already checked to be non-null
                            // above.
                            builder.setView(root);
                            // In dark mode the image is tinted dark_white and the buttons use
                            // blue_cream; otherwise black_background and blue_status_bar are used.
                            if (DarkModeChecker.isDarkMode(getContext())) {
                                AppUtils.tintImage(getContext(), binding.image, R.color.dark_white);
                                binding.ok.setTextColor(AppUtils.getColorCompat(getContext(), R.color.blue_cream));
                                binding.cancel.setTextColor(AppUtils.getColorCompat(getContext(), R.color.blue_cream));
                            } else {
                                AppUtils.tintImage(getContext(), binding.image, R.color.black_background);
                                binding.ok.setTextColor(AppUtils.getColorCompat(getContext(), R.color.blue_status_bar));
                                binding.cancel.setTextColor(AppUtils.getColorCompat(getContext(), R.color.blue_status_bar));
                            }
                            return builder.create();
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
