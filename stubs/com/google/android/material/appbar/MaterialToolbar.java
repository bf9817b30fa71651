// Stands in for com.google.android.material.appbar.MaterialToolbar.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class MaterialToolbar extends Toolbar {
    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Back only collapses an expanded action view in the library; the framework Toolbar has none
    // registered here, so Back stays with the activity.
    public void setBackInvokedCallbackEnabled(boolean enabled) {
    }
}
