// Stands in for Material's BaseTransientBottomBar (renamed app.snackbar.BaseSnackbar).
package app.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import com.google.android.material.snackbar.SnackbarManager;

/** A bar at the bottom of its parent; the manager shows it and takes it away after its duration. */
public abstract class BaseSnackbar<B extends BaseSnackbar<B>> {
    public final ViewGroup parent;
    private final SnackbarContentLayout content;
    public final FrameLayout view;
    // 0 = LENGTH_LONG, -1 = LENGTH_SHORT, -2 = LENGTH_INDEFINITE, otherwise milliseconds.
    public int duration;

    public final SnackbarContent managerCallback = new SnackbarContent() {
        @Override
        public void show() {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            int margin = (int) (8 * view.getResources().getDisplayMetrics().density);
            params.setMargins(margin, margin, margin, margin);
            // The background is the opposite of the message colour, so the text stays readable.
            int textColor = content.getMessageView().getCurrentTextColor();
            view.setBackgroundColor(Color.luminance(textColor) > 0.5f ? 0xFF323232 : 0xFFE0E0E0);
            // The bar appears at once, without the library's slide-in animation.
            parent.addView(view, params);
        }

        @Override
        public void dismiss(int event) {
            // The bar is removed at once, and event reaches no callback, unlike the library, which
            // animates the bar out before it reports the dismissal.
            parent.removeView(view);
            SnackbarManager.getInstance().onDismissed(this);
        }
    };

    protected BaseSnackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.addView(content);
        this.content = contentViewCallback;
    }

    public int getDuration() {
        return duration;
    }
}
