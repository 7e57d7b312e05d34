/*
 * Shared base for a horizontal progress bar with rounded ends. setup reads the default radius and
 * colours, lets the subclass read its attributes, inflates the subclass layout and finds the track
 * and bar views. Each change of size, max or progress calls drawAll, which repaints the track and
 * passes the current values to the subclass's applyCornerStyle to size and round the bar. The
 * subclass layout must contain layout_background and layout_progress, or drawAll has no views to
 * draw on.
 */
package com.vellaria.speed.booster.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.phone.fast.boost.zclean.R;

/**
 * A horizontal progress bar with rounded ends: a rounded track (layout_background) holding the
 * bar (layout_progress), whose width and corners the subclass sets in applyCornerStyle.
 */
public abstract class BaseRoundCornerProgressBar extends LinearLayout {

    private LinearLayout layoutBackground;
    private LinearLayout layoutProgress;

    private int radius;
    private int totalWidth;

    private float max = 100;
    private float progress = 0;

    private int backgroundColor;
    private int progressColor;

    public BaseRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public BaseRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        radius = getResources().getDimensionPixelSize(R.dimen.round_corner_progress_radius);
        backgroundColor = ContextCompat.getColor(context, R.color.round_corner_progress_background);
        progressColor = ContextCompat.getColor(context, R.color.round_corner_progress_color);
        initAttributes(context, attrs);

        // Any children declared in XML are dropped, so the inflated layout is the bar's only
        // content.
        removeAllViews();
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        layoutBackground = findViewById(R.id.layout_background);
        layoutProgress = findViewById(R.id.layout_progress);
        // setupViews is called only after inflation and both view lookups are done.
        setupViews();
    }

    protected abstract void initAttributes(Context context, AttributeSet attrs);

    public abstract int getLayoutId();

    protected abstract void setupViews();

    protected abstract void onReset();

    protected abstract void applyCornerStyle(LinearLayout layoutProgress, float max, float progress,
                                             float totalWidth, int radius, int padding, int progressColor,
                                             boolean isBackground);

    protected GradientDrawable createGradientDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        return drawable;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // totalWidth stays 0 until the first layout, so a setProgress before then draws the bar
        // against a width of 0 until this redraw.
        totalWidth = w;
        // The width is known only now; the bar is sized again after this layout pass.
        post(this::drawAll);
    }

    private void drawAll() {
        // A new drawable is built on each draw, so the track always gets the current colour and
        // corner radius.
        GradientDrawable backgroundDrawable = createGradientDrawable(backgroundColor);
        backgroundDrawable.setCornerRadius(radius);
        layoutBackground.setBackground(backgroundDrawable);
        // Here padding is always 0 and isBackground is false; only the bar, not the track, goes
        // through the subclass.
        applyCornerStyle(layoutProgress, max, progress, totalWidth, radius, 0, progressColor, false);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        // A max of 0 or less is ignored, but progress is still clamped and the bar redrawn; for
        // example, max 50 with progress 80 leaves progress at 50.
        if (max > 0) {
            this.max = max;
        }
        if (progress > this.max) {
            progress = this.max;
        }
        drawAll();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * The value is kept between 0 and max.
     */
    public void setProgress(float progress) {
        // For example, with max 100, an input of -5 gives 0 and an input of 130 gives 100.
        this.progress = Math.max(0, Math.min(progress, max));
        drawAll();
    }
}
