// Stands in for com.google.android.material.tabs.TabLayout.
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

/** A row of clickable tabs with an indicator under the selected one; XML TabItems become tabs. */
public class TabLayout extends LinearLayout {
    public static final int GRAVITY_FILL = 0;

    public final ArrayList<Tab> tabs = new ArrayList<>();
    /**
     * This stub has no addOnTabSelectedListener or removeOnTabSelectedListener, which the
     * library's TabLayout has.
     */
    public final ArrayList selectedListeners = new ArrayList();
    private Tab selected;
    private ColorStateList textColors;
    private final Paint indicator = new Paint();

    /**
     * This stub extends LinearLayout, so tabs never scroll. The library's TabLayout is a
     * HorizontalScrollView.
     */
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        indicator.setColor(0xFFFFFFFF);
    }

    public static ColorStateList createColorStateList(int normal, int selected) {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selected, normal});
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof TabItem) {
            addTab(newTab().setText(((TabItem) child).text));
        } else {
            // This stub adds any other child normally. The library throws
            // IllegalArgumentException, since only TabItem children are allowed there.
            super.addView(child, index, params);
        }
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TextView(getContext());
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setAllCaps(true);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tab.view.setPadding(pad, pad, pad, pad);
        if (textColors != null) tab.view.setTextColor(textColors);
        tab.view.setOnClickListener(v -> tab.select());
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) tab.select();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        // An index out of range throws here. The library's getTabAt returns null for it.
        return tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.position : -1;
    }

    public void setTabGravity(int gravity) {
        // Tabs always share the width equally (GRAVITY_FILL).
    }

    public void setTabTextColors(ColorStateList colors) {
        textColors = colors;
        for (Tab tab : tabs) tab.view.setTextColor(colors);
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicator.setColor(color);
        invalidate();
    }

    // Selects the tab and calls the listeners: reselected, or unselected for the old tab and
    // selected for the new one.
    @SuppressWarnings("unchecked")
    public void selectTab(Tab tab) {
        Tab old = selected;
        ArrayList<OnTabSelectedListener> listeners = new ArrayList<>(selectedListeners);
        if (old == tab) {
            for (OnTabSelectedListener l : listeners) l.onTabReselected(tab);
            return;
        }
        selected = tab;
        for (Tab t : tabs) t.view.setSelected(t == tab);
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

    public static class Tab {
        public TabLayout parent;
        public int position = -1;
        TextView view;

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            // A tab with no parent reads as not selected here. The library throws
            // IllegalArgumentException for it.
            return parent != null && parent.getSelectedTabPosition() == position;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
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
            // This stub selects the current tab again, so listeners hear onTabReselected. The
            // library skips a position that is already selected.
            if (position < tabLayout.getTabCount()) tabLayout.getTabAt(position).select();
        }
    }
}
