/*
 * Builds the dark mode picker dialog. It inflates the layout, checks that each required child view
 * exists and wraps them in a DialogRadioBinding. The stored "dark_mode_type" value (1 day, 2
 * night, anything else automatic) seeds darkModeType and preselects a radio button.
 * DialogRadioListener in mode 0 then updates darkModeType on each pick. OK and cancel get
 * DarkModeClickListener modes 0 and 1, which save or drop darkModeType, call listener and dismiss.
 * Image tint and button text colors follow the current dark mode state.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.obriria.wifimasterpassword.R;

import button.DialogButtonListener;
import databinding.DialogRadioBinding;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import prefs.AppPreferences;
import util.AppUtils;
import util.DarkModeChecker;
import androidx.viewbinding.ViewBindings;

/**
 * this class manipulates the dark mode dialog
 */
public class DarkModeDialogFragment extends DialogFragment {

    /**
     * Set only once every required view is found; the listeners reach the views through it.
     */
    public DialogRadioBinding binding;
    /**
     * Gets true on OK and false on cancel; if it stays null, the buttons only dismiss the dialog.
     */
    public DialogButtonListener listener = null;
    /**
     * Created in onCreateDialog; DarkModeClickListener uses its context to write the saved choice.
     */
    public AppPreferences prefs;
    /**
     * Pending choice: loaded from preferences, changed by DialogRadioListener, and persisted only
     * when OK is pressed.
     */
    public int darkModeType;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final var context = getContext();
        // Without a context nothing can be inflated, so the base DialogFragment dialog is returned
        // and binding and prefs stay unset.
        if (context != null) {
            prefs = new AppPreferences(context);
            /* Getting components */
            final LayoutInflater inflater = getLayoutInflater();
            final var screen = inflater.inflate(R.layout.dialog_dark_mode, null, false);
            // missingId always holds the id of the view being looked up, so the exception below
            // names the first one that is absent.
            int missingId = R.id.ivDarkMode;
            ImageView image = ViewBindings.findChildViewById(screen, R.id.ivDarkMode);
            if (image != null) {
                missingId = R.id.mbCancel;
                MaterialButton cancel = ViewBindings.findChildViewById(screen, R.id.mbCancel);
                if (cancel != null) {
                    missingId = R.id.mbOk;
                    MaterialButton ok = ViewBindings.findChildViewById(screen, R.id.mbOk);
                    if (ok != null) {
                        missingId = R.id.rbAutomatic;
                        // The three radio buttons are only checked for presence; the binding keeps
                        // just the group, and their ids are matched later by DialogRadioListener.
                        if ((MaterialRadioButton) ViewBindings.findChildViewById(screen, R.id.rbAutomatic)
                                != null) {
                            if ((MaterialRadioButton) ViewBindings.findChildViewById(screen, R.id.rbDay)
                                    != null) {
                                if ((MaterialRadioButton) ViewBindings.findChildViewById(screen, R.id.rbNight)
                                        != null) {
                                    RadioGroup radioGroup = ViewBindings.findChildViewById(screen,
                                            R.id.rgDarkMode);
                                    if (radioGroup != null) {
                                        ScrollView root = (ScrollView) screen;
                                        binding = new DialogRadioBinding(root, image, cancel, ok, radioGroup);
                                        /* Setting the saved dark mode */
                                        darkModeType = AppPreferences.getPreferences(prefs.context)
                                                .getInt("dark_mode_type", 0);
                                        // A stored 0, or any value other than 1 or 2, selects
                                        // automatic. For example, a stored 5 shows automatic, and
                                        // darkModeType stays 5 until the user picks an option.
                                        if (darkModeType == 1) {
                                            binding.radioGroup.check(R.id.rbDay);
                                        } else if (darkModeType == 2) {
                                            binding.radioGroup.check(R.id.rbNight);
                                        } else {
                                            binding.radioGroup.check(R.id.rbAutomatic);
                                        }
                                        // Attached after the initial check() call, so preselecting
                                        // the saved option does not fire it.
                                        binding.radioGroup.setOnCheckedChangeListener(new DialogRadioListener(this, 0));
                                        /* Listeners to manipulate the info */
                                        binding.ok.setOnClickListener(new DarkModeClickListener(this, 0));
                                        binding.cancel.setOnClickListener(new DarkModeClickListener(this, 1));
                                        /* Manipulating the builder */
                                        final var builder = new AlertDialog.Builder(getContext());
                                        builder.setView(root);
                                        // Colors depend on the theme currently in effect, not on
                                        // the pending darkModeType.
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
                                    missingId = R.id.rgDarkMode;
                                } else {
                                    missingId = R.id.rbNight;
                                }
                            } else {
                                missingId = R.id.rbDay;
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the tracked id into
            // its resource name for the message.
            String resourceName = screen.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return super.onCreateDialog(savedInstanceState);
    }
}
