/*
 * Fetches report data from a web service and shows it in a vertical list, with a close button that
 * finishes the screen. onCreate binds the views, sets a layout manager and starts the request. The
 * response callback appends the body to the shared data list. Only when the launching intent
 * carries extras does it build the adapter from the "videoId", "from" and "objectId" extras;
 * without extras no adapter is set.
 */
package com.renvolin.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.adapter.VideoReportAdepter;
import com.renvolin.model.VideoReportmodel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoReportActivity extends AppCompatActivity {
    ImageButton ic_cross_icon;
    RecyclerView rcl_report;
    /**
     * Holds what the adapter renders; each successful response appends one element to it.
     */
    List<VideoReportmodel> data = new ArrayList<>();
    LinearLayoutManager layoutManager;
    VideoReportAdepter videoReportAdepter;
    VideoReportmodel videoReportmodel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_report);

        ic_cross_icon=findViewById(R.id.icb_close);
        rcl_report=findViewById(R.id.rcl_report);


        layoutManager=new LinearLayoutManager(this);
        rcl_report.setLayoutManager(layoutManager);
        // The layout manager is set before the request starts, so the list is ready when the
        // callback attaches an adapter.
        callAPi();


        ic_cross_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void callAPi() {


        Log.e("ReportDebug","here data call api");
        Utils.showProgressDialog(this);
        WebApiManager.shared(this).service.report().enqueue(new Callback<VideoReportmodel>() {
            @Override
            public void onResponse(Call<VideoReportmodel> call, Response<VideoReportmodel> response) {
                Utils.hideProgressDialog();
                // Collections.singleton wraps the single body object, so addAll appends exactly
                // one element, and that element is null when the response has no body.
                data.addAll(Collections.singleton(response.body()));
                Bundle bundle = getIntent().getExtras();

                if (bundle != null) {
                    String first = bundle.getString("videoId");

                    Log.e("ReportDebug","In video report Activity first = "+first);
                    // Replaces the layout manager set in onCreate with one built on the
                    // application context.
                    layoutManager=new LinearLayoutManager(getApplicationContext());
                    rcl_report.setLayoutManager(layoutManager);



                    videoReportAdepter=new VideoReportAdepter(data,getApplicationContext(),bundle.getString("videoId"),bundle.getString("from"),bundle.getString("objectId"));
                    rcl_report.setAdapter(videoReportAdepter);

                }


            }

            @Override
            public void onFailure(Call<VideoReportmodel> call, Throwable t) {
                // On failure the dialog is hidden and no adapter is set, so the list stays empty.
                Utils.hideProgressDialog();
                t.printStackTrace();

            }
        });
    }


}
