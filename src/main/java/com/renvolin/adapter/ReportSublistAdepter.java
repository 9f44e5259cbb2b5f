/*
 * Lists report categories by name. When a row is tapped, it opens ReportDetailActivity carrying
 * that category's title and description, together with the video id, source and object id given to
 * the constructor. The constructor values are the same for every row; only the title and
 * description differ per item.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Log;
import com.renvolin.R;
import com.renvolin.activity.ReportDetailActivity;
import com.renvolin.model.ReportCategoriesListmodel;

import java.util.List;

public class ReportSublistAdepter extends RecyclerView.Adapter<ReportSublistAdepter.ViewHolder> {

    List<ReportCategoriesListmodel> listdata;
    Context context;
    /**
     * Passed through unchanged as the "videoId", "from" and "objectId" extras of every launched
     * detail screen.
     */
    String videoId, from, objectId;

    public ReportSublistAdepter(Context context, List<ReportCategoriesListmodel> listdata, String videoId, String from, String objectId) {
        this.context = context;
        this.listdata = listdata;
        this.videoId = videoId;
        this.from = from;
        this.objectId = objectId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_report_list_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ReportCategoriesListmodel list = (ReportCategoriesListmodel) listdata.get(position);
        // Logs each bound category name at error level under the tag "Alex".
        Log.e("Alex", "Report list new Adepter =" + list.getName());
        holder.txt_settingName.setText(list.getName());

        holder.llcalllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind and captures that bind's model, so the
                // extras always match the row as currently shown.
                Intent intent = new Intent(context, ReportDetailActivity.class);
                intent.putExtra("description", list.getDescription());
                intent.putExtra("title", list.getName());
                intent.putExtra("videoId", videoId);
                intent.putExtra("from", from);
                intent.putExtra("objectId", objectId);
                // FLAG_ACTIVITY_NEW_TASK lets the launch work when the given Context is not an
                // Activity, such as an application context; without it Android throws on such a
                // start.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llcalllayout;
        TextView txt_settingName;

        public ViewHolder(View itemView) {
            super(itemView);
            this.txt_settingName = itemView.findViewById(R.id.settingName);
            this.llcalllayout = itemView.findViewById(R.id.llcalllayout);
        }
    }
}
