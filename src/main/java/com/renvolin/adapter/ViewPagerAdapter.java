/*
 * Builds one ViewPagerPlayVideoFragment per VideoModel in a ViewPager2 and tags each page with its
 * position and the calling screen's name. The list lives in a static field, so each new adapter
 * replaces the list that every reader of ViewPagerAdapter.data sees.
 */
package com.renvolin.adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvolin.fragment.ViewPagerPlayVideoFragment;
import com.renvolin.model.VideoModel;

import java.util.List;

/**
 * Pages of the full-screen video pager. data is static: the video pages update the shown list through it.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    /**
     * Reassigned by each constructor call; the adapter keeps no list of its own.
     */
    public static List<VideoModel> data;
    private final String fromScreen;

    public ViewPagerAdapter(FragmentActivity fragmentActivity, List<VideoModel> videoModels, String fromScreen) {
        super(fragmentActivity);
        data = videoModels;
        this.fromScreen = fromScreen;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // End and error events are only logged here, with the page position or the error flag.
        return ViewPagerPlayVideoFragment.newInstance(data.get(position), position, fromScreen,
                isEnded -> Log.e("ViewPagerAdapter", "video ended: " + position),
                isError -> Log.e("ViewPagerAdapter", "video player error: " + isError));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
