// Stand-in for androidx.appcompat.app.AlertDialog.Builder under another name (implementation in dialog.AlertDialogBuilder)
package alert;

import android.content.Context;

import dialog.AlertDialogBuilder;

public class DialogBuilder extends AlertDialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
