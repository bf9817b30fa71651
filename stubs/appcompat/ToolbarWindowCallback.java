// Stands in for androidx AppCompatDelegateImpl.AppCompatWindowCallback (renamed appcompat.ToolbarWindowCallback).
package appcompat;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import handlers.ActionBarMenuCallback;

/** Passes every window call on to the activity. */
public final class ToolbarWindowCallback implements Window.Callback {
    public final Window.Callback wrapped;
    public ActionBarMenuCallback actionBarCallback;

    public ToolbarWindowCallback(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Key events go straight to the wrapped callback here, unlike the library's window callback,
     * which first offers them to the AppCompat delegate.
     */
    @Override public boolean dispatchKeyEvent(KeyEvent e) { return wrapped.dispatchKeyEvent(e); }
    @Override public boolean dispatchKeyShortcutEvent(KeyEvent e) { return wrapped.dispatchKeyShortcutEvent(e); }
    @Override public boolean dispatchTouchEvent(MotionEvent e) { return wrapped.dispatchTouchEvent(e); }
    @Override public boolean dispatchTrackballEvent(MotionEvent e) { return wrapped.dispatchTrackballEvent(e); }
    @Override public boolean dispatchGenericMotionEvent(MotionEvent e) { return wrapped.dispatchGenericMotionEvent(e); }
    @Override public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent e) { return wrapped.dispatchPopulateAccessibilityEvent(e); }
    @Override public View onCreatePanelView(int featureId) { return wrapped.onCreatePanelView(featureId); }
    @Override public boolean onCreatePanelMenu(int featureId, Menu menu) { return wrapped.onCreatePanelMenu(featureId, menu); }
    @Override public boolean onPreparePanel(int featureId, View view, Menu menu) { return wrapped.onPreparePanel(featureId, view, menu); }
    @Override public boolean onMenuOpened(int featureId, Menu menu) { return wrapped.onMenuOpened(featureId, menu); }
    @Override public boolean onMenuItemSelected(int featureId, MenuItem item) { return wrapped.onMenuItemSelected(featureId, item); }
    @Override public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) { wrapped.onWindowAttributesChanged(attrs); }
    /**
     * Passed on here, unlike the library's callback, which drops onContentChanged.
     */
    @Override public void onContentChanged() { wrapped.onContentChanged(); }
    @Override public void onWindowFocusChanged(boolean hasFocus) { wrapped.onWindowFocusChanged(hasFocus); }
    @Override public void onAttachedToWindow() { wrapped.onAttachedToWindow(); }
    @Override public void onDetachedFromWindow() { wrapped.onDetachedFromWindow(); }
    @Override public void onPanelClosed(int featureId, Menu menu) { wrapped.onPanelClosed(featureId, menu); }
    @Override public boolean onSearchRequested() { return wrapped.onSearchRequested(); }
    @Override public boolean onSearchRequested(SearchEvent e) { return wrapped.onSearchRequested(e); }
    /**
     * No support action mode is started here, unlike the library's callback, which starts one when
     * the window allows it.
     */
    @Override public ActionMode onWindowStartingActionMode(ActionMode.Callback cb) { return wrapped.onWindowStartingActionMode(cb); }
    @Override public ActionMode onWindowStartingActionMode(ActionMode.Callback cb, int type) { return wrapped.onWindowStartingActionMode(cb, type); }
    @Override public void onActionModeStarted(ActionMode mode) { wrapped.onActionModeStarted(mode); }
    @Override public void onActionModeFinished(ActionMode mode) { wrapped.onActionModeFinished(mode); }
}
