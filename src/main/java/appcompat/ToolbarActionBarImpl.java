/*
 * Implements an ActionBar on top of a MaterialToolbar by routing title, display option and
 * navigation icon changes through a ToolbarWrapper. Titles follow the wrapper's titleSet flag:
 * setTitle sets it, while the constructor and setWindowTitle apply a title only while it is unset.
 * Menu work goes through ensureMenu, which installs the menu callbacks on its first call, guarded
 * by menuPrepared, and onKeyShortcut calls it before using the menu. invalidateOptionsMenu posts
 * refreshRunnable for the next animation frame and onDestroy cancels it; several ActionBar methods
 * have empty bodies.
 */
package appcompat;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.ads.qa;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.ActionBar;

import callbacks.ToolbarMenuCallback;

import errors.ErrorFactory;

import handlers.ActionBarMenuCallback;

import listeners.MenuItemClickHandler;

import menu.ToolbarMenuItem;

import java.util.ArrayList;
import java.util.WeakHashMap;

import view.ViewUtils;

import widget.ExpandedMenuHolder;
import widget.OverflowPresenter;
import widget.ToolbarWrapper;

public final class ToolbarActionBarImpl extends ActionBar {

    public final ToolbarWrapper toolbarWrapper;

    public final ActionBarMenuCallback menuCallback;

    public boolean menuCreated;

    public final Window.Callback windowCallback;

    /**
     * Set by ensureMenu once the callbacks are installed, so later calls only return the menu.
     */
    public boolean menuPrepared;

    /**
     * Last value passed to dispatchMenuVisibilityChanged; a repeated value returns at once.
     */
    public boolean menuVisible;

    public final ArrayList menuListeners = new ArrayList();

