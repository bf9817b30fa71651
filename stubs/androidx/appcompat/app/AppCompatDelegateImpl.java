// Stands in for androidx.appcompat.app.AppCompatDelegateImpl.
package androidx.appcompat.app;

import android.app.Activity;

import appcompat.ToolbarWindowCallback;

/** The activity's action-bar delegate: its host, window callback, installed bar and title. */
public final class AppCompatDelegateImpl {
    public final Object mHost;
    public final ToolbarWindowCallback mAppCompatWindowCallback;
    public ActionBar mActionBar;
    public Object mMenuInflater;
    public CharSequence mTitle;

    public AppCompatDelegateImpl(Activity activity) {
        mHost = activity;
        mAppCompatWindowCallback = new ToolbarWindowCallback(activity);
        mTitle = activity.getTitle();
    }

    // The framework window is the decor here, so there is nothing to build.
    public void ensureSubDecor() {
    }

    // The installed bar fills its menu again.
    public void invalidateOptionsMenu() {
        if (mActionBar != null) mActionBar.invalidateOptionsMenu();
    }
}
