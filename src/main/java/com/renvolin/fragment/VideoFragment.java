/*
 * Queries MediaStore for every video file, newest added first, and passes the cursor to a
 * MediaCursorAdapter laid out in a three-column grid. The cursor is kept in a field so
 * onDestroyView can close it. A tap casts the host to VideoRecordActivity, so this fragment only
 * works inside that activity.
 */
package com.renvolin.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renvolin.activity.VideoRecordActivity;
import com.renvolin.adapter.MediaCursorAdapter;
import com.renvolin.databinding.FragmentVideoBinding;
import com.renvolin.model.MediaItem;

/**
 * Grid of the device's videos, newest first; a tap hands the video to VideoRecordActivity.
 */
public class VideoFragment extends Fragment {

    private FragmentVideoBinding binding;
    private Cursor cursor;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MediaCursorAdapter adapter = new MediaCursorAdapter(new MediaCursorAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MediaItem item, int position) {
                ((VideoRecordActivity) requireActivity()).onMediaResult(item);
            }
        }, requireActivity());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setAdapter(adapter);
        // Columns read for each row: id, file path, MIME type, width, height and duration.
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.Video.VideoColumns.DURATION};
        // Queries the Files table of external storage, filtered to MEDIA_TYPE_VIDEO through a
        // bound argument; a null cursor leaves the grid empty.
        cursor = requireContext().getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?",
                new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)},
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            adapter.addMedias(cursor);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cursor is null here if the query returned none, so only an opened cursor is closed.
        if (cursor != null) {
            cursor.close();
        }
    }
}
