// Stands in for com.google.android.material.tabs.TabLayout (p = tabs, d0 = selectedListeners, e = createColorStateList).
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import u6.f_2;

/** A row of clickable tabs with an indicator under the selected one; XML TabItems become tabs. */
public class TabLayout extends LinearLayout {
    public static final int GRAVITY_FILL = 0;

    public final ArrayList<Tab> p = new ArrayList<>();
    public final ArrayList<Tab> tabs = p;
    public final ArrayList d0 = new ArrayList();
    public final ArrayList selectedListeners = d0;
    private f_2 selected;
    private ColorStateList textColors;
    private final Paint indicator = new Paint();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        indicator.setColor(0xFFFFFFFF);
    }

    public static ColorStateList e(int normal, int selected) {
        return createColorStateList(normal, selected);
    }

    public static ColorStateList createColorStateList(int normal, int selected) {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selected, normal});
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof TabItem) {
            addTab(newTab().setText(((TabItem) child).text));
        } else {
            super.addView(child, index, params);
        }
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.f = this;
        tab.view = new TextView(getContext());
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setAllCaps(true);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tab.view.setPadding(pad, pad, pad, pad);
        if (textColors != null) tab.view.setTextColor(textColors);
        tab.view.setOnClickListener(v -> tab.a());
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, p.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.d = tab.position = p.size();
        p.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) tab.a();
    }

    public int getTabCount() {
        return p.size();
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.d : -1;
    }

    public void setTabGravity(int gravity) {
        // Tabs always share the width equally (GRAVITY_FILL).
    }

    public void setTabTextColors(ColorStateList colors) {
        textColors = colors;
        for (Tab tab : p) tab.view.setTextColor(colors);
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicator.setColor(color);
        invalidate();
    }

    // Selects the tab and calls the listeners: reselected, or unselected for the old tab and
    // selected for the new one.
    @SuppressWarnings("unchecked")
    public void selectTab(f_2 tab) {
        f_2 old = selected;
        ArrayList<OnTabSelectedListener> listeners = new ArrayList<>(d0);
        if (old == tab) {
            for (OnTabSelectedListener l : listeners) l.onTabReselected(tab);
            return;
        }
        selected = tab;
        for (Tab t : p) t.view.setSelected(t == tab);
        invalidate();
        if (old != null) {
            for (OnTabSelectedListener l : listeners) l.onTabUnselected(old);
        }
        for (OnTabSelectedListener l : listeners) l.onTabSelected(tab);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected != null) {
            float h = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(selected.view.getLeft(), getHeight() - h, selected.view.getRight(), getHeight(), indicator);
        }
    }

    public static class Tab extends f_2 {
        public int position = -1;

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public boolean isSelected() {
            return f != null && f.getSelectedTabPosition() == d;
        }

        public void select() {
            a();
        }
    }

    // The current code's listeners take the renamed tab (u6.f_2), the older code's take Tab; a
    // listener implements one set and the other passes its calls on.
    public interface OnTabSelectedListener {
        default void onTabSelected(f_2 tab) {
            onTabSelected((Tab) tab);
        }

        default void onTabUnselected(f_2 tab) {
            onTabUnselected((Tab) tab);
        }

        default void onTabReselected(f_2 tab) {
            onTabReselected((Tab) tab);
        }

        default void onTabSelected(Tab tab) {
        }

        default void onTabUnselected(Tab tab) {
        }

        default void onTabReselected(Tab tab) {
        }
    }

    /** Selects the tab of the page the pager moved to. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            if (position < tabLayout.getTabCount()) tabLayout.p.get(position).select();
        }
    }
}
