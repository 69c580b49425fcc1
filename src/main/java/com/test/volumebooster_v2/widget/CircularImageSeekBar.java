/*
 * Both public setters and touches go through the private setProgress, which clamps to 0..max,
 * redraws and calls the listener on every call, even when the value is unchanged. setMax also
 * pulls progress down to the new max. onDraw paints the grey full ring, then the blue progress arc
 * over it.
 */
package com.test.volumebooster_v2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The player's round seek bar: a ring whose arc, drawn clockwise from the top, shows
 * {@code progress} out of {@code max}; touching or dragging along the ring moves the progress.
 */
public class CircularImageSeekBar extends View {

    /**
     * Told of every progress change; {@code fromUser} when it came from a touch.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(CircularImageSeekBar seekBar, int progress, boolean fromUser);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;
    private OnSeekBarChangeListener listener;

    public CircularImageSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Six density-independent pixels converted to screen pixels; both paints share this width
        // so the arc lies exactly over the track.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#D0D0D0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.parseColor("#2F6FD6"));
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = Math.max(max, 0);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private void setProgress(int value, boolean fromUser) {
        // Clamps into [0, max]: with max 100, a value of 130 becomes 100 and -5 becomes 0.
        progress = Math.min(Math.max(value, 0), max);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring's outer edge inside the view.
        float inset = trackPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        if (max > 0) {
            // Starts at -90 degrees (the top) and sweeps clockwise: progress 25 of 100 sweeps 90
            // degrees. The max > 0 check avoids dividing by zero.
            canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Up, cancel, a disabled bar and a zero max all fall through to View's default handling.
        if (!isEnabled() || max <= 0 || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE)) {
            return super.onTouchEvent(event);
        }
        // The angle of the touch, clockwise from the top, is the share of the track.
        double angle = Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY());
        // atan2 returns -pi..pi, so the left half comes out negative; adding 2pi maps it to
        // pi..2pi.
        if (angle < 0) {
            angle += 2 * Math.PI;
        }
        // A touch straight right of centre gives pi/2, a quarter turn, so with max 100 the
        // progress becomes 25.
        setProgress((int) Math.round(angle / (2 * Math.PI) * max), true);
        return true;
    }
}
