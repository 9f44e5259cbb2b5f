/*
 * Shows the top-level comments of one video in a RecyclerView, and lets each row expand into a
 * nested list of replies fetched page by page from the web API. Binding a row wires its delete,
 * reply, profile, view-replies and load-more taps. A view-replies tap resets the shared paging
 * state, calls setupRecycler to attach a fresh child adapter, then calls getAllChildCommentsList,
 * whose async callback passes the response to setData to append replies. The reply list, payload
 * and page flags are single fields shared by all rows, so only one row's replies are held at a
 * time. Network requests run only when PreferenceHelper's count is nonzero.
 */
package com.renvolin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvolin.R;
import com.renvolin.activity.MainActivity;
import com.renvolin.model.AllCommentModel;
import com.renvolin.model.CommentModelResponse;
import com.renvolin.model.payload.CommentPayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;
import com.renvolin.videofilter.ui.activities.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AllParentCommentsAdepter extends RecyclerView.Adapter<AllParentCommentsAdepter.ViewHolder> {
    /**
     * The caller's list, which the delete tap mutates in place, so the caller sees removals too.
     */
    private final List<AllCommentModel> commentList;
    private final Context context;
    private final OnCommentAdapterListener onCommentAdapterListener;
    /**
     * Replies of the currently expanded parent. It is cleared on each view-replies tap and grows
     * by one page per response. The child adapter is built over this same instance, so
     * notifyDataSetChanged on it shows the appended items.
     */
    private final List<AllCommentModel> commentModelArrayList = new ArrayList<>();
    private AllChildCommentsAdepter allChildCommentsAdepter;
    private final String videoId;
    /**
     * Created fresh on each view-replies tap with page 1; load-more then increments its page
     * number in place.
     */
    private CommentPayloadModel commentPayloadModel;
    private LinearLayoutManager layoutManager;
    /**
     * Set true when load-more starts and false when a response arrives.
     */
    boolean isLoading = false;
    boolean isLastPage = false;
    /**
     * False for the first page of replies and true for later pages; getAllChildCommentsList uses
     * it to pick which progress dialog to show.
     */
    boolean inCreasePage = false;
    /**
     * Elapsed-realtime value of the last accepted view-replies tap, shared by every row.
     */
    private long mLastClickTime = 0;
    /**
     * Row whose child list currently shows replies; it is collapsed when another row expands.
     */
    private ViewHolder expandedHolder;


    /**
     * Called only for deleting a reply, and only when the count check passes; deleting a top-level
     * comment goes through OnCommentAdapterListener.onDelete instead.
     */
    public abstract void onDeleteItemClick(String videoId, String commentId);

    public AllParentCommentsAdepter(String videoId, List<AllCommentModel> commentList, Context context,
                                   OnCommentAdapterListener onCommentAdapterListener) {
        this.commentList = commentList;
        this.context = context;
        this.onCommentAdapterListener = onCommentAdapterListener;
        this.videoId = videoId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_parent_comments_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AllCommentModel item = commentList.get(position);
        try {
            holder.tv_username.setText(item.getUserName());
            holder.tv_displaycomments.setText(getComment(item.getCommentText()));

            // A comment with zero replies shows no view-replies row at all.
            if (item.getTotalReplies() <= 0) {
                holder.llViewReply.setVisibility(View.GONE);
            } else {
                holder.llViewReply.setVisibility(View.VISIBLE);
            }
            // For example, 3 replies gives "View 3 replies" and 1 gives "View 1 reply".
            if (item.getTotalReplies() > 1) {
                holder.textReply.setText("View " + item.getTotalReplies() + " replies");
            } else {
                holder.textReply.setText("View " + item.getTotalReplies() + " reply");

            }

            if (!item.getProfileFullPath().isEmpty()) {
                String fullUrl = item.getProfileFullPath().replace("https://", "");
                Glide.with(context).load("https://" + fullUrl)
                        .placeholder(R.drawable.ic_mytime_blue_circle_logo_final___copy)
                        .into(holder.img_profile);
            } else {
                // Cancels any pending load on this ImageView before the placeholder is set.
                Glide.with(context).clear(holder.img_profile);
                holder.img_profile.setImageResource(R.drawable.ic_mytime_blue_circle_logo_final___copy);
            }

            holder.tv_min.setText(item.getCreateDate());
            // Removes the row at the position captured at bind time, refreshes every row, then
            // reports the id read before removal.
            holder.btn_delete.setOnClickListener(view -> {
                String commentId = item.getCommentId();
                commentList.remove(position);
                notifyDataSetChanged();
                onCommentAdapterListener.onDelete(commentId);
            });
            holder.btn_reply.setOnClickListener(view -> {
                // The two flags tell the comment input that the next comment replies to a
                // top-level comment, and mainParentId carries that comment's numeric id.
                GlobalValues.isParentCommentReplyClicked = true;
                GlobalValues.isChildCommentReplyClicked = false;
                GlobalValues.mainParentId = Integer.parseInt(item.getCommentId());
                notifyDataSetChanged();
                onCommentAdapterListener.onAddComment();
            });

            holder.llNameAndCommentParent.setOnClickListener(view -> onCommentAdapterListener.onViewProfile(item.getObjectId()));
            // A view keeps only its last click listener, so this one replaces the line above; it
            // reads the object id from commentList at the bound position when tapped.
            holder.llNameAndCommentParent.setOnClickListener(view -> onCommentAdapterListener.onViewProfile(commentList.get(position).getObjectId()));

            holder.llViewReply.setOnClickListener(view -> {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Starts over at page 1 with 10 replies per page for this parent, dropping any
                // replies loaded for another parent and collapsing the row that showed them.
                if (expandedHolder != null && expandedHolder != holder) {
                    expandedHolder.recyclerChildComment.setAdapter(null);
                    expandedHolder.recyclerChildComment.setVisibility(View.GONE);
                    expandedHolder.llLoadMore.setVisibility(View.GONE);
                    expandedHolder.textReply.setVisibility(View.VISIBLE);
                }
                expandedHolder = holder;
                inCreasePage = false;
                commentModelArrayList.clear();
                commentPayloadModel = new CommentPayloadModel();
                commentPayloadModel.setPageSize(10);
                commentPayloadModel.setPageNumber(1);
                commentPayloadModel.setParentCommentId(Integer.valueOf(item.getCommentId()));
                // setupRecycler runs even without a request, so the row's child list is attached
                // to the cleared shared list.
                setupRecycler(item, holder.recyclerChildComment, position, holder.llViewReply, holder.textReply, holder.llLoadMore, holder.textLoadMore);
                if (PreferenceHelper.getInstance(context).getCount() != 0) {
                    getAllChildCommentsList(item, holder.recyclerChildComment, position, holder.llViewReply, holder.textReply, holder.llLoadMore, holder.textLoadMore);
                }
                notifyDataSetChanged();
            });

            // Advances the shared payload, for example from page 1 to page 2, which with page size
            // 10 asks for replies 11 to 20 of the parent last expanded.
            holder.llLoadMore.setOnClickListener(view -> {
                if (PreferenceHelper.getInstance(context).getCount() != 0) {
                    isLoading = true;
                    inCreasePage = true;
                    commentPayloadModel.setPageNumber(commentPayloadModel.getPageNumber() + 1);

                    getAllChildCommentsList(item, holder.recyclerChildComment, position, holder.llViewReply, holder.textReply, holder.llLoadMore, holder.textLoadMore);

                }
                notifyDataSetChanged();
            });


        } catch (Exception e) {
            // Any exception while binding is only logged, so the row can stay partly bound.
            Log.e("DevTag", "Date ffrom data errror " + e);
            e.printStackTrace();
        }
    }


    /**
     * Gives the child list a new vertical layout and a new child adapter over the shared reply
     * list. The child adapter's profile tap opens MainActivity with the object id. Its delete tap
     * goes to onDeleteItemClick, or shows a connection toast. Its reply tap marks a child reply
     * and reuses the parent listener's onAddComment.
     */
    void setupRecycler(AllCommentModel parentCommentModel, RecyclerView recyclerChildComment, int position, LinearLayout llViewText, TextView textReply, LinearLayout llLoadMore, TextView textLoadMore) {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerChildComment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        allChildCommentsAdepter = new AllChildCommentsAdepter(commentModelArrayList, context, position, new AllChildCommentsAdepter.OnCommentAdapterListener() {
            @Override
            public void onViewProfile(String objectId) {
                Intent intent = new Intent(context, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(GlobalValues.constKeyObjectId, objectId);

                // context is not necessarily an Activity, and starting an activity from a
                // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

            @Override
            public void onDelete(String commentId) {
                if (PreferenceHelper.getInstance(context).getCount() != 0) {
                    onDeleteItemClick(videoId, commentId);
                } else {
                    Toast.makeText(context, UIUtils.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAddChildComment(String parentCommentId) {
                // The flags are set opposite to the parent reply tap, and
                // GlobalValues.mainParentId keeps the value last set by a parent reply tap.
                GlobalValues.isChildCommentReplyClicked = true;
                GlobalValues.isParentCommentReplyClicked = false;
                Log.e("DevTag", "GlobalValues.isChildCommentReplyClicked " + GlobalValues.isChildCommentReplyClicked);

                onCommentAdapterListener.onAddComment();
            }
        });
        recyclerChildComment.setAdapter(allChildCommentsAdepter);
    }

    /**
     * Sends one page request built from the device's time zone id, this adapter's videoId and the
     * shared payload, showing a progress dialog meanwhile. On a response it hides the view-replies
     * row and passes the body to setData. On failure it only hides the dialog, and the page number
     * already advanced by load-more is not rolled back.
     */
    private void getAllChildCommentsList(AllCommentModel parentCommentModel, RecyclerView recyclerChildComment, int position, LinearLayout llViewText, TextView textReply, LinearLayout llLoadMore, TextView textLoadMore) {
        if (PreferenceHelper.getInstance(context).getCount() != 0) {
            // inCreasePage picks the full-screen dialog for the first page and the bottom dialog
            // for later pages. Both callbacks use the value captured here to hide the matching
            // dialog.
            final boolean bottomDialog = inCreasePage;
            if (!bottomDialog) {
                Utils.showProgressDialog(context);
            } else {
                Utils.showProgressDialogBottom(context);
            }

            String timeZone = TimeZone.getDefault().getID();
            Call<CommentModelResponse> commentList = WebApiManager.shared(context).service.getAllComments(timeZone, videoId, commentPayloadModel);
            commentList.enqueue(new Callback<CommentModelResponse>() {
                @Override
                public void onResponse(Call<CommentModelResponse> call, Response<CommentModelResponse> response) {
                    // Both views are hidden before and after setData, so the reply count text
                    // gives way to the loaded replies.
                    llViewText.setVisibility(View.GONE);
                    textReply.setVisibility(View.GONE);
                    Log.e("DevTag", "Data from Comment " + response.body());
                    if (!bottomDialog) {
                        Utils.hideProgressDialog();
                        Log.e("DevTag", "when inCreasePage comment false " + inCreasePage);
                    } else {
                        Utils.hideProgressDiloagBottom();
                        Log.e("DevTag", "when inCreasePage comment true " + inCreasePage);
                    }
                    isLoading = false;
                    // Retrofit gives a null body for a non-success status, which setData treats as
                    // the last page.
                    setData(parentCommentModel, response.body(), recyclerChildComment, position, llViewText, textReply, llLoadMore, textLoadMore);

                    llViewText.setVisibility(View.GONE);
                    textReply.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<CommentModelResponse> call, Throwable t) {
                    if (!bottomDialog) {
                        Utils.hideProgressDialog();
                    } else {
                        Utils.hideProgressDiloagBottom();
                    }
                    t.printStackTrace();
                }
            });
        } else {
            // Without the count check passing, no request is made and only a toast appears.
            Toast.makeText(context, UIUtils.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Appends a page of replies to the shared list and sets the load-more row from hasMoreRecords.
     * The load-more text shows how many replies are still unloaded. For example, 25 total replies
     * with 10 loaded gives "View 15 replies", and after page 2 it gives "View 5 replies".
     */
    void setData(AllCommentModel parentCommentModel, CommentModelResponse update, RecyclerView recyclerChildComment, int position, LinearLayout llViewText, TextView textReply, LinearLayout llLoadMore, TextView textLoadMore) {
        if (update != null) {
            if (update.getVideoCommentList() != null) {
                if (update.isHasMoreRecords()) {
                    llLoadMore.setVisibility(View.VISIBLE);
                } else {
                    llLoadMore.setVisibility(View.GONE);
                }
                commentModelArrayList.addAll(update.getVideoCommentList());
                int childReplay = parentCommentModel.getTotalReplies();
                int loadMore = childReplay - commentModelArrayList.size();
                if (loadMore > 1) {
                    textLoadMore.setText("View " + loadMore + " replies");
                } else {
                    textLoadMore.setText("View " + loadMore + " reply");
                }
            }
        } else {
            // A null body leaves the already loaded replies untouched and only sets isLastPage.
            isLastPage = true;
            Log.e("TAG", "setData: " + isLastPage);
        }
        // The list field is initialised once and never reassigned, so in practice only the size
        // check decides whether the child list is shown.
        if (commentModelArrayList != null && commentModelArrayList.size() > 0) {
            recyclerChildComment.setVisibility(View.VISIBLE);
            // The child adapter is null only if setupRecycler has never run; otherwise the
            // existing adapter is refreshed over the grown list.
            if (allChildCommentsAdepter == null) {
                setupRecycler(parentCommentModel, recyclerChildComment, position, llViewText, textReply, llLoadMore, textLoadMore);
            } else {
                allChildCommentsAdepter.notifyDataSetChanged();
            }

        }
    }

    // Decodes backslash-u hex escape sequences in the comment text into characters
    public static String getComment(String originalComment) {
        String newStr = "";
        if (originalComment.contains("\\u")) {
            int stIndex = originalComment.indexOf("\\u");
            while (stIndex != -1) {
                if (stIndex != 0) {
                    // Copies the plain text that precedes the escape.
                    newStr += originalComment.substring(0, stIndex);
                }
                // With fewer than four characters left after the backslash-u, val is empty and
                // fails the hex match below.
                String val = stIndex + 6 <= originalComment.length() ? originalComment.substring(stIndex + 2, stIndex + 6) : "";
                if (!val.matches("[0-9a-fA-F]{4}")) {
                    // Not a complete escape, so the backslash-u is kept as plain text
                    newStr += "\\u";
                    // Resumes scanning just after the kept backslash-u, so its following
                    // characters are copied as plain text.
                    originalComment = originalComment.substring(stIndex + 2);
                    stIndex = originalComment.indexOf("\\u");
                    continue;
                }
                // Skips the backslash, the u and the four hex digits, six characters in all.
                originalComment = originalComment.substring(stIndex + 6);

                Integer i = Integer.parseInt(val, 16);
                //then just convert it to a char like this
                char letter = (char) i.intValue();
                newStr += letter;
                stIndex = originalComment.indexOf("\\u");
            }
            // Appends whatever text follows the last escape.
            newStr += originalComment;
            return newStr;
        } else {
            return originalComment;
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, and RecyclerView reuses holders only within a view
        // type, so a holder is only rebound to the position it was created for.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_profile, btn_delete, btn_reply;
        TextView tv_username, tv_displaycomments, tv_min, textReply, textLoadMore;
        LinearLayout llComment, llViewReply, llNameAndCommentParent, llLoadMore;
        RecyclerView recyclerChildComment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_profile = itemView.findViewById(R.id.iv_userProfile);
            tv_username = itemView.findViewById(R.id.tv_userName);
            tv_displaycomments = itemView.findViewById(R.id.tv_comment);
            tv_min = itemView.findViewById(R.id.tv_time);
            btn_delete = itemView.findViewById(R.id.btn_delete);
            btn_reply = itemView.findViewById(R.id.btn_reply);
            llComment = itemView.findViewById(R.id.llComment);
            llNameAndCommentParent = itemView.findViewById(R.id.llNameAndCommentParent);
            recyclerChildComment = itemView.findViewById(R.id.row_all_comments_item_child_recycler);
            llViewReply = itemView.findViewById(R.id.row_all_comments_item_layout_second_child);
            llLoadMore = itemView.findViewById(R.id.ll_loadMore);
            textReply = itemView.findViewById(R.id.row_all_comments_item_text_reply);
            textLoadMore = itemView.findViewById(R.id.row_all_comments_item_text_load_more);
        }
    }

    /**
     * Events from top-level rows. onDelete receives the removed comment's id after the local
     * removal, and onAddComment is also fired by a reply tap inside a child list.
     */
    public interface OnCommentAdapterListener {
        void onDelete(String commentId);

        void onViewProfile(String objectId);

        void onAddComment();
    }
}
