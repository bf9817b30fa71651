// Stands in for androidx MenuItemImpl (renamed menu.ToolbarMenuItem).
package menu;

import android.view.MenuItem;

public final class ToolbarMenuItem {
    public final MenuItem item;

    public ToolbarMenuItem(MenuItem item) {
        this.item = item;
    }

    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}
