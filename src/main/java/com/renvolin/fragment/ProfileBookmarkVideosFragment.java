/*
 * Shows a user's bookmarked videos in a three-column grid, loading 20 per page from the bookmark
 * list web service. onActivityCreated builds the page-1 payload and the adapter, then sends the
 * first request. The scroll listener raises the page number in that same payload and requests
 * again when the end is reached. Each response goes to setData, which appends to the data list and
 * stops paging when a page comes back empty, while a failure rolls the page number back so the
 * same page can be retried. The user shown is the one in the arguments, or the stored user when
 * that value is empty.
 */
package com.renvolin.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.activity.MainActivity;
import com.renvolin.adapter.VideoListItemAdapter;
import com.renvolin.model.MyPostPayloadModel;
import com.renvolin.model.VideoModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileBookmarkVideosFragment extends Fragment {
    private static final String TAG = "ProfileBookmarkVideosFrag";

    /**
     * Cast from the host activity in onActivityCreated, and the cast fails if the fragment is in
     * any other activity; getBookmarkedVideos does nothing while this is null.
     */
    private MainActivity mainActivity;
    private RecyclerView recyclerViewBookmarkVideos;
    private View rootView;
    /**
     * Backing list of the adapter; it is final, so the adapter keeps seeing the same list across
     * clears and appends.
     */
    private final List<VideoModel> data = new ArrayList<>();
    private VideoListItemAdapter videoListItemAdapter;
    private LinearLayout layoutNoDataFound;
    private ProgressBar mainProgressBar;
    boolean isLoading = false;
    /**
     * Set only by an empty or null page, and nothing in this class clears it again.
     */
    boolean isLastPage = false;
    private MyPostPayloadModel myPostPayloadModel;
    /**
     * Selects the bottom progress bar instead of the main one and lets releasePageRequest roll
     * back; the first scroll load sets it and nothing clears it.
     */
    boolean isIncreasePage = false;
    /**
     * User whose bookmarks are shown, taken from the fragment arguments; an empty value means the
     * user stored in preferences.
     */
    public String objectId = "";
    /**
     * Holds a GridLayoutManager; the declared LinearLayoutManager type is enough for the child and
     * position queries in the scroll listener.
     */
    private LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_profile_bookmark_videos, container, false);

        Log.e("1234", "Videos OnCreateView");

        if (getArguments() != null) {
            objectId = getArguments().getString(GlobalValues.constKeyObjectId);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.e("1234", "Videos OnActivityCreated ");

        mainActivity = (MainActivity) getActivity();

        setupObjects();

        // Built before setupRecycler and the first request, because setData reads its page number
        // when any response arrives.
        myPostPayloadModel = new MyPostPayloadModel();

        myPostPayloadModel.setPageSize(20);
        myPostPayloadModel.setPageNumber(1);

        setupRecycler();

        getBookmarkedVideos();
    }

    private void setupObjects() {
        recyclerViewBookmarkVideos = (RecyclerView) findViewById(R.id.recyclerView_videolist_profile);
        layoutNoDataFound = (LinearLayout) findViewById(R.id.fragment_profile_my_bookmark_videos_layout_dataNotFound);
        mainProgressBar = (ProgressBar) findViewById(R.id.pfMainProgressBar);
    }

    /**
     * Binds the adapter to data with a starting page index of -1, then sets the user object id
     * from objectId or, when that is empty, from preferences.
     */
    void setupRecycler() {
        layoutManager = new GridLayoutManager(getActivity(), 3);

        recyclerViewBookmarkVideos.setLayoutManager(layoutManager);

        videoListItemAdapter = new VideoListItemAdapter(data, mainActivity, true, -1, GlobalValues.strPlayVideoScreenFromProfileTab);

        recyclerViewBookmarkVideos.setAdapter(videoListItemAdapter);

        if (objectId.isEmpty()) {
            videoListItemAdapter.setUserObjectId(PreferenceHelper.getInstance(mainActivity).getObjectId());
        } else {
            videoListItemAdapter.setUserObjectId(objectId);
        }

        recyclerViewBookmarkVideos.addOnScrollListener(recyclerViewOnScrollListener);
    }

    /**
     * Appends one page; page 1 replaces the list. A null or empty page marks the last page and
     * sets the adapter page index to -1. Otherwise the index becomes the page number just requested.
     */
    private void setData(List<VideoModel> videos) {

        if (myPostPayloadModel.getPageNumber() == 1) {
            data.clear();
        }
        if (videos != null) {
            data.addAll(videos);
        }

        // With 20 items shown and page 2 returning 15, data grows to 35 and the page index becomes
        // 2; a following empty page 3 sets isLastPage and sets the index to -1.
        if (videos == null || videos.size() == 0) {
            isLastPage = true;
            videoListItemAdapter.setPageIndex(-1);
        } else {
            videoListItemAdapter.setPageIndex(myPostPayloadModel.getPageNumber());
        }

        if (data != null && data.size() > 0) {
            if (layoutNoDataFound != null) {
                layoutNoDataFound.setVisibility(View.GONE);
            }

            if (recyclerViewBookmarkVideos != null) {
                recyclerViewBookmarkVideos.setVisibility(View.VISIBLE);
            }
            if (videoListItemAdapter == null) {
                setupRecycler();
            } else {
                videoListItemAdapter.notifyDataSetChanged();
            }
        } else {

            // Shown only when the whole list is empty, for example when page 1 returns no
            // bookmarks.
            if (layoutNoDataFound != null) {
                layoutNoDataFound.setVisibility(View.VISIBLE);
            }

            if (recyclerViewBookmarkVideos != null) {
                recyclerViewBookmarkVideos.setVisibility(View.GONE);
            }
        }
    }


    private void getBookmarkedVideos() {

        // Without an attached activity, no request is made and no progress bar changes.
        if (mainActivity != null) {

            int netWorkAvailable = PreferenceHelper.getInstance(mainActivity).getCount();

            // A stored count of zero is treated as offline: a toast is shown and the page request
            // is released.
            if (netWorkAvailable != 0) {

                /*main progress bar for the first page, bottom one for further pages*/
                if (!isIncreasePage) {
                    mainProgressBar.setVisibility(View.VISIBLE);
                } else {
                    Utils.showProgressDialogBottom(mainActivity);
                }

                Call<List<VideoModel>> myPostCall = WebApiManager.shared(mainActivity).service.getBookmarkVideosList(myPostPayloadModel);

                myPostCall.enqueue(new Callback<List<VideoModel>>() {
                    @Override
                    public void onResponse(Call<List<VideoModel>> call, Response<List<VideoModel>> response) {
                        if (!isIncreasePage) {
                            mainProgressBar.setVisibility(View.INVISIBLE);
                            Log.e("PagingLog", "when increas search false" + isIncreasePage);
                        } else {
                            Utils.hideProgressDiloagBottom();
                            Log.e("PagingLog", "when increas search true" + isIncreasePage);
                        }

                        // Cleared before setData so the scroll listener can page again; a null
                        // body from an error status reaches setData as null and is treated as the
                        // last page.
                        isLoading = false;

                        setData(response.body());
                    }

                    @Override
                    public void onFailure(Call<List<VideoModel>> call, Throwable t) {
                        if (!isIncreasePage) {
                            mainProgressBar.setVisibility(View.INVISIBLE);
                            Log.e("PagingLog", "when increas search false" + isIncreasePage);
                        } else {
                            Utils.hideProgressDiloagBottom();
                            Log.e("PagingLog", "when increas search true" + isIncreasePage);
                        }
                        t.printStackTrace();
                        // Rolls back the page number and clears isLoading so that scrolling can
                        // retry.
                        releasePageRequest();
                    }
                });
            } else {
                Toast.makeText(mainActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                releasePageRequest();
            }
        }
    }

    // Allows the next scroll to the end to request the same page again.
    private void releasePageRequest() {
        isLoading = false;
        // The first load, with isIncreasePage false, and page 1 are never rolled back. For
        // example, a failed request for page 3 returns the payload to page 2, so the next scroll
        // asks for page 3 again.
        if (isIncreasePage && myPostPayloadModel.getPageNumber() > 1) {
            myPostPayloadModel.setPageNumber(myPostPayloadModel.getPageNumber() - 1);
        }
    }


    @Override
    public void onResume() {
        Log.e("1234", "Videos OnResume");
        super.onResume();
    }

    private View findViewById(int id) {
        return rootView.findViewById(id);
    }


    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // load the next page once the end of the list is reached
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            if (!isLoading && !isLastPage) {
                // The list must hold at least 10 items before paging, so shorter lists never
                // request page 2. With 20 items, first visible position 12 and 8 children on
                // screen, 12 + 8 = 20 meets the total and page 2 is requested.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= 10) {
                    // The flags are set and the page number raised before the request, so the
                    // callbacks see the paging state.
                    isLoading = true;
                    isIncreasePage = true;
                    myPostPayloadModel.setPageNumber(myPostPayloadModel.getPageNumber() + 1);
                    getBookmarkedVideos();

                }
            }

        }
    };

    @Override
    public void onDestroy() {
        Log.e("1234", "Videos OnDestroy ");
        super.onDestroy();
    }
}
