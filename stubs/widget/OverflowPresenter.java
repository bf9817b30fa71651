// Stands in for androidx ActionMenuPresenter (renamed widget.OverflowPresenter).
package widget;

/** Never made here: the framework Toolbar keeps its own overflow menu. */
public abstract class OverflowPresenter {
    public abstract boolean hideOverflow();
}
