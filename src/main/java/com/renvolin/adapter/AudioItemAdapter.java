/*
 * Lists audio tracks with title, description, duration, a selected icon and a play or pause icon.
 * The icons are driven by each model's isSelected and isPlayAudio flags. Row taps and play-icon
 * taps only report the position to AudioSelectListener and change nothing here, so the caller must
 * update those flags and notify the adapter before the icons change. formatMilliSecond is a
 * standalone static helper that turns a millisecond duration into clock text.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.model.AudioModel;

import java.util.List;

public class AudioItemAdapter extends RecyclerView.Adapter<AudioItemAdapter.ViewHolder> {

    private final List<AudioModel> data;
    private final Context context;
    public AudioSelectListener audioSelectListener;


    public AudioItemAdapter(List<AudioModel> data, Context context, AudioSelectListener audioSelectListener) {
        this.data = data;
        this.context = context;
        this.audioSelectListener = audioSelectListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_audio_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        AudioModel audioModel = data.get(position);
        holder.textView.setText(audioModel.getAudioTitle());
        holder.tvDescription.setText(audioModel.getAudioDescription());

        // Visibility is set on every bind, so the duration is visible on every row, including
        // recycled ones.
        holder.tvDuration.setVisibility(View.VISIBLE);
        holder.tvDuration.setText(audioModel.getDuration());
        // Both icons are set in each branch, so a recycled holder never keeps a previous row's
        // state.
        if (audioModel.isSelected) {
            holder.ivSongSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_song_selected));
        } else {
            holder.ivSongSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_song_unselected));
        }


        if (audioModel.isPlayAudio) {
            holder.ivMusic.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause_circle_filled_black_24dp));
        } else {
            holder.ivMusic.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play_circle_filled_black_24dp));
        }


        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound.
                audioSelectListener.onAudioSelectListener(position);
            }

        });

        holder.ivMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioSelectListener.onAudioPlayListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * For example, 3725000 ms gives hours 1, minutes 2 and seconds 5, so "1:02:05", while 65000 ms
     * gives "01:05".
     */
    public static String formatMilliSecond(int milliSeconds) {
        String finalTimerString = "";
        String hoursString = "";
        String minutesString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int) (milliSeconds / (1000 * 60 * 60));
        // Minutes come from what remains after whole hours, and seconds from what remains after
        // whole minutes.
        int minutes = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        // Add hours if there
        if (hours > 0) {
            // The hours part is added only when nonzero, and it is never zero-padded.
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        if (minutes < 10) {
            minutesString = "0" + minutes;
        } else {
            minutesString = "" + minutes;
        }

        // Minutes and seconds are always two digits, joined by a colon.
        finalTimerString = finalTimerString + minutesString + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }


    /**
     * The caller receives only adapter positions, so its list must line up with this adapter's
     * data list.
     */
    public interface AudioSelectListener {
        void onAudioSelectListener(int position);

        void onAudioPlayListener(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView, tvDescription, tvDuration;
        public LinearLayout relativeLayout;
        public ImageView ivMusic, ivSongSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.textView);
            this.tvDescription = itemView.findViewById(R.id.tvDescription);
            this.tvDuration = itemView.findViewById(R.id.tvDuration);
            this.relativeLayout = itemView.findViewById(R.id.relativeLayout);
            this.ivMusic = itemView.findViewById(R.id.ivMusic);
            this.ivSongSelect = itemView.findViewById(R.id.ivSongSelect);
        }
    }
}
