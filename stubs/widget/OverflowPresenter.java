// Stands in for androidx ActionMenuPresenter (renamed widget.OverflowPresenter).
package widget;

import android.widget.Toolbar;

public final class OverflowPresenter {
    public final Toolbar toolbar;

    public OverflowPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean hideOverflow() {
        return toolbar.hideOverflowMenu();
    }
}
