// Stand-in for androidx.appcompat.app.AlertDialog (+ Builder, a = its params): a real android.app.AlertDialog holding the given views
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            if (a.customTitleView != null) {
                dialog.setCustomTitle(a.customTitleView);
            }
            if (a.o != null) {
                dialog.setView(a.o);
            }
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
