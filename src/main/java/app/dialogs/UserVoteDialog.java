package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.obriria.wifimasterpassword.R;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import button.DialogButtonListener;
import databinding.DialogUserVoteBinding;
import androidx.fragment.app.DialogFragment;
import util.AppUtils;
import util.DarkModeChecker;
import androidx.viewbinding.ViewBindings;

/**
 * Dialog with a call to action for the user to rate the app. It shows five stars and the
 * "Rate now"/"Not now" buttons.
 */
public class UserVoteDialog extends DialogFragment {

    /**
     * Holds the references to the views defined in this dialog layout.
     */
    public DialogUserVoteBinding binding;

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
            // Without a host activity the base dialog is returned, and this call sets no binding
            // and no button listeners.
            return super.onCreateDialog(savedInstanceState);
        }

        // Gets the layout inflater.
        final LayoutInflater dialogInflater = getLayoutInflater();

        // Sets the layout of the dialog.
        final View dialogView = dialogInflater.inflate(R.layout.dialog_user_vote, null, false);

        // Id of the view being looked up, reported if it is missing from the layout.
        int missingId = R.id.ivStar01;
        // missingId is updated before each of the seven lookups (five stars, then the two
        // buttons), so the exception below names the first view the layout lacks.
        final ImageView ivStar01 = ViewBindings.findChildViewById(dialogView, R.id.ivStar01);
        if (ivStar01 != null) {
            missingId = R.id.ivStar02;
            final ImageView ivStar02 = ViewBindings.findChildViewById(dialogView, R.id.ivStar02);
            if (ivStar02 != null) {
                missingId = R.id.ivStar03;
                final ImageView ivStar03 = ViewBindings.findChildViewById(dialogView, R.id.ivStar03);
                if (ivStar03 != null) {
                    missingId = R.id.ivStar04;
                    final ImageView ivStar04 = ViewBindings.findChildViewById(dialogView, R.id.ivStar04);
                    if (ivStar04 != null) {
                        missingId = R.id.ivStar05;
                        final ImageView ivStar05 = ViewBindings.findChildViewById(dialogView, R.id.ivStar05);
                        if (ivStar05 != null) {
                            missingId = R.id.mbNotNow;
                            final MaterialButton mbNotNow = ViewBindings.findChildViewById(dialogView, R.id.mbNotNow);
                            if (mbNotNow != null) {
                                missingId = R.id.mbRateNow;
                                final MaterialButton mbRateNow = ViewBindings.findChildViewById(dialogView, R.id.mbRateNow);
                                if (mbRateNow != null) {
                                    // The layout root must be a ScrollView. Another root type
                                    // fails here with ClassCastException rather than the
                                    // missing-view exception.
                                    final ScrollView scrollView = (ScrollView) dialogView;

                                    // Gets the view reference.
                                    final DialogUserVoteBinding holder = new DialogUserVoteBinding();
                                    holder.ivStar01 = ivStar01;
                                    holder.ivStar02 = ivStar02;
                                    holder.ivStar03 = ivStar03;
                                    holder.ivStar04 = ivStar04;
                                    holder.ivStar05 = ivStar05;
                                    holder.mbNotNow = mbNotNow;
                                    holder.mbRateNow = mbRateNow;
                                    binding = holder;

                                    // Sets the listener for the Not now button.
                                    mbNotNow.setOnClickListener(new VoteDialogClickListener(this, 0));

                                    // Sets the listener for the Rate now button.
                                    binding.mbRateNow.setOnClickListener(new VoteDialogClickListener(this, 1));

                                    // Creates the dialog builder that will be used to generate the final alert dialog.
                                    final FragmentActivity builderContext = getActivity();
                                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builderContext);

                                    // Sets the inflated layout in the dialog.
                                    dialogBuilder.setCustomTitle(scrollView);

                                    // Checks the current mode in use, light or dark mode.
                                    if (DarkModeChecker.isDarkMode(getActivity())) {
                                        // If it is dark mode, light colors for the buttons and the stars.
                                        binding.mbRateNow.setTextColor(AppUtils.getColorCompat(getActivity(), R.color.blue_cream));
                                        binding.mbNotNow.setTextColor(AppUtils.getColorCompat(getActivity(), R.color.blue_cream));

                                        // All five stars get the same tint resource. These five
                                        // calls must stay in step with the five star fields set
                                        // above.
                                        AppUtils.tintImage(getActivity(), binding.ivStar01, R.color.dark_white);
                                        AppUtils.tintImage(getActivity(), binding.ivStar02, R.color.dark_white);
                                        AppUtils.tintImage(getActivity(), binding.ivStar03, R.color.dark_white);
                                        AppUtils.tintImage(getActivity(), binding.ivStar04, R.color.dark_white);
                                        AppUtils.tintImage(getActivity(), binding.ivStar05, R.color.dark_white);
                                    } else {
                                        // If it is light mode, blue color for the buttons.
                                        binding.mbRateNow.setTextColor(AppUtils.getColorCompat(getActivity(), R.color.blue_status_bar));
                                        binding.mbNotNow.setTextColor(AppUtils.getColorCompat(getActivity(), R.color.blue_status_bar));

                                        // The light-mode branch tints the same five fields. Adding
                                        // or removing a star means changing both branches.
                                        AppUtils.tintImage(getActivity(), binding.ivStar01, R.color.black_background);
                                        AppUtils.tintImage(getActivity(), binding.ivStar02, R.color.black_background);
                                        AppUtils.tintImage(getActivity(), binding.ivStar03, R.color.black_background);
                                        AppUtils.tintImage(getActivity(), binding.ivStar04, R.color.black_background);
                                        AppUtils.tintImage(getActivity(), binding.ivStar05, R.color.black_background);
                                    }

                                    // Reached only when all seven views were found.
                                    return dialogBuilder.create();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null. getResourceName gives the
        // "package:type/name" form of the missing id.
        final String message = "Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
