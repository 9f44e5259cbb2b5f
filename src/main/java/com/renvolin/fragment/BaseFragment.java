/*
 * Abstract fragment base holding one static FragmentState callback, shared by all subclasses, for
 * resume, pause and playback events.
 */
package com.renvolin.fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public static FragmentState fragmentState;

    public interface FragmentState{
        void onFragmentResume();
        void onFragmentPause();
        void onPlayVideo(boolean isPlay);
    }
}
