/*
 * Stand-in for dinuscxj's CircleProgressBar (com.dinuscxj:circleprogressbar, not served by any
 * registry), with the members this app calls: a ProgressBar drawn as a ring with the percentage
 * in its centre, unless the formatter is set to null.
 */
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {

    /** Turns the progress into the text drawn in the centre. */
    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ProgressFormatter progressFormatter = (progress, max) -> (int) (100f * progress / Math.max(1, max)) + "%";

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes go only to ProgressBar; ring width, colours and text size are fixed here,
        // unlike the library, which reads them from XML attributes.
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(12f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36f);
    }

    public void setProgressFormatter(ProgressFormatter formatter) {
        progressFormatter = formatter;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ringPaint.setColor(Color.DKGRAY);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.GREEN);
        canvas.drawArc(bounds, -90, 360f * getProgress() / Math.max(1, getMax()), false, ringPaint);
        if (progressFormatter != null) {
            canvas.drawText(progressFormatter.format(getProgress(), getMax()).toString(),
                    getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }
}
