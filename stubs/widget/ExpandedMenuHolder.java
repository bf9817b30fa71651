// Stands in for androidx Toolbar.ExpandedActionViewMenuPresenter (renamed widget.ExpandedMenuHolder).
package widget;

import menu.ToolbarMenuItem;

public final class ExpandedMenuHolder {
    public ToolbarMenuItem currentItem;
}
