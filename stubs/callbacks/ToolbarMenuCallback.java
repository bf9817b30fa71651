// Stands in for androidx ToolbarActionBar.MenuBuilderCallback (renamed callbacks.ToolbarMenuCallback).
package callbacks;

/** Held by the toolbar; the framework Toolbar's menu reports clicks through MenuItemClickHandler. */
public final class ToolbarMenuCallback {
    public final int kind;
    public final Object target;

    public ToolbarMenuCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
