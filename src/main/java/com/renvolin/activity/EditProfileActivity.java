/*
 * Loads the current profile into the form, or prefills names from registration extras, then sends
 * the edited fields as one save request. A newly picked picture delays the save: saveProfile hands
 * off to uploadPicture, which PUTs the image on a worker thread. On success, uploadPicture records
 * the blob name and clears the picked Uri before calling saveProfile again, so the second call
 * goes straight to the request. profilePicture carries the picture name between load, upload and
 * save.
 */
package com.renvolin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.renvolin.databinding.ActivityEditProfileBinding;
import com.renvolin.model.UserModel;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Constant;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the signed-in user's profile; a picked picture is put into the blob store before the save.
 * After a registration it continues to MainActivity.
 */
public class EditProfileActivity extends AppCompatActivity {

    /**
     * Request code that links the picker result to this screen's request in onActivityResult.
     */
    private static final int PICK_PICTURE = 100;
    private ActivityEditProfileBinding binding;
    /**
     * Non-null only between a pick and a successful upload. saveProfile checks it to decide
     * whether an upload must come first.
     */
    private Uri pictureUri;
    private boolean fromRegistration;
    /**
     * Starts empty and is replaced by the loaded name or an uploaded blob name. Whatever it holds
     * is sent as is on save.
     */
    private String profilePicture = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backarrowEditprofile.setOnClickListener(v -> finish());
        binding.layoutimg.setOnClickListener(v -> changePicture());
        binding.btnSaveData.setOnClickListener(v -> saveProfile());
        Bundle extras = getIntent().getExtras();
        // False when there are no extras. A registration start skips the server load and prefills
        // only first and last names.
        fromRegistration = extras != null && extras.getBoolean("fromRegistration");
        if (fromRegistration) {
            binding.edtNameEEdit.setText(extras.getString("firstName"));
            binding.edtLastName.setText(extras.getString("lastName"));
        } else {
            loadProfile();
        }
    }

    private void loadProfile() {
        Utils.showProgressDialog(this);
        WebApiManager.shared(this).service.viewprofile().enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                Utils.hideProgressDialog();
                UserModel user = response.body();
                if (response.isSuccessful() && user != null) {
                    binding.edtNameEEdit.setText(user.getFirstName());
                    binding.edtLastName.setText(user.getLastName());
                    binding.edtUserName.setText(user.getUserName());
                    binding.edtBioEEdit.setText(user.getBio());
                    binding.edtInstaEEdit.setText(user.getInstagram());
                    binding.edtYoutubEEdit.setText(user.getYouTube());
                    profilePicture = user.getProfilePicture();
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                Utils.hideProgressDialog();
                t.printStackTrace();
                Toast.makeText(EditProfileActivity.this, "Profile not loaded", Toast.LENGTH_SHORT).show();
                // A failed load closes the screen, so an unfilled form is not saved over the
                // profile.
                finish();
            }
        });
    }

    private void saveProfile() {
        // Uploads first. uploadPicture calls back into this method once the picture is stored.
        if (pictureUri != null) {
            uploadPicture();
            return;
        }
        EditProfilePayloadModel payload = new EditProfilePayloadModel();
        payload.setFirstName(binding.edtNameEEdit.getText().toString().trim());
        payload.setLastName(binding.edtLastName.getText().toString().trim());
        payload.setUserName(binding.edtUserName.getText().toString().trim());
        payload.setBio(binding.edtBioEEdit.getText().toString().trim());
        payload.setInstagram(binding.edtInstaEEdit.getText().toString().trim());
        payload.setYouTube(binding.edtYoutubEEdit.getText().toString().trim());
        payload.setProfilePicture(profilePicture);
        Utils.showProgressDialog(this);
        WebApiManager.shared(this).service.editUserProfile(payload).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                Utils.hideProgressDialog();
                if (!response.isSuccessful()) {
                    Toast.makeText(EditProfileActivity.this, "Profile not saved", Toast.LENGTH_SHORT).show();
                } else if (fromRegistration) {
                    Intent intent = new Intent(EditProfileActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A transport failure only hides the dialog; the form stays for another tap.
                Utils.hideProgressDialog();
                t.printStackTrace();
            }
        });
    }

    private void changePicture() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            pictureUri = data.getData();
            // Preview only; nothing is uploaded until save.
            Glide.with(this).load(pictureUri).circleCrop().into(binding.ivCamera);
        }
    }

    private void uploadPicture() {
        Utils.showProgressDialog(this);
        // Blob name from owner id and current millis, for example abc_1234.jpg. It becomes
        // profilePicture on success.
        String name = PreferenceHelper.getInstance(this).getObjectId() + "_" + System.currentTimeMillis() + ".jpg";
        String url = Constant.getProfileServerLink() + name;
        // The network I/O runs off the main thread, and its result comes back through
        // runOnUiThread.
        new Thread(() -> {
            boolean uploaded = false;
            try (InputStream in = getContentResolver().openInputStream(pictureUri)) {
                // The whole picture is read into memory because the fixed-length PUT needs its
                // size up front.
                byte[] bytes = Okio.buffer(Okio.source(in)).readByteArray();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    connection.setRequestMethod("PUT");
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(bytes.length);
                    connection.setRequestProperty("x-ms-blob-type", "BlockBlob");
                    connection.setRequestProperty("Content-Type", getContentResolver().getType(pictureUri));
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(bytes);
                    }
                    // Any 2xx status counts as stored; for example 200 / 100 is 2.
                    uploaded = connection.getResponseCode() / 100 == 2;
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Effectively final copy so the UI lambda can read the outcome.
            boolean done = uploaded;
            runOnUiThread(() -> {
                Utils.hideProgressDialog();
                if (done) {
                    profilePicture = name;
                    // Cleared before the recursive save, or saveProfile would upload again.
                    pictureUri = null;
                    saveProfile();
                } else {
                    Toast.makeText(this, "Picture not uploaded", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }
}