    /**
     * Posted by invalidateOptionsMenu and removed by onDestroy.
     */
    public final androidx.lifecycle.y_2 refreshRunnable = new androidx.lifecycle.y_2(14, this);

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent event) {
        Menu menu = ensureMenu();
        if (menu != null) {
            KeyCharacterMap characterMap = KeyCharacterMap.load(event.getDeviceId());
            int keyboardType = characterMap.getKeyboardType();
            boolean qwerty = true;
            // Type 1 is KeyCharacterMap.NUMERIC. Only numeric keyboards turn qwerty mode off;
            // every other type leaves it on.
            if (keyboardType == 1) {
                qwerty = false;
            }
            menu.setQwertyMode(qwerty);
            return menu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override
    public final void setHomeButtonEnabled(boolean enable) {
    }

    @Override
    public final void setTitle(CharSequence title) {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // titleSet is raised before the title is stored, so later setWindowTitle calls are ignored
        // and the pane title below is always updated.
        wrapper.titleSet = true;
        Toolbar toolbar = wrapper.toolbar;
        wrapper.title = title;
        // Bit 8 is DISPLAY_SHOW_TITLE. The title is stored either way but reaches the toolbar only
        // while that bit is set.
        if ((wrapper.displayOptions & 8) != 0) {
            toolbar.setTitle(title);
            if (wrapper.titleSet) {
                ViewUtils.setPaneTitle(toolbar.getRootView(), title);
            }
        }
    }

    @Override
    public final boolean collapseActionView() {
        // Collapses the item held by the toolbar's ExpandedMenuHolder and returns true; returns
        // false when there is no holder or no current item.
        ExpandedMenuHolder expandedHolder = this.toolbarWrapper.toolbar.d0;
        if (expandedHolder != null) {
            ToolbarMenuItem item = expandedHolder.currentItem;
            if (item != null) {
                if (expandedHolder == null) {
                    item = null;
                }
                if (item != null) {
                    item.collapseActionView();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean value) {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // Clears bit 4, DISPLAY_HOME_AS_UP, and sets it when value is true; for example, options 8 become 12.
        wrapper.setDisplayOptions((wrapper.displayOptions & (-5)) | (value ? 4 : 0));
    }

    @Override
    public final boolean openOptionsMenu() {
        return this.toolbarWrapper.toolbar.u();
    }

    @Override
    public final void enableHomeDisplay() {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // Clears bit 2, DISPLAY_SHOW_HOME, and then sets it, so the bit is always on afterwards;
        // for example, options 8 become 10.
        wrapper.setDisplayOptions((wrapper.displayOptions & (-3)) | 2);
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.displayOptions;
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean isVisible) {
        // An unchanged visibility returns early; with no registered listeners only the stored flag
        // changes.
        if (isVisible == this.menuVisible) {
            return;
        }
        this.menuVisible = isVisible;
        ArrayList listeners = this.menuListeners;
        if (listeners.size() <= 0) {
            return;
        }
        throw ErrorFactory.create(0, listeners);
    }

    public ToolbarActionBarImpl(MaterialToolbar toolbar, CharSequence charSequence, ToolbarWindowCallback callback) {
        MenuItemClickHandler clickHandler = new MenuItemClickHandler(8, this);
        // getClass makes a null toolbar fail here with NullPointerException, before any field is
        // assigned; the callback gets the same check below.
        toolbar.getClass();
        ToolbarWrapper wrapper = new ToolbarWrapper(toolbar, false);
        this.toolbarWrapper = wrapper;
        callback.getClass();
        this.windowCallback = callback;
        wrapper.windowCallback = callback;
        toolbar.setOnMenuItemClickListener(clickHandler);
        // The initial title follows the same rule as setWindowTitle and is ignored once the
        // wrapper reports a set title.
        if (!wrapper.titleSet) {
            wrapper.title = charSequence;
            if ((wrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(charSequence);
                if (wrapper.titleSet) {
                    ViewUtils.setPaneTitle(toolbar.getRootView(), charSequence);
                }
            }
        }
        this.menuCallback = new ActionBarMenuCallback(10, this);
    }

    // Installs the menu callbacks on the toolbar once, then returns its menu
    public final Menu ensureMenu() {
        boolean prepared = this.menuPrepared;
        ToolbarWrapper wrapper = this.toolbarWrapper;
        if (!prepared) {
            qa presenterCallback = new qa(5, this);
            ToolbarMenuCallback builderCallback = new ToolbarMenuCallback(10, this);
            Toolbar toolbar = wrapper.toolbar;
            toolbar.e0 = presenterCallback;
            toolbar.f0 = builderCallback;
            // The same two callbacks go to the toolbar and, when it already has one, to its
            // ActionMenuView.
            ActionMenuView actionMenuView = toolbar.o;
            if (actionMenuView != null) {
                actionMenuView.I = presenterCallback;
                actionMenuView.J = builderCallback;
            }
            this.menuPrepared = true;
        }
        return wrapper.toolbar.getMenu();
    }

    @Override
    public final void resetNavigationIcon() {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        wrapper.navIcon = null;
        // navIcon is cleared before the update, so the wrapper recomputes the icon without a
        // custom drawable.
        wrapper.updateNavigationIcon();
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean enable) {
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        androidx.lifecycle.y_2 refreshRunnable = this.refreshRunnable;
        // Removing before posting leaves at most one pending refresh, so three calls within one
        // frame lead to a single run.
        wrapper.toolbar.removeCallbacks(refreshRunnable);
        View view = wrapper.toolbar;
        WeakHashMap viewMap = ViewUtils.viewMap;
        view.postOnAnimation(refreshRunnable);
        return true;
    }

    @Override
    public final Context getThemedContext() {
        return this.toolbarWrapper.toolbar.getContext();
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDestroy() {
        // Cancels a pending menu refresh so it cannot run after destruction.
        this.toolbarWrapper.toolbar.removeCallbacks(this.refreshRunnable);
    }

    @Override
    public final void setWindowTitle(CharSequence charSequence) {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // Ignored once setTitle has set titleSet.
        if (!wrapper.titleSet) {
            Toolbar toolbar = wrapper.toolbar;
            wrapper.title = charSequence;
            if ((wrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(charSequence);
                if (wrapper.titleSet) {
                    ViewUtils.setPaneTitle(toolbar.getRootView(), charSequence);
                }
            }
        }
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP, so the menu opens on key release; both branches return
        // true.
        if (keyEvent.getAction() == 1) {
            openOptionsMenu();
            return true;
        }
        return true;
    }

    @Override
    public final boolean closeOptionsMenu() {
        // Returns true only when an ActionMenuView exists and its presenter's hideOverflow reports
        // true.
        ActionMenuView actionMenuView = this.toolbarWrapper.toolbar.o;
        if (actionMenuView != null) {
            OverflowPresenter presenter = actionMenuView.H;
            if (presenter != null && presenter.hideOverflow()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void hide() {
        // GONE also removes the toolbar from layout, not only from view.
        this.toolbarWrapper.toolbar.setVisibility(View.GONE);
    }
}
