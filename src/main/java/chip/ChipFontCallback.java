/*
 * Receives typeface loading results and either refreshes a chip or marks a StyledTextMeasurer
 * dirty, depending on kind. For a nonzero kind, a failure or an asynchronous load flags the
 * measurer and notifies its owner if the owner reference still yields a view. A synchronous load
 * changes nothing. Kind 0 handles only success.
 */
package chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.text.layout.StatefulView;
import app.text.layout.StyledTextMeasurer;

import billing.parcel.DatabaseProvider;

public final class ChipFontCallback extends DatabaseProvider {
    public final int kind;
    public final Object target;

    public ChipFontCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTypefaceFailed(int reason) {
        if (this.kind != 0) {
            StyledTextMeasurer styledTextMeasurer = (StyledTextMeasurer) target;
            styledTextMeasurer.dirty = true;
            StatefulView statefulView = (StatefulView) styledTextMeasurer.owner.get();
            if (statefulView != null) {
                statefulView.onStateChanged();
                return;
            }
            return;
        }
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface, boolean loadedSynchronously) {
        if (this.kind != 0) {
            if (!loadedSynchronously) {
                StyledTextMeasurer styledTextMeasurer = (StyledTextMeasurer) target;
                styledTextMeasurer.dirty = true;
                StatefulView statefulView = (StatefulView) styledTextMeasurer.owner.get();
                if (statefulView != null) {
                    statefulView.onStateChanged();
                    return;
                }
                return;
            }
            return;
        }
        Chip chip = (Chip) target;
        ChipShapeDrawable drawable = chip.s;
        // Re-sets the text, taken from the drawable when it draws the text itself, then requests
        // layout and a redraw so the new typeface's metrics take effect.
        chip.setText(drawable.drawsText ? drawable.text : chip.getText());
        chip.requestLayout();
        chip.invalidate();
    }
}
