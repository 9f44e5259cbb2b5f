// Stand-in for idv.luchafang VideoTrimmer's VideoTrimmerView (not served here): a plain View holding the trim settings.
package idv.luchafang.videotrimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class VideoTrimmerView extends View {

    public interface OnSelectedRangeChangedListener {

        void onSelectRangeStart();

        void onSelectRange(long startMillis, long endMillis);

        void onSelectRangeEnd(long startMillis, long endMillis);
    }

    private File video;
    private long maxDuration;
    private long minDuration;
    private int frameCountInWindow;
    private float extraDragSpace;
    private OnSelectedRangeChangedListener listener;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    public void show() {
        setVisibility(VISIBLE);
    }
}
