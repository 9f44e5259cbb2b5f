/*
 * Bottom sheet that lists a video's comments 20 at a time from the web API, with an input to add a
 * comment or reply and a delete action on each comment. loadComments records the page number and
 * clears hasMoreRecords before each request, so the scroll listener asks for at most one page at a
 * time; a failure rolls both values back. Sending or deleting a comment takes the new
 * totalComments from the server reply, and sending also reloads page 1. When the sheet is
 * dismissed, the count is passed to each resumed ViewPagerPlayVideoFragment through
 * onActivityResult.
 */
package com.renvolin.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renvolin.activity.MainActivity;
import com.renvolin.adapter.AllParentCommentsAdepter;
import com.renvolin.databinding.ActivityAddCommentBinding;
import com.renvolin.model.AllCommentModel;
import com.renvolin.model.CommentModelResponse;
import com.renvolin.model.CommentsVideoPayloadModel;
import com.renvolin.model.DeleteCommentModel;
import com.renvolin.model.payload.CommentPayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The comments of one video; hands the comment count back to the video page when closed.
 */
public class BottomSheetComment extends BottomSheetDialogFragment {

    private final String videoId;
    /**
     * The count is kept as the server's text and parsed to an int only in onDismiss.
     */
    private String totalComments;
    private final Activity activity;
    private final List<AllCommentModel> comments = new ArrayList<>();
    private ActivityAddCommentBinding binding;
    private AllParentCommentsAdepter adapter;
    /**
     * pageNumber is the last page requested. hasMoreRecords is false while a request is running
     * and after the last page.
     */
    private int pageNumber;
    private boolean hasMoreRecords;
    /**
     * Set in onCreateView so onDismiss can look through the parent's fragments.
     */
    private FragmentManager pages;

    public BottomSheetComment(String videoId, String totalComments, Activity activity) {
        this.videoId = videoId;
        this.totalComments = totalComments;
        this.activity = activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityAddCommentBinding.inflate(inflater, container, false);
        binding.tvCommentcount.setText(totalComments);
        binding.recyclerViewComment.setLayoutManager(new LinearLayoutManager(activity));
        // Both the listener's onDelete and the overridden onDeleteItemClick lead to deleteComment.
        adapter = new AllParentCommentsAdepter(videoId, comments, activity, new AllParentCommentsAdepter.OnCommentAdapterListener() {
            @Override
            public void onDelete(String commentId) {
                deleteComment(commentId);
            }

            @Override
            public void onViewProfile(String objectId) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra(GlobalValues.constKeyObjectId, objectId);
                startActivity(intent);
            }

            @Override
            public void onAddComment() {
                binding.edtMessage.requestFocus();
            }
        }) {
            @Override
            public void onDeleteItemClick(String videoId, String commentId) {
                deleteComment(commentId);
            }
        };
        binding.recyclerViewComment.setAdapter(adapter);
        binding.icClose.setOnClickListener(v -> dismiss());
        binding.btnSendtocomment.setOnClickListener(v -> sendComment());
        binding.recyclerViewComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the bottom is reached. For example, after
                // page 2 arrives with more records, reaching the bottom requests page 3.
                if (hasMoreRecords && !recyclerView.canScrollVertically(1)) {
                    loadComments(pageNumber + 1);
                }
            }
        });
        pages = getParentFragmentManager();
        loadComments(1);
        return binding.getRoot();
    }

    private void loadComments(int pageNumber) {
        this.pageNumber = pageNumber;
        // Cleared before the request so that repeated onScrolled calls during the request do not
        // ask for the same page again.
        hasMoreRecords = false;
        CommentPayloadModel commentPayloadModel = new CommentPayloadModel();
        commentPayloadModel.setPageNumber(pageNumber);
        commentPayloadModel.setPageSize(20);
        WebApiManager.shared(activity).service.getAllComments(TimeZone.getDefault().getID(), videoId, commentPayloadModel).enqueue(new Callback<CommentModelResponse>() {
            @Override
            public void onResponse(Call<CommentModelResponse> call, Response<CommentModelResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getVideoCommentList() != null) {
                    // Page 1 replaces the list, on first open and after a send; later pages are
                    // appended.
                    if (pageNumber == 1) {
                        comments.clear();
                    }
                    comments.addAll(response.body().getVideoCommentList());
                    // The server's flag decides whether reaching the bottom loads another page.
                    hasMoreRecords = response.body().isHasMoreRecords();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<CommentModelResponse> call, Throwable t) {
                t.printStackTrace();
                // The parameter shadows the field, so the field is named explicitly. Rolling back
                // means the next scroll to the bottom retries the same page: if page 3 fails,
                // pageNumber returns to 2 and the next attempt asks for 3 again.
                BottomSheetComment.this.pageNumber = pageNumber - 1;
                hasMoreRecords = true;
                Toast.makeText(activity, "Could not load comments", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void sendComment() {
        CommentsVideoPayloadModel commentsVideoPayloadModel = new CommentsVideoPayloadModel();
        commentsVideoPayloadModel.setCommentText(binding.edtMessage.getText().toString());
        // The reply target comes from flags in GlobalValues. When both flags are set the parent
        // flag wins, and with neither set the comment is top-level.
        if (GlobalValues.isParentCommentReplyClicked) {
            commentsVideoPayloadModel.setParentCommentId(GlobalValues.mainParentId);
        } else if (GlobalValues.isChildCommentReplyClicked) {
            commentsVideoPayloadModel.setParentCommentId(GlobalValues.childParentId);
        }
        // Both flags are cleared before the request, whatever its outcome, so the next comment is
        // top-level unless a reply is chosen again.
        GlobalValues.isParentCommentReplyClicked = false;
        GlobalValues.isChildCommentReplyClicked = false;
        WebApiManager.shared(activity).service.commentVideo(videoId, commentsVideoPayloadModel).enqueue(new Callback<DeleteCommentModel>() {
            @Override
            public void onResponse(Call<DeleteCommentModel> call, Response<DeleteCommentModel> response) {
                // binding is null once the view is destroyed, so a late response does nothing.
                if (response.isSuccessful() && response.body() != null && binding != null) {
                    totalComments = response.body().getTotalComments();
                    binding.tvCommentcount.setText(totalComments);
                    binding.edtMessage.setText("");
                    // Reloading page 1 is what brings the new comment into the list.
                    loadComments(1);
                }
            }

            @Override
            public void onFailure(Call<DeleteCommentModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void deleteComment(String commentId) {
        WebApiManager.shared(activity).service.deleteComment(videoId, commentId).enqueue(new Callback<DeleteCommentModel>() {
            @Override
            public void onResponse(Call<DeleteCommentModel> call, Response<DeleteCommentModel> response) {
                if (response.isSuccessful() && response.body() != null && binding != null) {
                    // Only the count label is updated here; this callback leaves the comments list
                    // as it was.
                    totalComments = response.body().getTotalComments();
                    binding.tvCommentcount.setText(totalComments);
                }
            }

            @Override
            public void onFailure(Call<DeleteCommentModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a ViewPagerPlayVideoFragment that is resumed receives the result. It is sent with
        // requestCode 0, resultCode 999 and an int "CommentCount" extra.
        for (Fragment fragment : pages.getFragments()) {
            if (fragment instanceof ViewPagerPlayVideoFragment && fragment.isResumed()) {
                // totalComments must hold a decimal integer at this point.
                fragment.onActivityResult(0, 999, new Intent().putExtra("CommentCount", Integer.parseInt(totalComments)));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the API callbacks detect a destroyed view through their null
        // check.
        binding = null;
    }
}
