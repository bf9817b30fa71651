// Stands in for com.github.lzyzsd.circleprogress.ArcProgress (CircleProgress library).
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A 288-degree arc, filled in proportion to progress / max, with a text under it. */
public class ArcProgress extends View {
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int finishedColor = 0xFFFFFFFF;
    private int unfinishedColor = 0xFF484848;
    private String bottomText = "";
    private int max = 100;
    private int progress;

    /**
     * This stub never reads the XML arc_* attributes. The library takes colours, max, progress and
     * texts from them.
     */
    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(4 * density);
        arc.setStrokeCap(Paint.Cap.ROUND);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(10 * density);
    }

    public void setFinishedStrokeColor(int color) {
        finishedColor = color;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        unfinishedColor = color;
        invalidate();
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    public void setBottomTextSize(float size) {
        text.setTextSize(size);
        invalidate();
    }

    public void setMax(int max) {
        if (max > 0) this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.min(progress, max);
        invalidate();
    }

    /**
     * This stub draws only the two arcs and the bottom text. The library's ArcProgress also draws
     * the progress number and its suffix in the middle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float half = arc.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        arc.setColor(unfinishedColor);
        canvas.drawArc(bounds, 126, 288, false, arc);
        arc.setColor(finishedColor);
        canvas.drawArc(bounds, 126, 288f * progress / max, false, arc);
        text.setColor(finishedColor);
        canvas.drawText(bottomText, getWidth() / 2f, getHeight() - text.descent(), text);
    }
}
