/*
 * Measures a string's width and ascent with a TextPaint set up from a TextStyle, and holds a weak
 * link to the StatefulView that uses it. applyStyle configures the paint in a measure pass and a
 * draw pass, then marks the cached metrics dirty; updateTextMetrics recomputes them and clears the
 * flag, so callers re-measure after a style change.
 */
package app.text.layout;

import android.content.Context;
import android.text.TextPaint;

import chip.ChipFontCallback;

import textstyle.TextStyle;

import java.lang.ref.WeakReference;

public final class StyledTextMeasurer {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint paint = new TextPaint(1);
    public final ChipFontCallback animator = new ChipFontCallback(1, this);
    public float textAscent, textWidth;
    /**
     * Starts true so the first measurement is always needed.
     */
    public boolean dirty = true;
    public TextStyle textStyle;
    public WeakReference<StatefulView> owner = new WeakReference(null);

    public StyledTextMeasurer(StatefulView view) {
        this.owner = new WeakReference(view);
    }

    public final void updateTextMetrics(String text) {
        TextPaint p = this.paint;
        this.textWidth = text == null ? 0.0f : p.measureText(text, 0, text.length());
        // Font ascent is negative above the baseline, so abs turns, for example, -28.0 into 28.0;
        // null text gives zero for both values.
        this.textAscent = text != null ? Math.abs((float) p.getFontMetrics().ascent) : 0.0f;
        this.dirty = false;
    }

    public final void applyStyle(TextStyle style, Context context) {
        // Reference comparison: reapplying the same style does nothing, and a null style clears it
        // without touching the paint or the dirty flag but still notifies the owner.
        if ((style != this.textStyle)) {
            this.textStyle = style;
            if ((style != null)) {
                TextPaint p = this.paint;
                ChipFontCallback animator = this.animator;
                style.applyMeasureState(context, p, animator);
                StatefulView owner = (StatefulView) this.owner.get();
                if ((owner != null)) {
                    // The owner's drawable state is copied into the paint between the two style
                    // passes, so the draw pass sees it.
                    p.drawableState = owner.getState();
                }
                style.applyDrawState(context, p, animator);
                this.dirty = true;
            }

            StatefulView owner = (StatefulView) this.owner.get();
            if ((owner != null)) {
                owner.onTextChanged();
                owner.onStateChange(owner.getState());
            }
        }
    }
}
