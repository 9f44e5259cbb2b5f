/*
 * A GLSurfaceView that passes each finished touch (ACTION_UP) to the registered TouchListener
 * along with the view's current width and height, so the listener can relate the touch point to
 * the view size. Other events are consumed without a report.
 */
package com.renvolin.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

/**
 * GL view for the camera preview that reports taps, with its size, to a TouchListener.
 */
public class SampleCameraGLView extends GLSurfaceView {

    public interface TouchListener {
        void onTouch(MotionEvent event, int width, int height);
    }

    private TouchListener touchListener;

    public SampleCameraGLView(Context context) {
        super(context);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && touchListener != null) {
            touchListener.onTouch(event, getWidth(), getHeight());
        }
        return true;
    }
}
