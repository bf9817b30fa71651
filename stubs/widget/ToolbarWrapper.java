// Stands in for androidx.appcompat.widget.ToolbarWidgetWrapper (renamed widget.ToolbarWrapper).
package widget;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.Window;
import android.widget.PopupMenu;

import androidx.appcompat.widget.Toolbar;

/** Keeps the bar's title and display options and applies them to the toolbar; Home goes to the window callback. */
public final class ToolbarWrapper {
    public final Toolbar toolbar;
    public boolean titleSet;
    public CharSequence title;
    public int displayOptions;
    public Window.Callback windowCallback;
    public Drawable navIcon;

    /**
     * The style flag is ignored, whereas ToolbarWidgetWrapper reads the action bar's theme
     * attributes when it is true.
     */
    public ToolbarWrapper(Toolbar toolbar, boolean style) {
        this.toolbar = toolbar;
        // A title set on the toolbar before (even "") wins over the activity's title.
        title = toolbar.getTitle();
        titleSet = title != null;
        navIcon = toolbar.getNavigationIcon();
        // 8 = DISPLAY_SHOW_TITLE, 4 = DISPLAY_HOME_AS_UP.
        displayOptions = 8 | (navIcon != null ? 4 : 0);
        MenuItem home = new PopupMenu(toolbar.getContext(), toolbar).getMenu().add(0, android.R.id.home, 0, title);
        toolbar.setNavigationOnClickListener(v -> {
            // Sends Home whenever a callback is set, whereas ToolbarWidgetWrapper also waits until
            // the menu has been prepared.
            if (windowCallback != null) windowCallback.onMenuItemSelected(0, home);
        });
    }

    public void setDisplayOptions(int options) {
        int changed = displayOptions ^ options;
        displayOptions = options;
        if ((changed & 4) != 0) updateNavigationIcon();
        if ((changed & 8) != 0) toolbar.setTitle((options & 8) != 0 ? title : null);
    }

    // Shows the Home arrow (the theme's up indicator unless an icon was given) while bit 4 is set.
    public void updateNavigationIcon() {
        Drawable icon = null;
        if ((displayOptions & 4) != 0) {
            icon = navIcon;
            if (icon == null) {
                TypedArray array = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
                icon = array.getDrawable(0);
                array.recycle();
            }
            if (icon == null) icon = toolbar.getContext().getDrawable(com.obriria.wifimasterpassword.R.drawable.widgets_ic_arrow_back);
        }
        toolbar.setNavigationIcon(icon);
    }
}
