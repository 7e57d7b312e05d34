/*
 * Stand-in for the Lock9View pattern view (com.takwolf.android:lock9view, not served by any
 * registry), written from this app's callers: a 3x3 grid of nodes numbered 1-9; dragging over
 * them builds the pattern, which is reported as the string of node numbers when the finger lifts.
 */
package com.takwolf.android.lock9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Lock9View extends View {

    /** Receives the finished pattern as the sequence of node numbers ("1".."9"). */
    public interface CallBack {
        void onFinish(String password);
    }

    private static final int ERROR_COLOR = Color.RED;

    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> selected = new ArrayList<>();
    private Drawable nodeOnDrawable;
    private Drawable nodeOffDrawable;
    private int lineColor = Color.WHITE;
    private boolean vibrate;
    private boolean error;
    private CallBack callBack;
    private float touchX = -1;
    private float touchY = -1;

    public Lock9View(Context context) {
        this(context, null);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(8f);
        nodePaint.setStyle(Paint.Style.FILL);
    }

    /** Sets the drawables of a selected and an unselected node; null keeps plain circles. */
    public void init(Drawable nodeOn, Drawable nodeOff) {
        nodeOnDrawable = nodeOn;
        nodeOffDrawable = nodeOff;
        invalidate();
    }

    /** Clears the drawn pattern; with error the next pattern is drawn in the error colour until reset again. */
    public void reset(boolean error) {
        this.error = error;
        selected.clear();
        touchX = touchY = -1;
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setVibrateState(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private float cellWidth() {
        return getWidth() / 3f;
    }

    private float cellHeight() {
        return getHeight() / 3f;
    }

    private float centerX(int node) {
        return ((node - 1) % 3 + 0.5f) * cellWidth();
    }

    private float centerY(int node) {
        return ((node - 1) / 3 + 0.5f) * cellHeight();
    }

    /** The node under (x, y), or 0 when the point lies outside every node's circle. */
    private int nodeAt(float x, float y) {
        float radius = Math.min(cellWidth(), cellHeight()) / 3f;
        for (int node = 1; node <= 9; node++) {
            float dx = x - centerX(node);
            float dy = y - centerY(node);
            if (dx * dx + dy * dy <= radius * radius) {
                return node;
            }
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset(false);
                // fall through
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                int node = nodeAt(touchX, touchY);
                if (node != 0 && !selected.contains(node)) {
                    selected.add(node);
                    if (vibrate) {
                        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                touchX = touchY = -1;
                invalidate();
                if (!selected.isEmpty() && callBack != null) {
                    StringBuilder password = new StringBuilder();
                    for (int n : selected) {
                        password.append(n);
                    }
                    callBack.onFinish(password.toString());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                reset(false);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(cellWidth(), cellHeight()) / 4f;
        int color = error ? ERROR_COLOR : lineColor;
        linePaint.setColor(color);
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)),
                    centerX(selected.get(i)), centerY(selected.get(i)), linePaint);
        }
        if (!selected.isEmpty() && touchX >= 0) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
        for (int node = 1; node <= 9; node++) {
            boolean on = selected.contains(node);
            Drawable drawable = on ? nodeOnDrawable : nodeOffDrawable;
            int cx = (int) centerX(node);
            int cy = (int) centerY(node);
            if (drawable != null) {
                int r = (int) radius;
                drawable.setBounds(cx - r, cy - r, cx + r, cy + r);
                drawable.draw(canvas);
            } else {
                nodePaint.setColor(on ? color : Color.LTGRAY);
                canvas.drawCircle(cx, cy, on ? radius : radius / 2f, nodePaint);
            }
        }
    }
}
