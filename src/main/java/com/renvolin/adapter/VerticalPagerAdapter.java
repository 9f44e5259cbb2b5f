/*
 * Pages through a list of videos, creating a ViewPagerPlayVideoFragment for each position from the
 * video, its index and a "fromScreen" label. The fields are static, so every instance shares them,
 * and the list from the most recent constructor call is used by all instances.
 */
package com.renvolin.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvolin.fragment.ViewPagerPlayVideoFragment;
import com.renvolin.model.VideoModel;

import java.util.List;

public class VerticalPagerAdapter extends FragmentPagerAdapter {

    static List<VideoModel> data;
    static ViewPagerAdapterForHomeScreen.OnVideoEndedListener onVideoEndedListener;
    static ViewPagerAdapterForHomeScreen.OnVideoPlayerThrowErrorListener onVideoPlayerThrowErrorListener;

    public VerticalPagerAdapter(FragmentManager fm, List<VideoModel> videoModels) {
        super(fm);
        // Overwrites the shared static list, so any older instance then reports the new list's
        // size and items.
        data = videoModels;
    }

    @Override
    public Fragment getItem(int position) {
        // Both listeners handed to the fragment have empty bodies, so video-end and player-error
        // callbacks do nothing here.
        return ViewPagerPlayVideoFragment.newInstance(data.get(position), position, "fromScreen", new ViewPagerAdapterForHomeScreen.OnVideoEndedListener() {
            @Override
            public void onVideoEndedListener(boolean b) {

            }
        }, new ViewPagerAdapterForHomeScreen.OnVideoPlayerThrowErrorListener() {
            @Override
            public void onVideoPlayerThrowErrorListener(boolean b) {

            }
        });
    }

    @Override
    public int getCount() {
        return data.size();
    }
}
