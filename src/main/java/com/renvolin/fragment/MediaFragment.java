/*
 * Fills a tabbed pager from MediaPagerAdapter and wires the close and done buttons to one
 * listener. That listener hides the bottom sheet that holds this view.
 */
package com.renvolin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renvolin.adapter.MediaPagerAdapter;
import com.renvolin.databinding.FragmentMediaBinding;

/**
 * Gallery sheet of the record screen: tabs over MediaPagerAdapter; close and done hide the sheet.
 */
public class MediaFragment extends Fragment {

    private FragmentMediaBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMediaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the pager's pages belong to this fragment rather than
        // to the activity.
        binding.viewPager.setAdapter(new MediaPagerAdapter(getChildFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        View.OnClickListener hideSheet = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The behaviour is looked up on the root's parent, so this view must sit directly
                // in the sheet view; BottomSheetBehavior.from throws if that view has no such
                // behaviour.
                BottomSheetBehavior.from((View) binding.getRoot().getParent()).setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        };
        binding.close.setOnClickListener(hideSheet);
        binding.done.setOnClickListener(hideSheet);
    }
}
