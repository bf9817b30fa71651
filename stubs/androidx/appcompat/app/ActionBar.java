// Stands in for androidx.appcompat.app.ActionBar.
package androidx.appcompat.app;

import android.content.Context;
import android.view.KeyEvent;

public abstract class ActionBar {
    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public abstract void setHomeButtonEnabled(boolean enable);

    public abstract void setTitle(CharSequence title);

    public abstract boolean collapseActionView();

    public abstract void setDisplayHomeAsUpEnabled(boolean value);

    public abstract boolean openOptionsMenu();

    public abstract void enableHomeDisplay();

    public abstract int getDisplayOptions();

    public abstract void dispatchMenuVisibilityChanged(boolean isVisible);

    public abstract void resetNavigationIcon();

    public abstract void setShowHideAnimationEnabled(boolean enable);

    public abstract boolean invalidateOptionsMenu();

    public abstract Context getThemedContext();

    public abstract void onAttach();

    public abstract void onDestroy();

    public abstract void setWindowTitle(CharSequence title);

    public abstract boolean onMenuKeyEvent(KeyEvent event);

    public abstract boolean closeOptionsMenu();

    public abstract void hide();
}
