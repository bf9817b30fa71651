// Stands in for androidx ToolbarActionBar.mMenuClicker (renamed listeners.MenuItemClickHandler, kind 8).
package listeners;

import android.view.MenuItem;
import android.widget.Toolbar;

import appcompat.ToolbarActionBarImpl;

/** Hands a toolbar menu click to the window callback, which reaches onOptionsItemSelected. */
public final class MenuItemClickHandler implements Toolbar.OnMenuItemClickListener {
    public final Object target;

    public MenuItemClickHandler(int kind, Object target) {
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return ((ToolbarActionBarImpl) target).windowCallback.onMenuItemSelected(0, item);
    }
}
