// Stands in for com.google.android.material.tabs.TabItem.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/** A tab written in XML; its TabLayout turns it into a tab with its android:text. */
public class TabItem extends View {
    public final CharSequence text;

    /**
     * This stub reads only android:text. The library's TabItem also takes android:icon and
     * android:layout.
     */
    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        text = array.getText(0);
        array.recycle();
    }
}
