// Stand-in for idv.luchafang VideoTrimmer's VideoTrimmerView (not served here): a window over the video's first maxDuration ms with two handles that select a range.
package idv.luchafang.videotrimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;

public class VideoTrimmerView extends View {

    public interface OnSelectedRangeChangedListener {

        void onSelectRangeStart();

        void onSelectRange(long startMillis, long endMillis);

        void onSelectRangeEnd(long startMillis, long endMillis);
    }

    private final Paint paint = new Paint();
    private final float handleWidth;
    private File video;
    private long maxDuration;
    private long minDuration;
    private int frameCountInWindow;
    private float extraDragSpace;
    private long windowMillis;
    private long startMillis;
    private long endMillis;
    private int dragging;
    private OnSelectedRangeChangedListener listener;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleWidth = 12 * context.getResources().getDisplayMetrics().density;
    }

    public VideoTrimmerView setVideo(File video) {
        this.video = video;
        return this;
    }

    public VideoTrimmerView setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }

    public VideoTrimmerView setMinDuration(long minDuration) {
        this.minDuration = minDuration;
        return this;
    }

    public VideoTrimmerView setFrameCountInWindow(int frameCountInWindow) {
        this.frameCountInWindow = frameCountInWindow;
        return this;
    }

    public VideoTrimmerView setExtraDragSpace(float extraDragSpace) {
        this.extraDragSpace = extraDragSpace;
        return this;
    }

    public VideoTrimmerView setOnSelectedRangeChangedListener(OnSelectedRangeChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The window here is pinned to the video's first min(duration, maxDuration) ms and never
     * scrolls, unlike the library's view, which scrolls a strip of frame thumbnails across the
     * whole video.
     */
    public void show() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(video.getAbsolutePath());
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
        windowMillis = Math.min(duration == null ? 0 : Long.parseLong(duration), maxDuration);
        startMillis = 0;
        endMillis = windowMillis;
        setVisibility(VISIBLE);
        invalidate();
    }

    private float xOf(long millis) {
        return handleWidth + (windowMillis == 0 ? 0 : millis * (getWidth() - 2 * handleWidth) / windowMillis);
    }

    private long millisAt(float x) {
        float width = getWidth() - 2 * handleWidth;
        return width <= 0 ? 0 : Math.max(0, Math.min(windowMillis, (long) ((x - handleWidth) * windowMillis / width)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float reach = handleWidth + extraDragSpace;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toStart = Math.abs(event.getX() - (xOf(startMillis) - handleWidth / 2));
                float toEnd = Math.abs(event.getX() - (xOf(endMillis) + handleWidth / 2));
                dragging = Math.min(toStart, toEnd) > reach ? 0 : toStart <= toEnd ? 1 : 2;
                if (dragging != 0 && listener != null) {
                    listener.onSelectRangeStart();
                }
                return dragging != 0;
            case MotionEvent.ACTION_MOVE:
                moveHandle(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveHandle(event.getX());
                dragging = 0;
                if (listener != null) {
                    listener.onSelectRangeEnd(startMillis, endMillis);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveHandle(float x) {
        long millis = millisAt(dragging == 1 ? x + handleWidth / 2 : x - handleWidth / 2);
        if (dragging == 1) {
            startMillis = Math.max(0, Math.min(millis, endMillis - minDuration));
        } else if (dragging == 2) {
            endMillis = Math.min(windowMillis, Math.max(millis, startMillis + minDuration));
        } else {
            return;
        }
        invalidate();
        if (listener != null) {
            listener.onSelectRange(startMillis, endMillis);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // frameCountInWindow only sizes the height here, since no frames are shown.
        int frameWidth = (int) ((width - 2 * handleWidth) / Math.max(1, frameCountInWindow));
        setMeasuredDimension(width, resolveSize(Math.max(frameWidth, (int) (4 * handleWidth)), heightMeasureSpec));
    }

    /**
     * Draws a plain grey bar with white handles and edges, while the library draws video frame
     * thumbnails under its handles.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(handleWidth, 0, getWidth() - handleWidth, getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(xOf(startMillis) - handleWidth, 0, xOf(startMillis), getHeight(), paint);
        canvas.drawRect(xOf(endMillis), 0, xOf(endMillis) + handleWidth, getHeight(), paint);
        canvas.drawRect(xOf(startMillis), 0, xOf(endMillis), handleWidth / 4, paint);
        canvas.drawRect(xOf(startMillis), getHeight() - handleWidth / 4, xOf(endMillis), getHeight(), paint);
    }
}
