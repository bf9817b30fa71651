/*
 * Builds the privacy policy chooser dialog and opens the chosen policy. onCreateDialog checks the
 * required views, seeds privacyMode from the stored "privacy_mode" value and preselects web (0) or
 * local (1). DialogRadioListener in mode 1 updates privacyMode on each pick.
 * PrivacyPolicyClickListener mode 0 saves privacyMode and calls openPolicy with fromPolicy true;
 * mode 1 passes false, so nothing opens. openPolicy starts activities from the activity held by
 * listener, so with a null listener nothing opens.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.obriria.wifimasterpassword.R;
import com.obriria.wifimasterpassword.privacypolicy.PrivacyPolicyActivity;

import databinding.DialogRadioBinding;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import prefs.AppPreferences;
import privacysettings.ConsentCallback;
import util.AppUtils;
import util.DarkModeChecker;
import androidx.viewbinding.ViewBindings;

/**
 * this class manipulates dialogs used in app (button events)
 */
public class PrivacyPolicyDialogFragment extends DialogFragment {

    public DialogRadioBinding binding;
    /**
     * Only its activity field is used here, as the context for starting intents.
     */
    public ConsentCallback listener = null;
    public AppPreferences prefs;
    /**
     * Pending choice: 0 is the web page and 1 is the local screen. It is saved only when OK is
     * pressed.
     */
    public int privacyMode;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final var context = getContext();
        // Without a context, the base dialog is returned and prefs, binding and privacyMode stay
        // unset.
        if (context != null) {
            prefs = new AppPreferences(context);
            /* Getting components */
            final LayoutInflater inflater = getLayoutInflater();
            final var screen = inflater.inflate(R.layout.dialog_select_privacy_policy, null, false);
            // missingId is advanced before each lookup, so the exception at the end names the
            // first absent view.
            int missingId = R.id.ivWebLocal;
            ImageView image = ViewBindings.findChildViewById(screen, R.id.ivWebLocal);
            if (image != null) {
                missingId = R.id.mbCancel;
                MaterialButton cancel = ViewBindings.findChildViewById(screen, R.id.mbCancel);
                if (cancel != null) {
                    missingId = R.id.mbOk;
                    MaterialButton ok = ViewBindings.findChildViewById(screen, R.id.mbOk);
                    if (ok != null) {
                        missingId = R.id.rbLocal;
                        if ((MaterialRadioButton) ViewBindings.findChildViewById(screen, R.id.rbLocal) != null) {
                            if ((MaterialRadioButton) ViewBindings.findChildViewById(screen, R.id.rbWeb) != null) {
                                RadioGroup radioGroup = ViewBindings.findChildViewById(screen,
                                        R.id.rgWebLocal);
                                if (radioGroup != null) {
                                    ScrollView root = (ScrollView) screen;
                                    binding = new DialogRadioBinding(root, image, cancel, ok, radioGroup);
                                    /* Setting the saved privacy mode */
                                    privacyMode = AppPreferences.getPreferences(prefs.context)
                                            .getInt("privacy_mode", 0);
                                    // A stored value other than 0 or 1 leaves every radio button
                                    // unchecked, and privacyMode keeps that value until the user
                                    // picks an option.
                                    if (privacyMode == 0) {
                                        binding.radioGroup.check(R.id.rbWeb);
                                    } else if (privacyMode == 1) {
                                        binding.radioGroup.check(R.id.rbLocal);
                                    }
                                    // Attached after the initial check() call, so preselecting the
                                    // saved option does not fire it.
                                    binding.radioGroup.setOnCheckedChangeListener(new DialogRadioListener(this, 1));
                                    /* Listeners to manipulate the info */
                                    binding.ok.setOnClickListener(new PrivacyPolicyClickListener(this, 0));
                                    binding.cancel.setOnClickListener(new PrivacyPolicyClickListener(this, 1));
                                    /* Manipulating the builder */
                                    final var builder = new AlertDialog.Builder(getContext());
                                    builder.setView(root);
                                    // In dark mode the image is tinted white, not the dark_white
                                    // used by the other dialogs; the button colors match theirs.
                                    if (DarkModeChecker.isDarkMode(getContext())) {
                                        binding.ok.setTextColor(AppUtils.getColorCompat(getContext(), R.color.blue_cream));
                                        binding.cancel.setTextColor(AppUtils.getColorCompat(getContext(), R.color.blue_cream));
                                        AppUtils.tintImage(getContext(), binding.image, R.color.white);
                                    } else {
                                        binding.ok.setTextColor(AppUtils.getColorCompat(getContext(), R.color.blue_status_bar));
                                        binding.cancel.setTextColor(AppUtils.getColorCompat(getContext(), R.color.blue_status_bar));
                                        AppUtils.tintImage(getContext(), binding.image, R.color.black_background);
                                    }
                                    return builder.create();
                                }
                                missingId = R.id.rgWebLocal;
                            } else {
                                missingId = R.id.rbWeb;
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

    /**
     * Method to open Privacy Policy
     *
     * @param privacyType process a privacy policy using its type
     */
    public final void openPolicy(int privacyType, boolean fromPolicy) {
        // Only the OK path passes fromPolicy true. In that case type 0 tries the web page first,
        // and any other type opens the local screen.
        if (listener != null) {
            final var activity = listener.activity;
            if (fromPolicy) {
                if (privacyType == 0) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://apps.example/privacy/policy.html"));
                    // resolveActivity returns null when no installed app can view the URL. The
                    // local PrivacyPolicyActivity is then started with type 0 in its
                    // "privacy_mode" extra.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        AppUtils.openUrl(activity, "https://apps.example/privacy/policy.html");
                    } else {
                        intent = new Intent(activity, PrivacyPolicyActivity.class);
                        intent.putExtra("privacy_mode", privacyType);
                        activity.startActivity(intent);
                    }
                } else {
                    // Type 1, or any other non-zero value, reaches the local screen with that
                    // value passed unchanged in the extra.
                    final var intent = new Intent(activity, PrivacyPolicyActivity.class);
                    intent.putExtra("privacy_mode", privacyType);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
