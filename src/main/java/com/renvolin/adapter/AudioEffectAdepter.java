/*
 * Lists audio effects with an image and a title, and highlights the one tapped last. A tap reports
 * the tapped model to AudioEffectSelectListener, stores the row's position in selected, and
 * rebinds every row, so only that row shows its vSelected marker.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvolin.R;
import com.renvolin.model.AudioModel;

import java.util.List;

public class AudioEffectAdepter extends RecyclerView.Adapter<AudioEffectAdepter.ViewHolder> {
    private final List<AudioModel> list;
    private final Context context;
    private final AudioEffectSelectListener audioEffectSelectListener;
    /**
     * The value -1 matches no position, so no row is highlighted until the first tap.
     */
    private int selected = -1;


    public AudioEffectAdepter(List<AudioModel> list, Context context, AudioEffectSelectListener audioEffectSelectListener) {
        this.list = list;
        this.context = context;
        this.audioEffectSelectListener = audioEffectSelectListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_audio_effect_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AudioModel item = list.get(position);
        if (selected == position) {
            holder.vSelected.setVisibility(View.VISIBLE);
        } else {
            holder.vSelected.setVisibility(View.GONE);
        }
        holder.txt_effect_name.setText(item.getAudioTitle());
        // The image loads from the full path only when the model's image file name is non-empty;
        // otherwise the user drawable is shown.
        if (!item.getImageFile().isEmpty()) {
            Glide.with(context).load(item.getFullImagePath()).into(holder.iv_effectiv);
        } else {
            holder.iv_effectiv.setImageDrawable(context.getDrawable(R.drawable.user));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioEffectSelectListener.onAudioEffectSelectListener(item);
                // Uses the position captured at bind time; the full refresh after it clears the
                // marker from the previously selected row.
                selected = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_effectiv;
        TextView txt_effect_name;
        View vSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_effectiv = itemView.findViewById(R.id.iv_effectiv);
            txt_effect_name = itemView.findViewById(R.id.txt_effect_name);
            vSelected = itemView.findViewById(R.id.vSelected);
        }
    }

    public interface AudioEffectSelectListener {
        void onAudioEffectSelectListener(AudioModel audioModel);

    }
}
