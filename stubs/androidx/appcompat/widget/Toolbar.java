// Stands in for androidx.appcompat.widget.Toolbar (renamed fields d0, e0, f0, o; u() = showOverflowMenu).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import callbacks.ToolbarMenuCallback;
import com.google.android.gms.internal.ads.qa;
import widget.ExpandedMenuHolder;

/** The framework Toolbar, whose own menu, title and navigation button do the work. */
public class Toolbar extends android.widget.Toolbar {
    // The framework Toolbar keeps its own action menu and expanded item, so these stay empty.
    public ExpandedMenuHolder d0;
    public qa e0;
    public ToolbarMenuCallback f0;
    public ActionMenuView o;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean u() {
        return showOverflowMenu();
    }
}
