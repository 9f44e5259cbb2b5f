/*
 * Drives the settings screen. It reads an optional "ObjectID" argument, binds the layout rows, and
 * makes section headers show or hide their child rows. Other rows open help, report, privacy or
 * web-view screens. A notification switch sends its state to the server and stores it locally only
 * after a successful reply. Logout is a chain of asynchronous callbacks: Google sign-out, then
 * Firebase sign-out, hub unregistration and clearing of preferences, then anonymous Firebase
 * sign-in, token storage, a MainActivity restart, and finally a server check that creates an empty
 * profile when the user is not found.
 */
package com.renvolin.gifts;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.renvolin.R;
import com.renvolin.SplashActivity;
import com.renvolin.activity.Help_centerActivity;
import com.renvolin.activity.MainActivity;
import com.renvolin.activity.PrivacyAndSafetyActivity;
import com.renvolin.activity.Report_problemActivity;
import com.renvolin.activity.WebviewActivity;
import com.renvolin.ad.AppSubClass;
import com.renvolin.ad.B2CUser;
import com.renvolin.fcm.RegistrationIntentService;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.fragment.ProfileFragment;
import com.renvolin.model.UserModel;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Constant;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsFragment extends Fragment {

    /**
     * Used as the log tag for the notification, anonymous sign-in failure and profile-check
     * messages.
     */
    public static final String TAG = "settingsFragment";
    private TextView tvVersion;
    private TextView tv_logout;
    ProgressBar progressBarCenter;
     /**
      * accounttv, llsupport and llabout act as section headers whose clicks toggle child rows;
      * noti and aboutchild are among those children.
      */
     LinearLayout accounttv,llabout,aboutchild,noti,llsupport,llgifts,ll_live;
    SwitchCompat switchNotification;
    MainActivity mainActivity;
    private List<B2CUser> data;
    private IMultipleAccountPublicClientApplication b2cApp;
    private TextView fragment_setting_userName;
    /**
     * userobjectId starts empty and is replaced by the "ObjectID" argument when arguments exist;
     * if the bundle lacks that key, getString returns null and null is what the gifts row
     * forwards.
     */
    String userobjectId = "",receiverProfilePic, receivername;
    ProfileFragment profileFragment;
    AppSubClass globle;
    /**
     * Shared between the logout click handler and userLogout so that only one logout chain runs at
     * a time.
     */
    private boolean logoutClicked = false;
    private LinearLayout btnlay_prisefatyoption,btnlay_reportproblem,btnlay_helpcenter,btnlay_termofused,btnlay_communitiguide,btnlay_privacypolicy,btnlay_copyrightp,btnlay_contpreferences,btnlay_notimanage,btnlay_shrmyprofile,btnlay_manageyraccount;
    private ImageButton btn_backarrow;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are optional; without them userobjectId keeps its empty default.
        if (getArguments() != null) {
            userobjectId = getArguments().getString("ObjectID");
            Log.d("Avery", "userobjectId: " + userobjectId);
        }
        btnlay_prisefatyoption=view.findViewById(R.id.btnlay_prisefatyoption);
        progressBarCenter = view.findViewById(R.id.frgSettingProgressBar);
        btnlay_reportproblem=view.findViewById(R.id.btnlay_reportproblem);
        btnlay_helpcenter=view.findViewById(R.id.btnlay_helpcenter);
        btnlay_termofused=view.findViewById(R.id.btnlay_termofused);
        btnlay_communitiguide=view.findViewById(R.id.btnlay_communitiguide);
        btnlay_privacypolicy=view.findViewById(R.id.btnlay_privacypolicy);
        btnlay_copyrightp=view.findViewById(R.id.btnlay_copyrightp);
        btn_backarrow = view.findViewById(R.id.backarrow_editprofile);
        tv_logout = view.findViewById(R.id.tv_logout);
        tvVersion = view.findViewById(R.id.tv_version);
        switchNotification = view.findViewById(R.id.switchNotification);
        accounttv=view.findViewById(R.id.accounttv);
        noti=view.findViewById(R.id.noti);
        llsupport=view.findViewById(R.id.llsupport);
        llabout=view.findViewById(R.id.llabout);
        aboutchild=view.findViewById(R.id.aboutchild);
        fragment_setting_userName=view.findViewById(R.id.fragment_setting_userName);
        llgifts=view.findViewById(R.id.llgifts);
        ll_live=view.findViewById(R.id.ll_live);

        // Forwards the same ObjectID this fragment received to Profile_gifts under the same extra
        // key.
        llgifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Profile_gifts.class);
                Log.d("Avery", "onClickgifts: " + userobjectId);
                intent.putExtra("ObjectID", userobjectId);
                startActivity(intent);
            }
        });

        accounttv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only noti's visibility is checked, and btnlay_prisefatyoption is set to match
                // it, so the two rows always show and hide together.
                if(noti.getVisibility() == View.VISIBLE){
                    noti.setVisibility(View.GONE);
                    btnlay_prisefatyoption.setVisibility(View.GONE);

                }else{
                    noti.setVisibility(View.VISIBLE);
                    btnlay_prisefatyoption.setVisibility(View.VISIBLE);
                }
            }
        });

        llsupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnlay_reportproblem's visibility decides the state for both support rows, so
                // help center always follows it.
                if(btnlay_reportproblem.getVisibility() == View.VISIBLE){
                    btnlay_reportproblem.setVisibility(View.GONE);
                    btnlay_helpcenter.setVisibility(View.GONE);

                }else{
                    btnlay_reportproblem.setVisibility(View.VISIBLE);
                    btnlay_helpcenter.setVisibility(View.VISIBLE);
                }
            }
        });
        llabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(aboutchild.getVisibility() == View.VISIBLE){
                    aboutchild.setVisibility(View.GONE);

                }else {
                    aboutchild.setVisibility(View.VISIBLE);
                }
            }
        });

        // The stored preference is applied before the listener is attached, so setting the initial
        // state does not send anything to the server.
        switchNotification.setChecked(PreferenceHelper.getInstance(requireContext()).getNotification());

        // Every user toggle sends a request. If the request fails, the switch keeps its new
        // position but the stored preference keeps the old value, so the old value returns the
        // next time the view is created.
        switchNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                sendNotificationStatus(isChecked);
            }
        });

        if (Constant.isLive) {
            tvVersion.setText("Version: " + "4.1");
        } else {
            tvVersion.setText("Version: " + "4.1");
        }
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once set, logoutClicked stays true unless Google sign-out fails. While it is
                // set, later taps do nothing; otherwise a tap shows the progress bar and starts
                // the sign-out chain.
                if (!logoutClicked) {
                    progressBarCenter.setVisibility(View.VISIBLE);
                    userLogout();
                }
                logoutClicked = true;
            }
        });

        btnlay_prisefatyoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), PrivacyAndSafetyActivity.class));
            }
        });
        btn_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the top back-stack entry of the fragment manager, returning to whatever was
                // shown before this fragment was added.
                getFragmentManager().popBackStack();
            }
        });

        btnlay_reportproblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), Report_problemActivity.class));
            }
        });

        btnlay_helpcenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), Help_centerActivity.class));
            }
        });

        // This row and the three after it all open WebviewActivity and pass the page address in
        // the "currentUrl" extra; only the address differs.
        btnlay_termofused.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("currentUrl", "https://studio.example/termsnconditions.html");
                startActivity(intent);
            }
        });
        btnlay_communitiguide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("currentUrl", "https://studio.example/community-guidelines.html");
                startActivity(intent);
            }
        });
        btnlay_privacypolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("currentUrl", "https://studio.example/privacy-policy.html");
                startActivity(intent);
            }
        });
        btnlay_copyrightp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("currentUrl", "https://studio.example/ipr-policy.html");
                startActivity(intent);
            }
        });



    }

    /**
     * Sends the user's object id from preferences along with the new status. The call is enqueued,
     * so the reply arrives later on a callback.
     */
    private void sendNotificationStatus(boolean status) {
        Call<ResponseBody> call = WebApiManager.shared(mainActivity).service.sendNotificationStatus(PreferenceHelper.getInstance(mainActivity).getObjectId(), status);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a successful (2xx) reply stores the new value; any other reply leaves the
                // preference unchanged and does nothing else.
                if (response.isSuccessful()) {
                    PreferenceHelper.getInstance(mainActivity).putNotification(status);
                    Log.e(TAG, "SendNotificationStatus : " + PreferenceHelper.getInstance(mainActivity).getNotification());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure, a progress dialog held by Utils is hidden and the stack
                // trace is printed; the preference stays as it was.
                Utils.hideProgressDialog();
                t.printStackTrace();

            }
        });
    }


    /**
     * The order matters. Google sign-out must succeed first. Only then is the Firebase user signed
     * out, the notification hub registration removed, stored preferences cleared, and a new
     * anonymous session started. If Google sign-out fails, nothing is cleared, the progress bar is
     * hidden, a toast is shown and logout can be tapped again.
     */
    private void userLogout() {
            // Sign-out runs asynchronously, and the rest of logout happens inside this completion
            // listener, so nothing local is cleared until Google reports a result.
            AppSubClass.mGoogleSignInClient.signOut().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
                    // Firebase sign-out is skipped when no user is signed in, so logout also
                    // proceeds when the Firebase session is already empty.
                    if (mFirebaseAuth.getCurrentUser() != null) {
                        mFirebaseAuth.signOut();
                    }
                    // The hub registration is removed before the preferences are cleared, and the
                    // anonymous sign-in starts only after both steps.
                    RegistrationIntentService.unregisterHub(getActivity());
                    PreferenceHelper.getInstance(requireContext()).logout();
                    // Continue as an anonymous Firebase user after logging out.
                    signInAnonymously();
                } else {
                    progressBarCenter.setVisibility(View.INVISIBLE);
                    logoutClicked = false;
                    Toast.makeText(getActivity(), "Error while performing Logout", Toast.LENGTH_SHORT).show();
                }
            });
    }


    /**
     * Starts a fresh anonymous Firebase session, stores its uid and a forced-refresh token as the
     * current identity, restarts MainActivity, then checks the new uid against the server.
     */
    private void signInAnonymously() {
        FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
        // This listener is bound to the activity, so the Tasks API removes it when that activity
        // stops; if the activity stops first, the callback does not run.
        mFirebaseAuth.signInAnonymously().addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    Log.e("Morgan", "User Id : " + mFirebaseAuth.getCurrentUser().getUid());
                    PreferenceHelper.getInstance(getActivity()).putIsSignInAnonymously(true);
                    mFirebaseAuth.getCurrentUser();
                    // Passing true forces a new token from the server instead of reusing a cached
                    // one.
                    mFirebaseAuth.getAccessToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                        @Override
                        public void onComplete(@NonNull Task<GetTokenResult> task) {
                            if (task.isSuccessful()) {
                                String accessToken = task.getResult().getToken();
                                // A null token throws here, before the object id or the token is
                                // stored and before the activity restarts.
                                Objects.requireNonNull(accessToken);
                                // From this point the anonymous uid replaces the logged-out user's
                                // object id in preferences.
                                PreferenceHelper.getInstance(getActivity()).putObjectId(mFirebaseAuth.getUid());
                                PreferenceHelper.getInstance(getActivity()).putAccessToken(accessToken);
                                progressBarCenter.setVisibility(View.INVISIBLE);

                                // Resets two static values that live outside this fragment before
                                // MainActivity is started again.
                                GlobalValues.isForYouSet = 2;
                                HomeFragment.data.clear();

                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                // With CLEAR_TOP, an existing MainActivity in the task is brought
                                // forward and the activities above it are closed; the hosting
                                // activity is then finished explicitly.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                Objects.requireNonNull(getActivity()).finish();
                                // Runs after the hosting activity has been asked to finish, and
                                // uses the anonymous uid just stored.
                                checkUserExist(mFirebaseAuth.getUid());
                            }
                        }
                    });
                } else {
                    // If sign in fails, display a message to the user.
                    Log.w(TAG, "signInAnonymously:failure", task.getException());
                    // On this path the progress bar stays visible and logoutClicked stays true,
                    // while the preferences have already been cleared by userLogout.
                    Toast.makeText(getActivity(), "Authentication failed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks the server for the profile of userId. A 200 copies language, display language and
     * notification settings into preferences, a 404 creates an account, and any other code is
     * ignored.
     */
    private void checkUserExist(String userId) {
        Call<UserModel> call = WebApiManager.shared(getActivity()).service.getUserProfileAtLogin(userId);
        Log.e("Riley", "UserId " + userId);
        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                Log.e("Morgan", "checkUserExist onResponse()" + response.code());
                if (response.code() == 200) {
                    PreferenceHelper.getInstance(getActivity()).putVideoLanguage(response.body().getLanguage());
                    PreferenceHelper.getInstance(getActivity()).putNotification(response.body().isAllowNotifications());
                    Log.e("SplashActivity", "getNotification() : " + PreferenceHelper.getInstance(getActivity()).getNotification());
                    // When the server returns no display value, the literal "LANGUAGE" is stored
                    // in its place.
                    if (response.body().getLanguageDisplayValue() == null)
                        PreferenceHelper.getInstance(getActivity()).putDisplayVideoLanguage("LANGUAGE");
                    else
                        PreferenceHelper.getInstance(getActivity()).putDisplayVideoLanguage(response.body().getLanguageDisplayValue());
                } else if (response.code() == 404) {
                    createAccount();
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                Log.e("Morgan", "checkUserExist onFailure()");
                // Only a socket timeout triggers a retry: the same request is re-sent with the
                // same userId, once for each timeout. Other failures just print the stack trace.
                if (t instanceof SocketTimeoutException) {
                    checkUserExist(userId);
                    Log.e(TAG, "checkUserExist : onFailure() Socket Time out. Please try again.");
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds a profile payload with every text field set to an empty string. The only value
     * carried over is the referral code held statically by SplashActivity.
     */
    private void createAccount() {
        EditProfilePayloadModel epm = new EditProfilePayloadModel();
        epm.setFirstName("");
        epm.setLastName("");
        epm.setBio("");
        epm.setUserName("");
        epm.setInstagram("");
        epm.setYouTube("");
        epm.setProfilePicture("");
        epm.setReferralCode(SplashActivity.REFERRAL_CODE);

        Call<JSONObject> call = WebApiManager.shared(mainActivity).service.editUserProfile(epm);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                Utils.hideProgressDialog();
                // A 409 conflict only logs the "message" field from the error body; parsing or
                // reading errors are caught and printed. Every reply first hides the Utils
                // progress dialog.
                if (response.code() == 409) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Log.e("Morgan", jsonObject.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Log.e("Morgan", "createAccount : onFailure()");
                // A network failure shows a toast asking the user to try again; no retry is made
                // here.
                Toast.makeText(mainActivity, "Error in Account Creation Please try again after sometime.", Toast.LENGTH_SHORT).show();
                t.printStackTrace();

            }
        });
    }

}
