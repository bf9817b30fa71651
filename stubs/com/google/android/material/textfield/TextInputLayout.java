// Stands in for com.google.android.material.textfield.TextInputLayout.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Holds its XML children; the EditText child is put in a row with an end icon (android:drawableEnd,
 * or a framework icon) that shows once it has a click listener. An AutoCompleteTextView child opens
 * its dropdown when clicked (Material's exposed dropdown).
 */
public class TextInputLayout extends LinearLayout {
    private final ImageView endIcon;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:drawableEnd for the icon, whereas Material's TextInputLayout takes its end
        // icon from app:endIconDrawable.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.drawableEnd});
        Drawable icon = array.getDrawable(0);
        array.recycle();
        endIcon = new ImageView(context);
        if (icon != null) endIcon.setImageDrawable(icon);
        else endIcon.setImageResource(android.R.drawable.ic_menu_edit);
        endIcon.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!(child instanceof EditText)) continue;
            if (child instanceof AutoCompleteTextView) {
                child.setOnClickListener(v -> ((AutoCompleteTextView) v).showDropDown());
            }
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            removeViewAt(i);
            row.addView(child, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            row.addView(endIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(row, i, params);
            // Only one EditText is wrapped and any other stays where it was, whereas Material
            // throws when a second EditText is added.
            return;
        }
    }

    public void setEndIconOnClickListener(OnClickListener listener) {
        endIcon.setOnClickListener(listener);
        // Any listener shows the icon here, whereas in Material the visibility follows the end
        // icon mode, not the listener.
        endIcon.setVisibility(listener != null ? VISIBLE : GONE);
    }
}
