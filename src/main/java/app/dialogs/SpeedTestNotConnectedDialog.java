package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.obriria.wifimasterpassword.R;
import com.obriria.wifimasterpassword.speedtest.SpeedTestActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import databinding.DialogSpeedTestWifiNotConnectedBinding;
import button.DialogButtonListener;
import androidx.fragment.app.DialogFragment;
import util.AppUtils;
import util.DarkModeChecker;
import androidx.viewbinding.ViewBindings;

/**
 * Dialog informing the user their device is not connected to a Wi-Fi network before the
 * Speed Test. It offers to enable Wi-Fi or, if the user continues, start the speed test anyway.
 * <p>
 * Results are reported back to {@link SpeedTestActivity} through the {@link #listener}.
 */
public class SpeedTestNotConnectedDialog extends DialogFragment {

    /**
     * Holds the references to the views defined in the layout of this dialog.
     */
    public DialogSpeedTestWifiNotConnectedBinding binding;

    /**
     * Reference to the listener that handles the result of the dialog.
     */
    public DialogButtonListener listener = null;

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
            // Without a host activity there is nothing to inflate or tint against, so the base
            // dialog is returned and this call sets no binding and no button listeners.
            return super.onCreateDialog(savedInstanceState);
        }

        // Gets the layout inflater.
        final LayoutInflater dialogInflater = getLayoutInflater();

        // Sets the layout of the dialog.
        final View dialogView = dialogInflater.inflate(R.layout.dialog_speed_test_wifi_not_connected, null, false);

        // Id of the view being looked up, reported if it is missing from the layout.
        int missingId = R.id.ivWifiNotConnected;
        // Each lookup first stores the id it is about to search for in missingId, so when a lookup
        // returns null the exception below names exactly that view. The nesting means no later
        // view is looked up once one is missing.
        final ImageView ivWifiNotConnected = ViewBindings.findChildViewById(dialogView, R.id.ivWifiNotConnected);
        if (ivWifiNotConnected != null) {
            missingId = R.id.mbCancel;
            final MaterialButton mbCancel = ViewBindings.findChildViewById(dialogView, R.id.mbCancel);
            if (mbCancel != null) {
                missingId = R.id.mbContinue;
                final View mbContinue = (MaterialButton) ViewBindings.findChildViewById(dialogView, R.id.mbContinue);
                if (mbContinue != null) {
                    missingId = R.id.mbEnableWifi;
                    final MaterialButton mbEnableWifi = ViewBindings.findChildViewById(dialogView, R.id.mbEnableWifi);
                    if (mbEnableWifi != null) {
                        // The layout root is cast to ScrollView. A root of another type fails here
                        // with ClassCastException instead of the missing-view exception.
                        final ScrollView scrollView = (ScrollView) dialogView;

                        // Gets the view reference.
                        binding = new DialogSpeedTestWifiNotConnectedBinding(scrollView, ivWifiNotConnected, mbCancel, mbContinue, mbEnableWifi, 11);

                        // Sets the listener for the Continue button.
                        mbContinue.setOnClickListener((new ThreeWayClickListener(this, 0)));

                        // Sets the listener for the Enable Wifi button.
                        ((MaterialButton) binding.mbEnableWifi).setOnClickListener((new ThreeWayClickListener(this, 1)));

                        // Sets the listener for the Cancel button.
                        ((MaterialButton) binding.mbCancel).setOnClickListener((new ThreeWayClickListener(this, 2)));

                        // Creates the dialog builder that will be used to generate the final alert dialog.
                        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

                        // Sets the inflated layout in the dialog.
                        dialogBuilder.setCustomTitle(scrollView);

                        // Checks the current mode in use, light or dark mode.
                        if (DarkModeChecker.isDarkMode(getActivity())) {
                            // If it is dark mode, white icon tint.
                            AppUtils.tintImage(getActivity(), (ImageView) binding.ivWifiNotConnected, R.color.dark_white);
                            ((MaterialButton) binding.mbContinue).setTextColor(AppUtils.getColorCompat(getActivity(), R.color.blue_cream));
                            ((MaterialButton) binding.mbEnableWifi).setTextColor(AppUtils.getColorCompat(getActivity(), R.color.blue_cream));
                            ((MaterialButton) binding.mbCancel).setTextColor(AppUtils.getColorCompat(getActivity(), R.color.blue_cream));
                        } else {
                            // If it is light mode, black icon tint.
                            AppUtils.tintImage(getActivity(), (ImageView) binding.ivWifiNotConnected, R.color.black_background);
                            ((MaterialButton) binding.mbContinue).setTextColor(AppUtils.getColorCompat(getActivity(), R.color.blue_status_bar));
                            ((MaterialButton) binding.mbEnableWifi).setTextColor(AppUtils.getColorCompat(getActivity(), R.color.blue_status_bar));
                            ((MaterialButton) binding.mbCancel).setTextColor(AppUtils.getColorCompat(getActivity(), R.color.blue_status_bar));
                        }

                        // Creates the alert dialog.
                        return dialogBuilder.create();
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. getResourceName turns missingId
        // into its "package:type/name" form for the message.
        final String resourceName = dialogView.getResources().getResourceName(missingId);
        // Failing at dialog creation makes a layout that lost a required id show up at once,
        // rather than as a null view when a button is later tapped.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Processes the possible outcomes of this dialog on the activity behind the {@link #listener}.
     *
     * @param isOk               Whether the result of the dialog must be acted upon.
     * @param continueOperation  The user wants to proceed with the Speed Test even without a Wi-Fi connection.
     * @param enableWifi         The user wants to open the Wi-Fi settings to enable the Wi-Fi connection.
     */
    public final void handleResult(final boolean isOk, final boolean continueOperation, final boolean enableWifi) {
        // With no listener the choice is dropped: no test is started and no settings screen is
        // opened.
        if (listener != null) {
            // The listener's activity must be a SpeedTestActivity. Setting a listener from any
            // other activity fails here with ClassCastException.
            final SpeedTestActivity speedTestActivity = (SpeedTestActivity) listener.activity;

            final int state = SpeedTestActivity.DEFAULT_STATE;

            // When isOk is false both flags are ignored.
            if (isOk) {
                // continueOperation is tested first, so if both flags are true only the test is
                // toggled and Wi-Fi settings are not opened.
                if (continueOperation) {
                    speedTestActivity.toggleTest();
                } else if (enableWifi) {
                    final Intent intent;
                    intent = new Intent(Settings.ACTION_WIFI_SETTINGS);

                    // The settings screen is started as a new task, outside the speed-test
                    // activity's own stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // resolveActivity returns null when no installed app handles
                    // ACTION_WIFI_SETTINGS. Starting it anyway would throw
                    // ActivityNotFoundException, so in that case the choice silently does nothing.
                    if (intent.resolveActivity(speedTestActivity.getPackageManager()) != null) {
                        speedTestActivity.startActivity(intent);
                    }
                }
            }
        }
    }
}
