// Stands in for androidx.appcompat.view.menu.MenuBuilder.
package androidx.appcompat.view.menu;

/** The toolbar's menu is the framework's, never this class, so the flag is only kept. */
public class MenuBuilder {
    private boolean optionalIconsVisible;

    public void setOptionalIconsVisible(boolean visible) {
        optionalIconsVisible = visible;
    }
}
