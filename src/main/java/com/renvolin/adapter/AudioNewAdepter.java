/*
 * Shows a list of audio categories, each row holding its own nested list built by an
 * AudioItemAdapter over that category's audios. Taps in any nested list come back through one
 * anonymous listener per row, which keeps at most one selected audio and at most one playing audio
 * across all categories. The two public position fields record which category holds them, and the
 * lookup methods read those fields back to find the flagged model. After each change the whole
 * outer list is rebound and the outer AudioSelectListener receives the result.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.model.AudioModel;
import com.renvolin.model.AudioNewModel;

import java.util.List;

public class AudioNewAdepter extends RecyclerView.Adapter<AudioNewAdepter.ViewHolder> {

    /**
     * Categories shown as rows; the isSelected and isPlayAudio flags of their audios are changed
     * in place, so the caller's models carry the selection state.
     */
    private final List<AudioNewModel> list;
    private final Context context;
    /**
     * Index into list of the category holding the selected audio, or -1 when nothing is selected.
     */
    public int selectedCategoryPosition = -1;
    /**
     * Index into list of the category holding the playing audio, or -1 when nothing plays.
     */
    public int playCategoryAudioPosition = -1;
    private final AudioSelectListener audioSelectListener;

    public AudioNewAdepter(List<AudioNewModel> list, Context context, AudioSelectListener audioSelectListener) {
        this.list = list;
        this.context = context;
        this.audioSelectListener = audioSelectListener;
    }

    @Override
    public AudioNewAdepter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_audio_list_items, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AudioNewAdepter.ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final AudioNewModel dataitem = list.get(position);
        holder.tv_audioCategory.setText(dataitem.getAudioCategory());
        // Every bind gives the nested list a new layout manager and a new AudioItemAdapter, so
        // notifyDataSetChanged below rebuilds every nested list from the current flags.
        holder.recyclerView_audio.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The listener captures this row's position and dataitem; pos is an index into dataitem's
        // audio list.
        holder.recyclerView_audio.setAdapter(new AudioItemAdapter(dataitem.getAudioList(), context, new AudioItemAdapter.AudioSelectListener() {
            @Override
            public void onAudioSelectListener(int pos) {

                // Tapping the audio that is already selected in the selected category clears the
                // selection; any other tap selects. For example, with selectedCategoryPosition 2,
                // tapping a selected item in category 2 gives -1 and the listener then receives
                // null, while tapping item 0 of category 0 gives 0.
                if (selectedCategoryPosition == position && dataitem.getAudioList().get(pos).isSelected) {
                    selectedCategoryPosition = -1;
                } else {
                    selectedCategoryPosition = position;
                }
                // Flags are cleared in every category, not only this one, so a selection made in
                // another row is dropped.
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getAudioList().size(); j++) {
                        list.get(i).getAudioList().get(j).isSelected = false;
                    }
                }
                // The tapped audio is flagged only when the toggle above left a category selected.
                if (selectedCategoryPosition != -1) {
                    dataitem.getAudioList().get(pos).isSelected = true;
                }

                if (audioSelectListener != null) {
                    audioSelectListener.onAudioSelectListener(getSelectedAudioModel());
                }

                // Rebinds all rows so every nested list shows the new flags.
                notifyDataSetChanged();
            }

            @Override
            public void onAudioPlayListener(int pos) {

                // Same toggle as selection, applied to the play flag and
                // playCategoryAudioPosition.
                if (playCategoryAudioPosition == position && dataitem.getAudioList().get(pos).isPlayAudio) {
                    playCategoryAudioPosition = -1;
                } else {
                    playCategoryAudioPosition = position;
                }
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getAudioList().size(); j++) {
                        list.get(i).getAudioList().get(j).isPlayAudio = false;
                    }
                }
                if (playCategoryAudioPosition != -1) {
                    dataitem.getAudioList().get(pos).isPlayAudio = true;
                }

                if (audioSelectListener != null) {
                    audioSelectListener.onAudioPlayListener(getAudioModelForPlay());
                }

                notifyDataSetChanged();
            }
        }));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Scans only the category at playCategoryAudioPosition and returns its first audio flagged as
     * playing, or null when the position is -1 or nothing there is flagged.
     */
    public AudioModel getAudioModelForPlay() {
        if (playCategoryAudioPosition != -1) {
            for (int i = 0; i < list.get(playCategoryAudioPosition).getAudioList().size(); i++) {
                if (list.get(playCategoryAudioPosition).getAudioList().get(i).isPlayAudio) {
                    return list.get(playCategoryAudioPosition).getAudioList().get(i);
                }
            }
        }

        return null;
    }

    /**
     * Scans only the category at selectedCategoryPosition and returns its first selected audio, or
     * null when the position is -1 or nothing there is flagged.
     */
    public AudioModel getSelectedAudioModel() {
        if (selectedCategoryPosition != -1) {
            for (int j = 0; j < list.get(selectedCategoryPosition).getAudioList().size(); j++) {
                if (list.get(selectedCategoryPosition).getAudioList().get(j).isSelected) {
                    return list.get(selectedCategoryPosition).getAudioList().get(j);
                }
            }
        }

        return null;
    }

    /**
     * Receives the selected or playing audio after each tap; either value is null when it was just
     * cleared.
     */
    public interface AudioSelectListener {
        void onAudioSelectListener(AudioModel audioModel);

        void onAudioPlayListener(AudioModel audioModel);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_audioCategory;
        RecyclerView recyclerView_audio;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_audioCategory = itemView.findViewById(R.id.tv_audioCatagory);
            recyclerView_audio = itemView.findViewById(R.id.recyclerView_audio);
        }

    }
}
