// Stands in for androidx.appcompat.widget.ActionMenuView (H = presenter, I/J = menu callbacks).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import callbacks.ToolbarMenuCallback;
import com.google.android.gms.internal.ads.qa;
import widget.OverflowPresenter;

public class ActionMenuView extends android.widget.ActionMenuView {
    public OverflowPresenter H;
    public qa I;
    public ToolbarMenuCallback J;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
