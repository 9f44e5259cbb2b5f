/*
 * Draws a round record button and turns touches into two callbacks: a pinch scales a zoom level
 * kept between 1 and the maximum set through setMaxZoomLevel and reports every change through
 * onZoom, while a finger lifted with no pinch in the same gesture reports onTap. The scaling flag
 * links the two. It is cleared on each ACTION_DOWN and set by the scale listener, so a gesture
 * that pinched never ends in a tap. setCurrentState picks the drawing: 1 shows a rounded recording
 * square, and any other value shows a filled circle.
 */
package com.renvolin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Record button: tap reports onTap, pinch reports onZoom (1..max zoom level); state 1 draws recording.
 */
public class RecordingButtonView extends View {

    public interface OnActionListener {
        void onZoom(float zoomLevel);

        void onTap();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleGestureDetector;
    private OnActionListener actionListener;
    private int currentState = 0;
    private float maxZoomLevel = 1f;
    private float zoomLevel = 1f;
    private boolean scaling = false;

    public RecordingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaling = true;
                // The level is multiplied rather than set, so pinch steps compound. For example,
                // zoom 2 with a step factor of 1.5 gives 3, which is cut to maxZoomLevel if that
                // is lower. With the default maximum of 1, the result stays 1.
                zoomLevel = Math.max(1f, Math.min(maxZoomLevel, zoomLevel * detector.getScaleFactor()));
                if (actionListener != null) {
                    actionListener.onZoom(zoomLevel);
                }
                return true;
            }
        });
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
        invalidate();
    }

    public void setMaxZoomLevel(float maxZoomLevel) {
        this.maxZoomLevel = maxZoomLevel;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so it can set scaling before ACTION_UP is checked
        // below.
        scaleGestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scaling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !scaling && actionListener != null) {
            actionListener.onTap();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 8);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius - radius / 16, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        if (currentState == 1) {
            float half = radius / 2.5f;
            canvas.drawRoundRect(cx - half, cy - half, cx + half, cy + half, half / 4, half / 4, paint);
        } else {
            canvas.drawCircle(cx, cy, radius * 0.75f, paint);
        }
    }
}
