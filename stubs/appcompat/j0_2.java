// Stands in for androidx.appcompat.app.WindowDecorActionBar (renamed appcompat.j0_2).
package appcompat;

import actionbar.BaseActionBar;

/** The bar a window decor supplies; the framework window here never makes one. */
public abstract class j0_2 extends BaseActionBar {
}
