/*
 * Shows each received gift as a row with sender name, time, price, emoji and profile picture, and
 * lets a signed-in user like it once. A tap on the heart marks the gift locally, writes Liked
 * "true" to the matching gifts document in a Firestore transaction, and after that commits posts a
 * "liked your gift" notification through the web API. A tap elsewhere on the row opens
 * MainActivity for the sender and stops home playback. The set of gift ids liked here is shared by
 * all rows and lasts as long as the adapter.
 */
package com.renvolin.gifts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import com.renvolin.R;
import com.renvolin.activity.LoginActivity;
import com.renvolin.activity.MainActivity;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.model.LikeCountModel;
import com.renvolin.model.UserModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;

import org.jetbrains.annotations.NotNull;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class ThisWeekGiftsAdapter extends RecyclerView.Adapter<ThisWeekGiftsAdapter.MyViewHolder> {
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final Context context;
    List<ThisWeekBeen> thisWeekBeenList;
    private final FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
    public String objectId = "";
    String isLikestring = "false";
    UserModel userModel;
    String currentDateTimeString, id, userobjectId, receiverId;
    String isData = "";
    /**
     * Holds ids liked during this adapter's lifetime. It is needed because the bound ThisWeekBeen
     * keeps its original Liked value, so rebinding a recycled row would otherwise show the empty
     * heart again.
     */
    private final Set<String> likedGiftIds = new HashSet<>();

    public ThisWeekGiftsAdapter(Context context, List<ThisWeekBeen> thisWeekBeenList) {
        this.context = context;
        this.thisWeekBeenList = thisWeekBeenList;
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Every row is inflated from the received-coins item layout; viewType is ignored because
        // all rows are the same kind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_coins_itemlist_received, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NotNull ThisWeekGiftsAdapter.MyViewHolder holder, int position) {
        // position indexes thisWeekBeenList directly, so the list must not change without a
        // matching notify call.
        final ThisWeekBeen thisWeekBeen = thisWeekBeenList.get(position);
        holder.tvUserName_gift.setText(thisWeekBeen.getUsername());
        holder.tv_minutes.setText(thisWeekBeen.getTime());
        holder.tv_price.setText(thisWeekBeen.getPrice());


        Glide.with(context)
                .load(thisWeekBeen.getEmojiImage())
                .into(holder.iv_meicon_gifts);

        // circleCrop renders the sender picture as a circle; both Glide loads are tied to the
        // adapter's context rather than to the row view.
        Glide.with(context)
                .load(thisWeekBeen.getProfilePicture())
                .circleCrop()
                .into(holder.iv_activity);



        // These adapter-wide fields are overwritten by every bind and keep the values of the last
        // row bound; the click handlers below read thisWeekBeen directly instead.
        userobjectId = thisWeekBeen.getSenderId();
        receiverId = thisWeekBeen.getReceiverId();
        isData = thisWeekBeen.getLiked();
        holder.tv_descr.setText(" sent you a");
        // Liked is stored as a string. Any value other than "true" shows the empty heart, unless
        // the gift was already liked from this adapter.
        if ("true".equals(thisWeekBeen.getLiked()) || likedGiftIds.contains(thisWeekBeen.getId())) {
            holder.likebtn.setImageResource(R.drawable.ic_like_new);
        } else {
            holder.likebtn.setImageResource(R.drawable.ic_giftlikeheart);
        }

        holder.likebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Anonymous users are sent to LoginActivity and nothing is written.
                if (PreferenceHelper.getInstance(context).isSignInAnonymously()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {

                    // A like happens only when the stored value is exactly "false" and the id is
                    // not yet in the set, so a null Liked, a second tap or a tap on an already
                    // liked gift does nothing, and there is no unlike. Example: gift g1 with Liked
                    // "false" is tapped, g1 joins the set, the heart fills at once, and the
                    // Firestore write follows asynchronously.
                    if ("false".equals(thisWeekBeen.getLiked()) && !likedGiftIds.contains(thisWeekBeen.getId())) {
                        likedGiftIds.add(thisWeekBeen.getId());
                        isLikestring = "true";

                        // The icon changes before the transaction finishes.
                        holder.likebtn.setImageResource(R.drawable.ic_like_new);

                        // The receiver of the gift notifies its sender about the like
                        updateDataFromFireStorewithLike(isLikestring, thisWeekBeen.getId(), thisWeekBeen.getReceiverId(), thisWeekBeen.getSenderId());
                    }
                }
            }

        });


        // The row body and the top section (below) run the same handler, so both areas act as one
        // target for opening the sender's profile.
        holder.gift_constraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: " + GlobalValues.currentSearchTabFragment);
                GlobalValues.isShareVideoClickedFromVideoOrTagScreen = false;
                Log.e("ViewPagerPlayVideo", "GlobalValues.isShareVideoClickedFromVideoOrTagScreen " + GlobalValues.isShareVideoClickedFromVideoOrTagScreen);
                if (GlobalValues.currentSearchTabFragment > 0) {

                    GlobalValues.isVideoUserClicked = true;

                }
                showProfile(thisWeekBeen.getSenderId(), thisWeekBeen.getProfilePicture(), thisWeekBeen.getUsername());
                // Home playback is stopped after the profile activity has been started.
                HomeFragment.setStopPlaying();
            }
        });

        holder.constaint_1stlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: " + GlobalValues.currentSearchTabFragment);
                GlobalValues.isShareVideoClickedFromVideoOrTagScreen = false;
                Log.e("ViewPagerPlayVideo", "GlobalValues.isShareVideoClickedFromVideoOrTagScreen " + GlobalValues.isShareVideoClickedFromVideoOrTagScreen);
                if (GlobalValues.currentSearchTabFragment > 0) {

                    GlobalValues.isVideoUserClicked = true;

                }
                showProfile(thisWeekBeen.getSenderId(), thisWeekBeen.getProfilePicture(), thisWeekBeen.getUsername());
                HomeFragment.setStopPlaying();
            }
        });

    }

    /**
     * Packs the sender id under GlobalValues.constKeyObjectId, plus the name and picture, into the
     * extras of a MainActivity intent started from the adapter's context.
     */
    private void showProfile(String senderId, String profilePicture, String username) {
        Intent intent1 = new Intent(context, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(GlobalValues.constKeyObjectId, senderId);
        bundle.putString("receiverName", username);
        bundle.putString("receiverProfile", profilePicture);
        intent1.putExtras(bundle);
        context.startActivity(intent1);
    }

    /**
     * liked is the new Liked value and giftId is the Firestore document id. The notification goes
     * out only after the transaction commits. On failure the user sees a toast and no notification
     * is sent.
     */
    private void updateDataFromFireStorewithLike(String liked, String giftId, String fromUserId, String toUserId) {
        // giftId must be the document id in gifts. The fragment fills it from each document's
        // giftId field, so that field has to match the document id for the update to reach the
        // same gift.
        DocumentReference giftRef = db.collection("gifts").document(giftId);
        db.runTransaction(new Transaction.Function<String>() {
                    @Override
                    public String apply(Transaction transaction) throws FirebaseFirestoreException {
                        // Firestore transactions must read before they write, and the function may
                        // be rerun on contention, so it only reads and then updates.
                        DocumentSnapshot snapshot = transaction.get(giftRef);

                        Log.d("Tarang", "apply: " + snapshot);
                        String oldLiked = snapshot.getString("Liked");

                        // update fails when the document does not exist, and that failure reaches
                        // the failure listener below.
                        transaction.update(giftRef, "Liked", liked);

                        // The previous Liked value becomes the task result, which the success
                        // listener does not use.
                        return oldLiked;
                    }
                }).addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Runs only after the commit; the receiver is passed as the sender of the
                        // notification and the gift sender as its target.
                        sendNotification(fromUserId, "liked your gift", toUserId);

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The toast shows the Firestore error message; the local set and the
                        // filled icon are left as they are.
                        Toast.makeText(context, "failed " + e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    @Override
    public int getItemCount() {
        return thisWeekBeenList.size();
    }


    /**
     * Fire-and-forget: builds the payload, posts it keyed by fromUserId through the shared
     * Retrofit service, and only logs the outcome.
     */
    public void sendNotification(String fromUserId, String message, String toUserId) {
        final NotificationBeen notificationBeen = new NotificationBeen();
        notificationBeen.setFromUserId(fromUserId);
        notificationBeen.setMessage(message);
        notificationBeen.setToUserId(toUserId);
        WebApiManager.shared(context).service.sendNotification(fromUserId, notificationBeen).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                // isSuccessful means an HTTP 2xx code; other codes are neither logged nor retried.
                if (response.isSuccessful()) {
                    Log.d("TarangGifts", "onResponse: " + response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.d("TarangGifts", "onFailure: " + call);
                t.printStackTrace();
            }

        });

    }


    /**
     * Holds the row's views and, on construction, enqueues a profile request.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvUserName_gift;
        private final TextView tv_minutes;
        private final TextView tv_price;
        private final ImageView iv_meicon_gifts;
        private final ImageView iv_activity;
        private final ImageView likebtn;
        private final TextView tv_descr;
        private final ConstraintLayout gift_constraint;
        private final ConstraintLayout constaint_1stlayout;
        private TextView reddem;
        Call<UserModel> call;
        Call<LikeCountModel> LikeCall;

        public MyViewHolder(@NotNull View itemView) {
            super(itemView);
            tvUserName_gift = itemView.findViewById(R.id.tvUserName_gift);
            tv_minutes = itemView.findViewById(R.id.tv_minutes);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv_meicon_gifts = itemView.findViewById(R.id.iv_meicon_thisweek);
            iv_activity = itemView.findViewById(R.id.iv_activity);
            likebtn = itemView.findViewById(R.id.likebtn);
            tv_descr = itemView.findViewById(R.id.tv_descr);
            gift_constraint = itemView.findViewById(R.id.gift_constraint);
            constaint_1stlayout = itemView.findViewById(R.id.constaint_1stlayout);

            // objectId starts empty, so unless a caller sets it the profile fetched is the one
            // stored in PreferenceHelper; each created holder issues its own request.
            if (objectId.isEmpty()) {
                call = WebApiManager.shared(context).service.getProfile(PreferenceHelper.getInstance(context).getObjectId());
            } else {
                call = WebApiManager.shared(context).service.getProfile(objectId);

            }
            call.enqueue(new Callback<UserModel>() {
                @Override
                public void onResponse(@NotNull Call<UserModel> call, @NotNull retrofit2.Response<UserModel> response) {
                    if (response.isSuccessful()) {
                        // The body lands in the adapter-wide userModel, so whichever response
                        // arrives last wins.
                        userModel = response.body();
                        if (userModel != null) {
                            Log.e("Snajay", "User data from profile == " + userModel.getUserType());
                            if (!objectId.isEmpty() && objectId.equals(PreferenceHelper.getInstance(context).getObjectId())) {
                                if (PreferenceHelper.getInstance(context).isSignInAnonymously()) {

                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserModel> call, @NonNull Throwable t) {

                }
            });


        }
    }
}
