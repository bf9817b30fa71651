// Stands in for androidx MenuItemImpl (renamed menu.ToolbarMenuItem).
package menu;

/** Never made here: the framework Toolbar keeps its own expanded item. */
public abstract class ToolbarMenuItem {
    public abstract boolean collapseActionView();
}
