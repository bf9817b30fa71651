// Stands in for androidx.viewpager.widget.ViewPager (mOnPageChangeListeners is private in the library).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Shows one page at a time; every page is made through the PagerAdapter when it is set. */
public class ViewPager extends FrameLayout {
    public List<OnPageChangeListener> mOnPageChangeListeners;
    private PagerAdapter adapter;
    private Object[] pages = new Object[0];
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * startUpdate and finishUpdate are never called around instantiateItem, unlike the library.
     */
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        pages = new Object[adapter.getCount()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = adapter.instantiateItem(this, i);
        }
        showCurrent();
    }

    // All pages are made at once, so the limit changes nothing.
    public void setOffscreenPageLimit(int limit) {
    }

    public void setCurrentItem(int item) {
        // Out-of-range items are ignored, unlike the library, which clamps them to the first or
        // last page.
        if (item < 0 || item >= pages.length || item == current) return;
        current = item;
        showCurrent();
        if (mOnPageChangeListeners == null) return;
        for (OnPageChangeListener listener : new ArrayList<>(mOnPageChangeListeners)) {
            listener.onPageSelected(item);
        }
    }

    private void showCurrent() {
        for (int c = 0; c < getChildCount(); c++) {
            View child = getChildAt(c);
            // A page's view can arrive while the adapter is still making the pages.
            boolean shown = current < pages.length && pages[current] != null && adapter.isViewFromObject(child, pages[current]);
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    // A fragment's view may arrive after the adapter is set; it is shown or hidden like the rest.
    @Override
    public void onViewAdded(View child) {
        showCurrent();
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
