/*
 * Collects a problem description and any number of picked screenshots, then posts them as a
 * multipart feedback request. The screenshot list is shared with the adapter, which shows every
 * pick, but only the first one is read and sent. Without any screenshot, the file part is an empty
 * text field. Success thanks the user and closes the screen; every failure keeps the form.
 */
package com.renvolin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvolin.adapter.ScreenShotAdepter;
import com.renvolin.databinding.ActivityReportProblemBinding;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the typed problem to the feedback endpoint, with the first picked screenshot as the file.
 */
public class Report_problemActivity extends AppCompatActivity {

    /**
     * Request code checked in onActivityResult so only this picker's result is accepted.
     */
    private static final int PICK_SCREENSHOT = 100;
    private ActivityReportProblemBinding binding;
    /**
     * Shared with ScreenShotAdepter; onActivityResult appends to it and notifies the adapter.
     */
    private final ArrayList<Uri> screenshots = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportProblemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backarrowReportproblem.setOnClickListener(v -> finish());
        binding.recyclerViewScreenshot.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewScreenshot.setAdapter(new ScreenShotAdepter(screenshots, this));
        binding.llImage.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_SCREENSHOT));
        binding.btnSendReport.setOnClickListener(v -> sendReport());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_SCREENSHOT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            screenshots.add(data.getData());
            binding.recyclerViewScreenshot.getAdapter().notifyDataSetChanged();
        }
    }

    private void sendReport() {
        String message = binding.edtReportProblem.getText().toString().trim();
        // A blank or whitespace-only description is refused with a field error, and nothing is
        // sent.
        if (message.isEmpty()) {
            binding.edtReportProblem.setError("Please describe the problem");
            return;
        }
        MultipartBody.Part file;
        if (screenshots.isEmpty()) {
            // Still a part named file, so the request keeps the same shape without an image.
            file = MultipartBody.Part.createFormData("file", "");
        } else {
            Uri uri = screenshots.get(0);
            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                // Reads the image fully into memory and tags it with the resolver's MIME type.
                RequestBody body = RequestBody.create(Okio.buffer(Okio.source(inputStream)).readByteArray(), MediaType.parse(getContentResolver().getType(uri)));
                // Sent under the fixed file name "screenshot".
                file = MultipartBody.Part.createFormData("file", "screenshot", body);
            } catch (IOException e) {
                e.printStackTrace();
                // An unreadable screenshot ends the send silently, before any dialog is shown.
                return;
            }
        }
        Utils.showProgressDialog(this);
        WebApiManager.shared(this).service.feedBack(message, file).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.hideProgressDialog();
                // A non-2xx response only hides the dialog and keeps the form for another try.
                if (response.isSuccessful()) {
                    Toast.makeText(Report_problemActivity.this, "Thanks for your report", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure also keeps the screen open with the text intact.
                Utils.hideProgressDialog();
                t.printStackTrace();
            }
        });
    }
}
