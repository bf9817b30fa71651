package app.dialogs;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.gms.internal.consent_sdk.m;
import com.google.android.material.button.MaterialButton;
import com.obriria.wifimasterpassword.R;

import alert.DialogBuilder;
import appcompat.DialogParams;
import androidx.fragment.app.FragmentActivity;
import button.DialogButtonListener;
import fragment.BaseDialogFragment;
import util.AppUtils;
import util.DarkModeChecker;
import androidx.viewbinding.ViewBindings;

/**
 * Dialog with a call to action for the user to rate the app. It shows five stars and the
 * "Rate now"/"Not now" buttons.
 */
public class UserVoteDialog extends BaseDialogFragment {

    /**
     * Holds the references to the views defined in this dialog layout.
     */
    public m binding;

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
    public final Dialog onCreateDialog() {
        // Context of the dialog.
        final FragmentActivity dialogContext = getHostActivity();

        // If the context is null, just get the default dialog.
        if (dialogContext == null) {
            // Without a host activity the base dialog is returned, and this call sets no binding
            // and no button listeners.
            return super.onCreateDialog();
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
                            final View mbNotNow = (MaterialButton) ViewBindings.findChildViewById(dialogView, R.id.mbNotNow);
                            if (mbNotNow != null) {
                                missingId = R.id.mbRateNow;
                                final MaterialButton mbRateNow = ViewBindings.findChildViewById(dialogView, R.id.mbRateNow);
                                if (mbRateNow != null) {
                                    // The layout root must be a ScrollView. Another root type
                                    // fails here with ClassCastException rather than the
                                    // missing-view exception.
                                    final ScrollView scrollView = (ScrollView) dialogView;

                                    // Gets the view reference.
                                    final m holder = new m();
                                    // Later code reads these fields back: o through s are tinted
                                    // as the stars, t is recolored with the Not now button, and u
                                    // gets the Rate now listener. Assigning a view to the wrong
                                    // field wires or tints the wrong view.
                                    holder.o = ivStar01;
                                    holder.p = ivStar02;
                                    holder.q = ivStar03;
                                    holder.r = ivStar04;
                                    holder.s = ivStar05;
                                    // mbNotNow is typed View here, so its later uses cast it back
                                    // to MaterialButton before setting text color.
                                    holder.t = mbNotNow;
                                    holder.u = mbRateNow;
                                    binding = holder;

                                    // Sets the listener for the Not now button.
                                    mbNotNow.setOnClickListener(new VoteDialogClickListener(this, 0));

                                    // Sets the listener for the Rate now button.
                                    ((MaterialButton) binding.u).setOnClickListener(new VoteDialogClickListener(this, 1));

                                    // Creates the dialog builder that will be used to generate the final alert dialog.
                                    final FragmentActivity builderContext = getHostActivity();
                                    final DialogBuilder dialogBuilder = new DialogBuilder(builderContext);

                                    // Sets the inflated layout in the dialog.
                                    ((DialogParams) dialogBuilder.params).headerView = scrollView;

                                    // Checks the current mode in use, light or dark mode.
                                    if (DarkModeChecker.isDarkMode(getHostActivity())) {
                                        // If it is dark mode, light colors for the buttons and the stars.
                                        ((MaterialButton) binding.u).setTextColor(AppUtils.getColorCompat(getHostActivity(), R.color.blue_cream));
                                        ((MaterialButton) binding.t).setTextColor(AppUtils.getColorCompat(getHostActivity(), R.color.blue_cream));

                                        // All five stars get the same tint resource. These five
                                        // calls must stay in step with the five star fields set
                                        // above.
                                        AppUtils.tintImage(getHostActivity(), (ImageView) binding.o, R.color.dark_white);
                                        AppUtils.tintImage(getHostActivity(), (ImageView) binding.p, R.color.dark_white);
                                        AppUtils.tintImage(getHostActivity(), (ImageView) binding.q, R.color.dark_white);
                                        AppUtils.tintImage(getHostActivity(), (ImageView) binding.r, R.color.dark_white);
                                        AppUtils.tintImage(getHostActivity(), (ImageView) binding.s, R.color.dark_white);
                                    } else {
                                        // If it is light mode, blue color for the buttons.
                                        ((MaterialButton) binding.u).setTextColor(AppUtils.getColorCompat(getHostActivity(), R.color.blue_status_bar));
                                        ((MaterialButton) binding.t).setTextColor(AppUtils.getColorCompat(getHostActivity(), R.color.blue_status_bar));

                                        // The light-mode branch tints the same five fields. Adding
                                        // or removing a star means changing both branches.
                                        AppUtils.tintImage(getHostActivity(), (ImageView) binding.o, R.color.black_background);
                                        AppUtils.tintImage(getHostActivity(), (ImageView) binding.p, R.color.black_background);
                                        AppUtils.tintImage(getHostActivity(), (ImageView) binding.q, R.color.black_background);
                                        AppUtils.tintImage(getHostActivity(), (ImageView) binding.r, R.color.black_background);
                                        AppUtils.tintImage(getHostActivity(), (ImageView) binding.s, R.color.black_background);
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
