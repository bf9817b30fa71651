// Stands in for androidx ToolbarActionBar's menu callback (AppCompatDelegateImpl.ActionBarMenuCallback), renamed handlers.ActionBarMenuCallback.
package handlers;

/** Kept by the window callback as the installed bar's menu callback. */
public final class ActionBarMenuCallback {
    public ActionBarMenuCallback(int kind, Object target) {
    }
}
