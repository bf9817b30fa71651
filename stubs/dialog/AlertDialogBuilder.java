// Stand-in for androidx.appcompat.app.AlertDialog.Builder under the dialogs' name; its params are appcompat.DialogParams
// (customView = the dialog's view, headerView = its custom title)
package dialog;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import appcompat.DialogParams;

public class AlertDialogBuilder extends AlertDialog.Builder {
    public final DialogParams params;

    public AlertDialogBuilder(Context context) {
        super(context);
        params = new DialogParams(context instanceof ContextThemeWrapper
                ? (ContextThemeWrapper) context : new ContextThemeWrapper(context, 0));
    }

    @Override
    public AlertDialog create() {
        a.o = params.customView;
        a.customTitleView = params.headerView;
        return super.create();
    }
}
