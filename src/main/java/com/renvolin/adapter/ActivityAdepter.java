/*
 * Binds a list of activity notifications into RecyclerView rows. Each row shows the created date,
 * a message that starts with the sender's bold, tappable name and, for follower, video-like and
 * video-comment items, a round profile picture. The class is abstract: taps go to two callbacks
 * that a subclass supplies, one for video items and one for the user behind the item. The item's
 * type string decides both whether a picture loads and which callback a row or message tap
 * reaches.
 */
package com.renvolin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvolin.R;
import com.renvolin.model.ActivityModel;
import com.renvolin.utils.Utils;

import java.util.List;

public abstract class ActivityAdepter extends RecyclerView.Adapter<ActivityAdepter.ViewHolder> {

    /**
     * Used for Glide loads and to resolve the name color. The list is read directly on every bind
     * and count, so changes to it show only after the adapter is notified.
     */
    Context context;
    List<ActivityModel> activityModelList;

    public ActivityAdepter(Context context, List<ActivityModel> activityModelList1) {

        this.context = context;
        this.activityModelList = activityModelList1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_activity_itemlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The model and position captured here are what every listener and span below reports, so
        // each callback refers to the item bound at this time.
        final ActivityModel activityModel = activityModelList.get(position);

        holder.tv_minutes.setText(activityModel.getCreatedDate());

        tvMessageBoldClickable(holder.tv_message, activityModel, position);

        // An empty type skips this block. Only the three listed types load a picture; any other
        // type leaves the image view as it is.
        if (!activityModel.getType().isEmpty()) {
            String modifiedString = activityModel.getProfilePicture().replace("https://", "");
            switch (activityModel.getType()) {

                case "Followers":
                case "VideoLike":
                case "VideoComments":
                    Glide.with(context)
                            .load("https://" + modifiedString)
                            .apply(Utils.getRequestOptions())
                            .circleCrop()
                            .placeholder(R.drawable.ic_mytime_blue_circle_logo_final___copy)
                            .into(holder.iv_image);
                    break;
            }
        }

        // A row tap opens the video for like and comment items and the user for follower items;
        // any other type does nothing.
        holder.rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activityModel.getType().equals("VideoLike") ||
                        activityModel.getType().equals("VideoComments")) {
                    onListItemClick(activityModel, position);
                } else {
                    if (activityModel.getType().equals("Followers")) {
                        onListItemUserClick(activityModel, position);
                    }
                }
            }
        });


        // The avatar always leads to the user, whatever the item type.
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListItemUserClick(activityModel, position);

            }
        });

        // Handles taps on the message text that miss the name span, repeating the row's type-based
        // routing.
        holder.tv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectionStart = holder.tv_message.getSelectionStart();
                int selectionEnd = holder.tv_message.getSelectionEnd();

                // No selection means the click was outside the clickable name span
                if (selectionStart == -1 && selectionEnd == -1) {
                    Log.e("TAG", "onClick: its not a hyperlink ");

                    if (activityModel.getType().equals("VideoLike") ||
                            activityModel.getType().equals("VideoComments")) {
                        onListItemClick(activityModel, position);
                    } else {
                        if (activityModel.getType().equals("Followers")) {
                            onListItemUserClick(activityModel, position);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return activityModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_message, tv_minutes;
        public ImageView iv_image;
        public RelativeLayout rl_parent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rl_parent = itemView.findViewById(R.id.row_activity_itemList_rl_parent);

            iv_image = itemView.findViewById(R.id.iv_activity);

            tv_message = itemView.findViewById(R.id.tv_message);
            tv_minutes = itemView.findViewById(R.id.tv_minutes);

        }
    }

    /**
     * Called for like and comment items when the row or the message text outside the name is
     * tapped.
     */
    public abstract void onListItemClick(ActivityModel activityModel, int position);

    /**
     * Called for the name span and avatar of any item, and for row or message taps on follower
     * items.
     */
    public abstract void onListItemUserClick(ActivityModel activityModel, int position);


    private void tvMessageBoldClickable(TextView textView, ActivityModel activityModel, int position) {
        try {

            // The bold and clickable range ends where the message starts. For "Ann", "Lee" and
            // "liked your video", the text is "Ann Lee liked your video", and 24 minus 16 gives 8,
            // so both spans cover "Ann Lee " including the trailing space.
            SpannableStringBuilder builder = new SpannableStringBuilder(activityModel.getFirstName() + " " + activityModel.getLastName() + " " + activityModel.getActivityMessage());
            // Bold the user's name in front of the message
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length() - activityModel.getActivityMessage().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Log.e("TAG", "onClick: ");
                    onListItemUserClick(activityModel, position);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Removes the default link underline and color so the name shows as plain bold
                    // black text.
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(context, R.color.black));
                }
            };

            builder.setSpan(clickableSpan, 0, builder.length() - activityModel.getActivityMessage().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without a movement method the ClickableSpan receives no clicks.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(builder, TextView.BufferType.SPANNABLE);
            // A transparent highlight keeps the tapped name from flashing a selection color.
            textView.setHighlightColor(Color.TRANSPARENT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
