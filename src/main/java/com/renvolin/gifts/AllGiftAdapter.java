/*
 * Shows one row per gift entry: a user name, a time, a price, an emoji image loaded with Picasso,
 * a circular profile picture loaded with Glide and a like marker. Tapping a row sets some
 * GlobalValues flags and starts MainActivity with the entry's sender id, name and picture as
 * extras. It also stops playback in HomeFragment. Each view holder sends a profile request when it
 * is constructed, for objectId or the signed-in user's stored id, and puts the result in the
 * adapter's shared userModel field.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.renvolin.R;
import com.renvolin.activity.MainActivity;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.model.UserModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllGiftAdapter extends RecyclerView.Adapter<AllGiftAdapter.MyViewHolder> {

    private final Context context;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
    /**
     * Overwritten on every bind, so these fields always hold the values of the row bound most
     * recently.
     */
    String userobjectId, liked, gifid;
    List<AllGiftsBean> allGiftsBeans;
    UserModel userModel;
    /**
     * Empty by default, which makes each view holder request the profile of the id stored in
     * PreferenceHelper. It only has an effect if set before holders are created.
     */
    public String objectId = "";

    public AllGiftAdapter(Context context, List<AllGiftsBean> allGiftsBeans) {
        this.context = context;
        this.allGiftsBeans = allGiftsBeans;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_coins_itemlist_sent, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AllGiftsBean allGiftsBean = allGiftsBeans.get(position);
        holder.tvUserName_gift.setText(allGiftsBean.getUsername());
        holder.tv_minutes.setText(allGiftsBean.getTime());
        holder.tv_price.setText(allGiftsBean.getPrice());
        Picasso.get().load(allGiftsBean.getEmojiImage()).into(holder.iv_meicon_gifts);
        String imageProfile=allGiftsBean.getProfilePicture().replace("https://","");
        Glide.with(context).load("https://"+imageProfile).circleCrop().into(holder.iv_activity);

        userobjectId = allGiftsBean.getSenderId();
        liked = allGiftsBean.getLiked();
        gifid = allGiftsBean.getGiftId();

        // Only the exact string "true" counts as liked. A null value counts as not liked.
        if ("true".equals(liked)) {
            holder.tv_descr.setText(" received and liked your gift");
            holder.time_lke.setVisibility(View.VISIBLE);
            holder.time_lke.setImageResource(R.drawable.ic_like_new);
        }else{
            holder.tv_descr.setText(" received your gift");
            holder.time_lke.setVisibility(View.GONE);
        }

        holder.row_activity_itemList_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: " +
                        GlobalValues.currentSearchTabFragment);
                GlobalValues.isShareVideoClickedFromVideoOrTagScreen = false;

                Log.e("ViewPagerPlayVideo", "GlobalValues.isShareVideoClickedFromVideoOrTagScreen " + GlobalValues.isShareVideoClickedFromVideoOrTagScreen);
                // isVideoUserClicked is set only while a search tab above index 0 is current.
                if (GlobalValues.currentSearchTabFragment > 0) {
                    GlobalValues.isVideoUserClicked = true;
                }
                // Passes the entry's sender id, profile picture and user name, matching
                // showProfile's objectId, receiverProfile and receiverName parameters in that
                // order.
                showProfile(allGiftsBean.getSenderId(),allGiftsBean.getProfilePicture(),allGiftsBean.getUsername());
                HomeFragment.setStopPlaying();
            }
        });
    }

    /**
     * Starts MainActivity with the object id under GlobalValues.constKeyObjectId and the name and
     * picture under the "receiverName" and "receiverProfile" keys.
     */
    private void showProfile(String objectId, String receiverProfile, String receiverName) {
        Intent intent = new Intent(context, MainActivity.class);
        Bundle extras  = new Bundle();
        extras.putString(GlobalValues.constKeyObjectId, objectId);
        extras.putString("receiverName", receiverName);
        extras.putString("receiverProfile", receiverProfile);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return allGiftsBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvUserName_gift, tv_minutes, tv_price,tv_descr;
        private final ImageView iv_activity, iv_meicon_gifts,time_lke;
        private final ConstraintLayout row_activity_itemList_gift;
        Call<UserModel> call;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvUserName_gift = itemView.findViewById(R.id.tvUserName_gift);
            tv_minutes = itemView.findViewById(R.id.tv_minutes);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv_meicon_gifts = itemView.findViewById(R.id.iv_meicon_thisweek);
            iv_activity = itemView.findViewById(R.id.iv_activity);
            tv_descr= itemView.findViewById(R.id.tv_descr);
            time_lke= itemView.findViewById(R.id.time_lke);
            row_activity_itemList_gift = itemView.findViewById(R.id.row_activity_itemList_gift);

            // Chooses which profile to fetch: the adapter's objectId if set, otherwise the
            // signed-in user's stored id. A request is sent for every holder the RecyclerView
            // creates.
            if (objectId.isEmpty()) {
                call = WebApiManager.shared(context).service.getProfile(PreferenceHelper.getInstance(context).getObjectId());
            } else {
                call =  WebApiManager.shared(context).service.getProfile(objectId);
            }
            call.enqueue(new Callback<UserModel>() {
                @Override
                public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                    // A successful response only stores the body in the adapter's userModel and
                    // logs its user type; failures leave userModel as it was.
                    if (response.isSuccessful()) {
                        userModel = response.body();
                        if (userModel != null) {
                            Log.e("Alex","User data from profile == "+userModel.getUserType());
                            if (!objectId.isEmpty() && objectId.equals(PreferenceHelper.getInstance(context).getObjectId())) {
                                PreferenceHelper.getInstance(context).isSignInAnonymously().booleanValue();
                            }
                        }



                    }
                }

                @Override
                public void onFailure(Call<UserModel> call, Throwable t) {
                }
            });

        }
    }
}
