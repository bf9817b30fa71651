// Stands in for androidx.recyclerview.widget.LinearLayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays the items of a RecyclerView out in one row or column. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    // reverseLayout is always false at the callers.
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Unlike the library, reverseLayout true changes nothing here.
        this(orientation);
    }
}
