/*
 * Feeds the home feed's ViewPager2 with one ViewPagerPlayVideoFragment per VideoModel, labelled
 * "Home" and wired to the caller's end and error listeners. Page ids are the identities of the
 * list entries, and containsItem checks them against the current static list. FragmentStateAdapter
 * therefore drops any fragment whose entry has left the list.
 */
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

    /**
     * Replaced on each construction; getItemId and containsItem read whatever list is stored here
     * when they are called.
     */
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

    /**
     * Each entry of data is its own page, so a reloaded feed gets new pages even where positions repeat.
     */
    @Override
    public long getItemId(int position) {
        // An identity hash does not depend on the model's fields, so a refetched copy of the same
        // video gets an id of its own.
        return System.identityHashCode(data.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan over the current list, so each call costs time in proportion to the feed
        // length.
        for (VideoModel videoModel : data) {
            if (System.identityHashCode(videoModel) == itemId) {
                return true;
            }
        }
        return false;
    }

    public interface OnVideoEndedListener {
        void onVideoEndedListener(boolean isEnded);
    }

    public interface OnVideoPlayerThrowErrorListener {
        void onVideoPlayerThrowErrorListener(boolean isError);
    }
}
