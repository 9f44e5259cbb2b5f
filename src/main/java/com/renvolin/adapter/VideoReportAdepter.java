/*
 * Binds each VideoReportmodel to a row holding a nested vertical RecyclerView. That row's
 * ReportSublistAdepter gets the model's report categories along with the videoId, from and
 * objectId given here. The outer list only chooses the category list for each position; the nested
 * adapter shows it.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.databinding.RowSelecteditemreportListBinding;
import com.renvolin.model.ReportCategoriesListmodel;
import com.renvolin.model.VideoReportmodel;

import java.util.List;

/**
 * One row per report-categories response, listing its categories through ReportSublistAdepter.
 */
public class VideoReportAdepter extends RecyclerView.Adapter<VideoReportAdepter.ViewHolder> {

    private final List<VideoReportmodel> data;
    private final Context context;
    /**
     * Kept only to be passed, unchanged, to every nested ReportSublistAdepter.
     */
    private final String videoId, from, objectId;

    public VideoReportAdepter(List<VideoReportmodel> data, Context context, String videoId, String from, String objectId) {
        this.data = data;
        this.context = context;
        this.videoId = videoId;
        this.from = from;
        this.objectId = objectId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowSelecteditemreportListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new LinearLayoutManager and adapter are set on every bind, so a recycled row drops the
        // categories of its previous position.
        holder.binding.rclAdepter.setLayoutManager(new LinearLayoutManager(context));
        holder.binding.rclAdepter.setAdapter(new ReportSublistAdepter(context, categoriesOf(data.get(position)), videoId, from, objectId));
    }

    private List<ReportCategoriesListmodel> categoriesOf(VideoReportmodel videoReportmodel) {
        // Categories come from the model's setting value, not from the model itself.
        return videoReportmodel.getSettingValue().getReportCategories();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can reach the nested list directly.
         */
        final RowSelecteditemreportListBinding binding;

        ViewHolder(RowSelecteditemreportListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
