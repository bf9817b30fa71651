// Stands in for androidx.recyclerview.widget.RecyclerView (with Adapter, ViewHolder, LayoutManager, ItemAnimator).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/** A scrolling list that creates one holder per adapter item and shows every item view. */
public class RecyclerView extends ScrollView {
    public static final int VERTICAL = 1;

    private final LinearLayout items;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        items.setOrientation(layoutManager.orientation);
    }

    public void setItemAnimator(ItemAnimator animator) {
        // Items change without animation here.
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.owner = null;
        this.adapter = adapter;
        if (adapter != null) adapter.owner = this;
        bindAll();
    }

    // Drops the old item views and binds every item of the adapter again.
    @SuppressWarnings("unchecked")
    void bindAll() {
        items.removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // viewType is always 0 and every item gets a new holder, unlike the library, which
            // asks getItemViewType and reuses holders for the visible items only.
            ViewHolder holder = adapter.onCreateViewHolder(items, 0);
            items.addView(holder.itemView);
            adapter.onBindViewHolder(holder, i);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            // Rebinds at once, unlike the library, which waits for the next layout pass.
            if (owner != null) owner.bindAll();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        int orientation = VERTICAL;
    }

    public abstract static class ItemAnimator {
    }
}
