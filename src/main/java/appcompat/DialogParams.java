/*
 * Holds the mutable values that describe one dialog: content views, list data, listeners and a
 * checkedItem that starts at -1. The constructor takes its LayoutInflater from the themed
 * context's layout_inflater system service.
 */
package appcompat;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import menu.MenuHandler;

public final class DialogParams {
    public View customView;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener clickListener;

    public Drawable icon;
    public final LayoutInflater inflater;
    public int checkedItem = -1;
    public final ContextThemeWrapper context;
    public View headerView;
    public MenuHandler menuHandler;
    public CharSequence title;
    // When true, the dialog stays open after a list item is clicked
    public boolean keepOpenOnClick;

    public DialogParams(ContextThemeWrapper context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }
}
