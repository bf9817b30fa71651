// Stands in for androidx ToolbarActionBar.mMenuInvalidator, merged by R8 into androidx.lifecycle.y_2 (kind 14).
package androidx.lifecycle;

import android.view.Menu;

import appcompat.ToolbarActionBarImpl;

/** Fills the toolbar's menu again from the activity's onCreateOptionsMenu and onPrepareOptionsMenu. */
public final class y_2 implements Runnable {
    public final Object target;

    public y_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ToolbarActionBarImpl bar = (ToolbarActionBarImpl) target;
        Menu menu = bar.ensureMenu();
        menu.clear();
        if (!bar.windowCallback.onCreatePanelMenu(0, menu) || !bar.windowCallback.onPreparePanel(0, null, menu)) {
            menu.clear();
        }
    }
}
