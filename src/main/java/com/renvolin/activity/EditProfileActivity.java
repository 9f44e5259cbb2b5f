package com.renvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvolin.databinding.ActivityEditProfileBinding;
import com.renvolin.model.UserModel;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Utils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the signed-in user's profile. After a registration it continues to MainActivity.
 */
public class EditProfileActivity extends AppCompatActivity {

    private ActivityEditProfileBinding binding;
    private boolean fromRegistration;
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
            }
        });
    }

    private void saveProfile() {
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
                Utils.hideProgressDialog();
                t.printStackTrace();
            }
        });
    }

    private void changePicture() {
        throw new UnsupportedOperationException("issue 10: profile picture pick and upload to the blob store");
    }
}
