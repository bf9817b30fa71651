package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obriria.wifimasterpassword.R;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import layoutbinding.WifiEnabledBinding;
import util.AppUtils;
import util.BooleanCallback;
import util.DarkModeChecker;
import androidx.viewbinding.ViewBindings;

/**
 * Dialog informing the user about the Wi-Fi state, with an OK button to activate the Wi-Fi
 * network and a Cancel button.
 *
 * The dialog communicates the result of the user interaction via the {@link #listener}.
 */
public final class WifiEnabledDialog extends DialogFragment {

    /**
     * Holds the references to the views defined in the layout of this dialog.
     */
    public WifiEnabledBinding binding;

    /**
     * Reference to the listener that handles the result of the dialog.
     */
    public BooleanCallback listener = null;

    /**
     * Resource id of the text of the info message displayed by the dialog.
     */
    public final int infoTextRes;

    /**
     * Resource id of the text of the OK button of the dialog.
     */
    public final int buttonTextRes;

    /**
     * Constructor.
     */
    public WifiEnabledDialog() {
        // Both texts are final and fixed here, so every instance shows the Wi-Fi-disabled message
        // and the activate-network label. onCreateDialog reads them from these fields, not from
        // the layout.
        infoTextRes = R.string.wifi_disabled_info_01;
        buttonTextRes = R.string.activate_wifi_network;
    }

    /**
     * Creates the {@link Dialog}.
     *
     * @return {@link Dialog}
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        // Context of the dialog.
        final FragmentActivity dialogContext = getActivity();

        // If the context is null, just get the default dialog.
        if (dialogContext == null) {
            // Without a host activity the base dialog is returned, and this call sets no binding,
            // texts or button listeners.
            return super.onCreateDialog(savedInstanceState);
        }

        // Gets the layout inflater.
        final LayoutInflater dialogInflater = getLayoutInflater();

        // Sets the layout of the dialog.
        final View dialogView = dialogInflater.inflate(R.layout.dialog_wifi_enabled, null, false);

        // Id of the view being looked up, reported if it is missing from the layout.
        int missingId = R.id.ivWifiNotConnected;
        // missingId is updated before each of the four lookups, so the exception below names the
        // first view the layout lacks. No later view is looked up once one is missing.
        final ImageView ivWifiNotConnected = ViewBindings.findChildViewById(dialogView, R.id.ivWifiNotConnected);
        if (ivWifiNotConnected != null) {
            missingId = R.id.mbCancel;
            final MaterialButton mbCancel = ViewBindings.findChildViewById(dialogView, R.id.mbCancel);
            if (mbCancel != null) {
                missingId = R.id.mbOk;
                final MaterialButton mbOk = ViewBindings.findChildViewById(dialogView, R.id.mbOk);
                if (mbOk != null) {
                    missingId = R.id.mtvWifiInfo;
                    final MaterialTextView mtvWifiInfo = ViewBindings.findChildViewById(dialogView, R.id.mtvWifiInfo);
                    if (mtvWifiInfo != null) {
                        // The layout root must be a ScrollView. Another root type fails here with
                        // ClassCastException instead.
                        final ScrollView scrollView = (ScrollView) dialogView;

                        // Gets the view reference.
                        binding = new WifiEnabledBinding(scrollView, ivWifiNotConnected, mbCancel, mbOk, mtvWifiInfo);

                        // Sets the information message.
                        mtvWifiInfo.setText(getString(infoTextRes));

                        // Sets the text of the OK button.
                        binding.mbOk.setText(getString(buttonTextRes));

                        // Sets the listener for the OK button.
                        binding.mbOk.setOnClickListener((new WifiEnabledClickListener(this, 0)));

                        // Sets the listener for the Cancel button.
                        binding.mbCancel.setOnClickListener((new WifiEnabledClickListener(this, 1)));

                        // Creates the dialog builder that will be used to generate the final alert dialog.
                        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

                        // Sets the inflated layout in the dialog.
                        dialogBuilder.setCustomTitle(scrollView);

                        // Checks the current mode in use, light or dark mode.
                        if (DarkModeChecker.isDarkMode(getActivity())) {
                            // If it is dark mode, white icon tint.
                            AppUtils.tintImage(getActivity(), binding.ivWifiNotConnected, R.color.dark_white);
                            // Only the icon and the two buttons are recolored. The info text keeps
                            // whatever color the layout gives it.
                            binding.mbOk.setTextColor(AppUtils.getColorCompat(getActivity(), R.color.blue_cream));
                            binding.mbCancel.setTextColor(AppUtils.getColorCompat(getActivity(), R.color.blue_cream));
                        } else {
                            // If it is light mode, black icon tint.
                            AppUtils.tintImage(getActivity(), binding.ivWifiNotConnected, R.color.black_background);
                            // The light-mode branch recolors the same views as the dark one, so a
                            // newly added view must be handled in both.
                            binding.mbOk.setTextColor(AppUtils.getColorCompat(getActivity(), R.color.blue_status_bar));
                            binding.mbCancel.setTextColor(AppUtils.getColorCompat(getActivity(), R.color.blue_status_bar));
                        }

                        // Creates the alert dialog.
                        return dialogBuilder.create();
                    }
                }
            }
        }
        // Reached only when one lookup returned null. The message carries the full resource name
        // of the missing id.
        final String resourceName = dialogView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
