/*
 * Holds the views, layout ids and state of an alert dialog built on a CompatAlertDialog and its
 * Window. The constructor reads layout resource ids and the showTitle flag from the theme's
 * alertDialog attributes. It also keeps a weak reference to the dialog in a ku1 holder and asks
 * the dialog's delegate to drop the window title. Two static helpers search a view tree for a text
 * editor and pick which of two views to keep.
 */
package appcompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.internal.ads.ku1;
import com.obriria.wifimasterpassword.R;

import java.lang.ref.WeakReference;

import res.Styleables;

public final class DialogController {
    public CharSequence message;
    public boolean handleDismiss = false;
    public final boolean showTitle;
    public TextView titleView;
    public TextView messageView;
    public View customPanel;
    public Drawable icon;
    public ImageView iconView;
    public final Context context;
    public AlertController$RecycleListView listView;
    public final Window window;
    public final CompatAlertDialog dialog;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public final ku1 weakDialog;
    public final int multiChoiceLayout;
    public final int listLayout;
    public NestedScrollView scrollView;
    public View contentView;
    public int checkedItem = -1;

    public final int singleChoiceLayout;
    public final int buttonPanelLayout;
    public ListAdapter adapter;
    public final com.google.android.material.datepicker.l handler = new com.google.android.material.datepicker.l(1, this);


    public DialogController(Context context, CompatAlertDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        ku1 weakRef = new ku1();
        weakRef.b = new WeakReference<>(dialog);
        this.weakDialog = weakRef;
        // Values come only from the alertDialogStyle theme attribute, with no XML attribute set; a
        // missing resource id falls back to 0 and showTitle falls back to true.
        TypedArray array = context.obtainStyledAttributes(null, Styleables.alertDialog, R.attr.alertDialogStyle, 0);
        this.buttonPanelLayout = array.getResourceId(0, 0);
        array.getResourceId(2, 0);
        this.listLayout = array.getResourceId(4, 0);
        array.getResourceId(5, 0);
        this.multiChoiceLayout = array.getResourceId(7, 0);
        this.singleChoiceLayout = array.getResourceId(3, 0);
        this.showTitle = array.getBoolean(6, true);
        array.getDimensionPixelSize(1, 0);
        // The TypedArray must be recycled after its last read, so no getter may be moved below
        // this line.
        array.recycle();
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog window shows no system title bar.
        dialog.getDelegate().requestWindowFeature(1);
    }

    /**
     * Checks the view itself, then recurses depth-first through ViewGroup children from last to
     * first, stopping at the first view whose onCheckIsTextEditor is true; a non-editor leaf gives
     * false.
     */
    public static boolean hasEditText(View v) {
        if (v.onCheckIsTextEditor()) {
            return true;
        }
        if (!(v instanceof ViewGroup)) {
            return false;
        }
        ViewGroup parent = (ViewGroup) v;
        int childCount = parent.getChildCount();
        while (childCount > 0) {
            childCount--;
            if (hasEditText(parent.getChildAt(childCount))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns newView when oldView is null, otherwise oldView, inflating it first if it is a
     * ViewStub. When oldView is kept, newView is detached from its parent. The result must be a
     * ViewGroup or the cast throws ClassCastException.
     */
    public static ViewGroup replaceView(View oldView, View newView) {
        if (oldView == null) {
            return (ViewGroup) (newView instanceof ViewStub ? ((ViewStub) newView).inflate() : newView);
        }
        if (newView != null && (newView.getParent() instanceof ViewGroup)) {
            ((ViewGroup) newView.getParent()).removeView(newView);
        }
        return (ViewGroup) (oldView instanceof ViewStub ? ((ViewStub) oldView).inflate() : oldView);
    }
}
