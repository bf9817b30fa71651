// Stands in for androidx.appcompat.app.AppCompatDelegateImpl (renamed appcompat.y_2).
package appcompat;

import android.app.Activity;

import actionbar.BaseActionBar;

/** The activity's action-bar delegate: x = host, A = window callback, C = installed bar, E = title. */
public final class y_2 {
    public final Object x;
    public final ToolbarWindowCallback A;
    public BaseActionBar C;
    public Object D;
    public CharSequence E;

    public y_2(Activity activity) {
        x = activity;
        A = new ToolbarWindowCallback(activity);
        E = activity.getTitle();
    }

    // ensureSubDecor: the framework window is the decor here, so there is nothing to build.
    public void z() {
    }

    // invalidateOptionsMenu: the installed bar fills its menu again.
    public void a() {
        if (C != null) C.invalidateOptionsMenu();
    }
}
