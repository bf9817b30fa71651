// Stands in for com.google.android.material.snackbar.SnackbarContentLayout.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obriria.wifimasterpassword.R;

/** The snackbar's row: the message (id snackbar_text) and the action button. */
public class SnackbarContentLayout extends LinearLayout {
    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub has no getActionView, and it looks up the message by ID on every call, unlike the
     * library.
     */
    public TextView getMessageView() {
        return findViewById(R.id.snackbar_text);
    }
}
