// Stands in for androidx ToolbarActionBar.MenuBuilderCallback (renamed callbacks.ToolbarMenuCallback).
package callbacks;

/** Held by the toolbar; the framework Toolbar's menu reports clicks through MenuItemClickHandler. */
public final class ToolbarMenuCallback {
    public ToolbarMenuCallback(int kind, Object target) {
    }
}
