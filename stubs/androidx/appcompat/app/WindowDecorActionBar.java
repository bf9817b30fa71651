// Stands in for androidx.appcompat.app.WindowDecorActionBar.
package androidx.appcompat.app;

/** The bar a window decor supplies; the framework window here never makes one. */
public abstract class WindowDecorActionBar extends ActionBar {
}
