// Stand-in for MaterialRangeBar's RangeBar (not served here): a bar of ticks one apart from tickStart to tickEnd with two draggable thumbs.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {

        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);

        void onTouchStarted(RangeBar rangeBar);

        void onTouchEnded(RangeBar rangeBar);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float tickStart;
    private float tickEnd = 5;
    private int leftIndex;
    private int rightIndex = tickCount() - 1;
    private boolean draggingLeft;
    private OnRangeBarChangeListener listener;

    /**
     * Layout XML attributes are not read here, unlike MaterialRangeBar, so ticks and colours come
     * only from the setters.
     */
    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        resetThumbs();
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        resetThumbs();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Ticks are always one apart, and a range of fewer than two ticks is accepted, where
     * MaterialRangeBar has a tick interval and throws.
     */
    private int tickCount() {
        return Math.max(1, (int) (tickEnd - tickStart) + 1);
    }

    private void resetThumbs() {
        leftIndex = 0;
        rightIndex = tickCount() - 1;
        invalidate();
    }

    private String pinValue(int index) {
        float value = index == tickCount() - 1 ? tickEnd : tickStart + index;
        return value == Math.ceil(value) ? String.valueOf((int) value) : String.valueOf(value);
    }

    private float xOf(int index) {
        return thumbRadius + (tickCount() == 1 ? 0 : index * (getWidth() - 2 * thumbRadius) / (tickCount() - 1));
    }

    private int indexAt(float x) {
        int index = tickCount() == 1 ? 0 : Math.round((x - thumbRadius) * (tickCount() - 1) / (getWidth() - 2 * thumbRadius));
        return Math.max(0, Math.min(tickCount() - 1, index));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(event.getX() - xOf(leftIndex)) < Math.abs(event.getX() - xOf(rightIndex))
                        || (leftIndex == rightIndex && event.getX() < xOf(leftIndex));
                if (listener != null) {
                    listener.onTouchStarted(this);
                }
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(event.getX());
                if (listener != null) {
                    listener.onTouchEnded(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        int index = indexAt(x);
        int left = draggingLeft ? Math.min(index, rightIndex) : leftIndex;
        int right = draggingLeft ? rightIndex : Math.max(index, leftIndex);
        if (left == leftIndex && right == rightIndex) {
            return;
        }
        leftIndex = left;
        rightIndex = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, pinValue(leftIndex), pinValue(rightIndex));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (4 * thumbRadius), heightMeasureSpec));
    }

    /**
     * Only the track, the range and two plain circles are drawn, without the tick marks and value
     * pins of MaterialRangeBar.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, paint);
        canvas.drawCircle(xOf(leftIndex), y, thumbRadius, paint);
        canvas.drawCircle(xOf(rightIndex), y, thumbRadius, paint);
    }
}
