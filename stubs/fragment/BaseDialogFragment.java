// Stand-in for androidx.fragment.app.DialogFragment under the renamed members the app's dialogs call
package fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentActivity;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return onCreateDialog();
    }

    public Dialog onCreateDialog() {
        return super.onCreateDialog(null);
    }

    public final Context contextOrNull() {
        return getContext();
    }

    public final Context getHostContext() {
        return getContext();
    }

    public final FragmentActivity getHostActivity() {
        return (FragmentActivity) getActivity();
    }

    public final LayoutInflater layoutInflater() {
        return getLayoutInflater();
    }

    public final void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        a(allowStateLoss, fromOnDismiss);
    }

    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        a(allowStateLoss, fromOnDismiss);
    }

    public final void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
