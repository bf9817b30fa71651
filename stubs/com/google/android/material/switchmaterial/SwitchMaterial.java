// Stands in for com.google.android.material.switchmaterial.SwitchMaterial.
package com.google.android.material.switchmaterial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchMaterial extends Switch {
    /**
     * This stub applies no Material theme colours to the thumb or track, unlike SwitchMaterial.
     */
    public SwitchMaterial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
