package com.renvolin.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvolin.fragment.ViewPagerPlayVideoFragment;
import com.renvolin.model.VideoModel;

import java.util.List;

/**
 * Pages of the home feed. data is static: the video pages update the shown list through it.
 */
public class ViewPagerAdapterForHomeScreen extends FragmentStateAdapter {

    public static List<VideoModel> data;
    private final OnVideoEndedListener onVideoEndedListener;
    private final OnVideoPlayerThrowErrorListener onVideoPlayerThrowErrorListener;

    public ViewPagerAdapterForHomeScreen(Fragment fragment, List<VideoModel> videoModels,
                                         OnVideoEndedListener onVideoEndedListener,
                                         OnVideoPlayerThrowErrorListener onVideoPlayerThrowErrorListener) {
        super(fragment);
        data = videoModels;
        this.onVideoEndedListener = onVideoEndedListener;
        this.onVideoPlayerThrowErrorListener = onVideoPlayerThrowErrorListener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return ViewPagerPlayVideoFragment.newInstance(data.get(position), position, "Home", onVideoEndedListener, onVideoPlayerThrowErrorListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnVideoEndedListener {
        void onVideoEndedListener(boolean isEnded);
    }

    public interface OnVideoPlayerThrowErrorListener {
        void onVideoPlayerThrowErrorListener(boolean isError);
    }
}
