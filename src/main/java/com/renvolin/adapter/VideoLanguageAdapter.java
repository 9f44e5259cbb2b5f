/*
 * Lists video language names, one text row per VideoLanguagesModel, without click handling.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.model.VideoLanguagesModel;

import java.util.ArrayList;

public class VideoLanguageAdapter extends RecyclerView.Adapter<VideoLanguageAdapter.ViewHolder> {
    /**
     * The empty-list initializer is replaced by the constructor argument, so passing null leaves
     * this field null.
     */
    ArrayList<VideoLanguagesModel> langlist = new ArrayList<>();
    Context context;

    public VideoLanguageAdapter(Context mContext, ArrayList<VideoLanguagesModel> arryList) {
        this.context = mContext;
        this.langlist = arryList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_lang_name;

        public ViewHolder(View view) {
            super(view);
            // itemView is the view passed to super, so this lookup is the same as
            // view.findViewById.
            tv_lang_name = itemView.findViewById(R.id.tv_lan_name);

        }
    }

    @NonNull
    @Override
    public VideoLanguageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = null;
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_video_languages_list_item, viewGroup, false);
        return new VideoLanguageAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoLanguageAdapter.ViewHolder holder, int position) {
        final VideoLanguagesModel videoLanguagesModel = langlist.get(position);
        holder.tv_lang_name.setText(videoLanguagesModel.getLanguageName());
    }

    @Override
    public int getItemCount() {
        return langlist.size();
    }
}
