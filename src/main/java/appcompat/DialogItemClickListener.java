/*
 * Forwards a list item click to the DialogParams click listener, passing the controller's dialog
 * and the clicked position, then dismisses that dialog unless keepOpenOnClick is set.
 */
package appcompat;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {

    public final DialogParams builder;
    public final DialogController controller;

    public DialogItemClickListener(DialogParams builder, DialogController controller) {
        this.builder = builder;
        this.controller = controller;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        DialogParams builder = this.builder;
        DialogInterface.OnClickListener clickListener = builder.clickListener;
        // clickListener must be non-null here, or every click throws NullPointerException.
        clickListener.onClick(controller.dialog, position);
        if (!builder.keepOpenOnClick) {
            controller.dialog.dismiss();
        }
    }
}
