// Stands in for androidx.viewpager2.widget.ViewPager2 (q = its page callback list, b = the callbacks).
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Shows one page at a time; pages come from a RecyclerView adapter and are made when in range. */
public class ViewPager2 extends FrameLayout {
    public final Callbacks q = new Callbacks();
    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder[] pages = new RecyclerView.ViewHolder[0];
    private int current;
    private int offscreenLimit;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        removeAllViews();
        this.adapter = adapter;
        pages = new RecyclerView.ViewHolder[adapter == null ? 0 : adapter.getItemCount()];
        current = Math.max(0, Math.min(current, pages.length - 1));
        showPages();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Any value is taken here, and the default 0 makes only the current page, unlike the library,
     * which rejects 0 and by default leaves off-screen pages to the RecyclerView's cache.
     */
    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = limit;
        showPages();
    }

    // Before an adapter is set the item is kept and applied when the pages are made.
    public void setCurrentItem(int item) {
        if (adapter == null) {
            current = item;
            return;
        }
        item = Math.max(0, Math.min(item, pages.length - 1));
        if (item == current || pages.length == 0) return;
        current = item;
        showPages();
        for (Object callback : new ArrayList(q.b)) {
            ((OnPageChangeCallback) callback).onPageSelected(item);
        }
    }

    // Makes the pages within the offscreen limit (the holder's view is added before binding, so a
    // fragment can be attached into it) and shows only the current one.
    @SuppressWarnings("unchecked")
    private void showPages() {
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == null && Math.abs(i - current) <= offscreenLimit) {
                pages[i] = adapter.onCreateViewHolder(this, 0);
                addView(pages[i].itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                adapter.onBindViewHolder(pages[i], i);
            }
            if (pages[i] != null) pages[i].itemView.setVisibility(i == current ? VISIBLE : GONE);
        }
    }

    /** The list of registered page callbacks. */
    public static final class Callbacks {
        public final ArrayList b = new ArrayList();
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
