/*
 * Collects a typed reason for reporting either a video or a user and posts it to the server.
 * onCreate copies the category, video id and target object id from the launching intent's extras
 * into fields. The submit handler checks that the reason is not blank, then uses the "from" extra
 * to pick the video or user request. Both request methods build the same report body from the
 * stored category, the typed text and the signed-in user's object id from preferences, and show a
 * progress dialog. On a successful reply they return to MainActivity, adding an extra when the
 * global search-tab marker is set.
 */
package com.renvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.util.Log;
import com.renvolin.R;
import com.renvolin.model.SendReportmodel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendReportActivity extends AppCompatActivity {
    EditText edt_report_edit;
    Button btn_submit_s;
    ImageButton icb_close, icb_back;
    Bundle bundle;
    /**
     * Holds the "category" extra, which is sent as the report's category and is not typed by the
     * user.
     */
    String description;
    /**
     * video_Id and objectId hold the targets of a video report and a user report, read from the
     * extras.
     */
    String video_Id, objectId, videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_report);
        // Extras are null when the activity starts without them. Every later read checks bundle
        // first, so in that case the fields stay null and submitting sends nothing.
        bundle = getIntent().getExtras();
        btn_submit_s = findViewById(R.id.btn_submit_s);
        edt_report_edit = findViewById(R.id.edt_report_edit);
        icb_close = findViewById(R.id.icb_close);
        icb_back = findViewById(R.id.icb_back);

        if (bundle != null) {
            Log.e("DevTag", "video Id = " + bundle.getString("videoId"));
            Log.e("DevTag", "catregory = " + bundle.getString("category"));
            Log.e("DevTag", "ObjectId Id = " + PreferenceHelper.getInstance(SendReportActivity.this).getObjectId());
            Log.e("DevTag", " selected ObjectId Id = " + bundle.getString("objectId"));
            Log.e("DevTag", " from  = " + bundle.getString("from"));
        }

        // The fields are filled once here, and the submit handler reuses them instead of reading
        // the extras again.
        if (bundle != null) {
            description = bundle.getString("category");
            video_Id = bundle.getString("videoId");
            objectId = bundle.getString("objectId");

        }
        btn_submit_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming applies only to this emptiness check; the request sends the text as
                // typed, surrounding spaces included.
                if (edt_report_edit.getText().toString().trim().isEmpty()) {
                    edt_report_edit.setError("Please add report reason");
                    edt_report_edit.requestFocus();
                } else {
                    if (bundle != null) {
                        Log.e("DevTag", "call button" + bundle.getString("from"));
                        // "video" reports video_Id and "user" reports objectId; any other value,
                        // or a missing key, sends nothing and shows no message.
                        if ("video".equals(bundle.getString("from"))) {
                            sendReportApi(video_Id);
                        } else if ("user".equals(bundle.getString("from"))) {
                            sendUserReport(objectId);
                        }
                    }
                }
            }
        });

        icb_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        icb_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * userId is the reported user, while the body's object id is the reporter's own id from
     * PreferenceHelper.
     */
    private void sendUserReport(String userId) {

        Utils.showProgressDialog(SendReportActivity.this);
        SendReportmodel sendReportmodel = new SendReportmodel();
        sendReportmodel.setObjectId(PreferenceHelper.getInstance(SendReportActivity.this).getObjectId());
        sendReportmodel.setCategory(description);
        sendReportmodel.setMessage(edt_report_edit.getText().toString());

        Call<ResponseBody> call = WebApiManager.shared(SendReportActivity.this).service.sendUserReport(userId, sendReportmodel);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The dialog is hidden before any branch, so it closes on both success and error
                // statuses.
                Utils.hideProgressDialog();

                // onResponse runs for every HTTP status. Only a successful reply returns to
                // MainActivity; an error status keeps the screen open so the user can submit again.
                if (!response.isSuccessful()) {
                    Toast.makeText(SendReportActivity.this, "Could not send report. Please try again.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // When the marker is set, MainActivity receives an extra saying the video came
                // from search. CLEAR_TOP with SINGLE_TOP means that if MainActivity is already in
                // the task, the activities above it, this one included, are closed and the
                // existing instance receives the intent.
                if (GlobalValues.isVideoSelectedFromSearchTabs) {
                    Intent intent = new Intent(SendReportActivity.this, MainActivity.class);
                    // This local bundle shadows the field and carries only the search-tab flag.
                    Bundle bundle = new Bundle();
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    bundle.putBoolean("isVideoSelectedFromSearchVideoTab", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SendReportActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network error, or an exception while building the request or reading the
                // reply, only a stack trace is printed. The user sees no message and stays on this
                // screen.
                Utils.hideProgressDialog();
                t.printStackTrace();
            }
        });

    }

    /**
     * Follows the same steps as sendUserReport but posts to sendReport with the video id.
     */
    private void sendReportApi(String videoId) {

        Utils.showProgressDialog(SendReportActivity.this);
        SendReportmodel sendReportmodel = new SendReportmodel();
        sendReportmodel.setObjectId(PreferenceHelper.getInstance(SendReportActivity.this).getObjectId());
        sendReportmodel.setCategory(description);
        sendReportmodel.setMessage(edt_report_edit.getText().toString());

        Call<ResponseBody> call = WebApiManager.shared(SendReportActivity.this).service.sendReport(videoId, sendReportmodel);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                Utils.hideProgressDialog();

                // An error status shows a toast and keeps this screen open, so the reason can be
                // submitted again.
                if (!response.isSuccessful()) {
                    Toast.makeText(SendReportActivity.this, "Could not send report. Please try again.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (GlobalValues.isVideoSelectedFromSearchTabs) {
                    Intent intent = new Intent(SendReportActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    bundle.putBoolean("isVideoSelectedFromSearchVideoTab", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SendReportActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.hideProgressDialog();
                t.printStackTrace();
            }
        });

    }
}
