/*
 * Shows a user's posted videos as a three-column grid and loads them from the server 20 at a time,
 * with the next page fetched as the grid is scrolled to its end. onActivityCreated builds the
 * paging payload and the adapter, then issues the first request. The scroll listener bumps the
 * page number and calls getMyPost, whose callback passes the result to setData. The flags
 * isLoading, isLastPage and isIncreasePage, together with the payload's page number, are the state
 * shared between the listener, the request and its callbacks.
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

public class ProfileMyPostVideosFragment extends Fragment {
    private static final String TAG = "ProfileMyPostVideosFrag";
    private LinearLayout layoutNoDataFound;
    private View rootView;
    private ProgressBar mainProgressBar;
    private RecyclerView recyclerViewMyPostVideo;
    private LinearLayoutManager layoutManager;
    private VideoListItemAdapter videoListItemAdapter;
    /**
     * Empty means the signed-in user's own posts: setupRecycler and getMyPost then take the id
     * from PreferenceHelper, otherwise this id goes to both the adapter and the request.
     */
    public String objectId = "";

    private MainActivity mainActivity;
    private final List<VideoModel> data = new ArrayList<>();
    private MyPostPayloadModel myPostPayloadModel;
    /**
     * isLoading is set only by the scroll listener and cleared in every callback, so it blocks
     * overlapping page requests; isIncreasePage is never set back to false, so once a scroll has
     * loaded a page every later request uses the bottom dialog instead of the main progress bar.
     */
    boolean isLoading = false;
    boolean isLastPage = false;
    boolean isIncreasePage = false;

    public ProfileMyPostVideosFragment() {
    }

    public ProfileMyPostVideosFragment(String ObjectId) {
        this.objectId = ObjectId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_profile_my_post_videos, container, false);
        Log.e(TAG, "Videos OnCreateView");
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        setupObjects();

        // The payload must exist before setupRecycler adds the scroll listener, because onScrolled
        // and setData both read its page number.
        myPostPayloadModel = new MyPostPayloadModel();
        myPostPayloadModel.setPageSize(20);
        myPostPayloadModel.setPageNumber(1);
        setupRecycler();
        getMyPost();
    }

    private void setupObjects() {
        recyclerViewMyPostVideo = (RecyclerView) findViewById(R.id.recyclerView_videolist_profile);
        layoutNoDataFound = (LinearLayout) findViewById(R.id.fragment_search_by_videos_layout_dataNotFound);
        mainProgressBar = (ProgressBar) findViewById(R.id.pfMainProgressBar);
    }

    void setupRecycler() {
        // GridLayoutManager extends LinearLayoutManager, so the field type still gives the scroll
        // listener findFirstVisibleItemPosition.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerViewMyPostVideo.setLayoutManager(layoutManager);
        videoListItemAdapter = new VideoListItemAdapter(data, mainActivity, true, -1, GlobalValues.strPlayVideoScreenFromProfileTab);
        recyclerViewMyPostVideo.setAdapter(videoListItemAdapter);

        if (objectId.isEmpty()) {
            videoListItemAdapter.setUserObjectId(PreferenceHelper.getInstance(mainActivity).getObjectId());
        } else {
            videoListItemAdapter.setUserObjectId(objectId);
        }
        recyclerViewMyPostVideo.addOnScrollListener(recyclerViewOnScrollListener);
    }

    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Example: with 20 items loaded, 8 cells on screen and the first visible at position
            // 12, 8 + 12 >= 20 and page 2 is requested; fewer than 10 items in total never
            // triggers paging.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            if (!isLoading && !isLastPage) {
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    if ((pastVisibleItems >= 0) && (totalItemCount >= 10)) {
                        isLoading = true;
                        isIncreasePage = true;
                        // The page number is raised before the request, so onFailure and the
                        // no-connection branch step it back while isLoading is still true; a
                        // failed page 2 returns to 1 and the next scroll asks for 2 again.
                        myPostPayloadModel.setPageNumber(myPostPayloadModel.getPageNumber() + 1);
                        getMyPost();
                    }
                }
            }
        }
    };

    private void setData(List<VideoModel> list) {
        // Page 1 replaces the list instead of appending, so a first load after a reload does not
        // duplicate items.
        if (myPostPayloadModel.getPageNumber() == 1) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }

        // A null or empty page ends paging for this instance and gives the adapter page index -1;
        // any other page gives the adapter the current page number.
        if (list == null || list.size() == 0) {
            isLastPage = true; // mark last page if its get empty list
            videoListItemAdapter.setPageIndex(-1);
        } else {
            videoListItemAdapter.setPageIndex(myPostPayloadModel.getPageNumber());
        }

        // The adapter is notified only when the list holds items, so an empty first page leaves
        // the grid as it was.
        if (data != null && data.size() > 0) {
            if (videoListItemAdapter == null) {
                setupRecycler();
            } else {
                videoListItemAdapter.notifyDataSetChanged();
            }
        }
    }

    private void getMyPost() {
        if (mainActivity != null) {
            // A zero count is treated as no connection: no request is sent, a toast is shown, and
            // a page bump made by the scroll listener is undone.
            if (PreferenceHelper.getInstance(mainActivity).getCount() != 0) {
                if (!isIncreasePage) {
                    mainProgressBar.setVisibility(View.VISIBLE);
                } else {
                    Utils.showProgressDialogBottom(mainActivity);
                }

                Call<List<VideoModel>> call;
                if (objectId.isEmpty()) {
                    call = WebApiManager.shared(mainActivity).service.myPost(PreferenceHelper.getInstance(mainActivity).getObjectId(), myPostPayloadModel);
                } else {
                    call = WebApiManager.shared(mainActivity).service.myPost(objectId, myPostPayloadModel);
                }
                call.enqueue(new Callback<List<VideoModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<VideoModel>> call, @NonNull Response<List<VideoModel>> response) {

                        // The indicator hidden here is chosen by the same flag that chose the one
                        // shown in getMyPost.
                        if (!isIncreasePage) {
                            mainProgressBar.setVisibility(View.INVISIBLE);
                            Log.e("Morgan", "when increas search false" + isIncreasePage);
                        } else {
                            Utils.hideProgressDiloagBottom();
                            Log.e("Morgan", "when increas search true" + isIncreasePage);
                        }
                        isLoading = false;
                        setData(response.body());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<VideoModel>> call, @NonNull Throwable t) {
                        if (!isIncreasePage) {
                            mainProgressBar.setVisibility(View.INVISIBLE);
                            Log.e("Morgan", "when increas search false" + isIncreasePage);
                        } else {
                            Utils.hideProgressDiloagBottom();
                            Log.e("Morgan", "when increas search true" + isIncreasePage);
                        }
                        if (isLoading) {
                            myPostPayloadModel.setPageNumber(myPostPayloadModel.getPageNumber() - 1);
                        }
                        isLoading = false;
                        t.printStackTrace();
                    }
                });
            } else {
                if (isLoading) {
                    myPostPayloadModel.setPageNumber(myPostPayloadModel.getPageNumber() - 1);
                }
                isLoading = false;
                Toast.makeText(mainActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        Log.e("1234", "Videos OnResume");
        super.onResume();

        // Arguments override any id given to the constructor; requests made after this point, such
        // as later pages, use the new value, since the first request was already sent from
        // onActivityCreated.
        if (getArguments() != null) {
            objectId = getArguments().getString(GlobalValues.constKeyObjectId);
        }
        Log.e(TAG, "onResume GlobalValues.objectId : " + objectId);
    }

    /**
     * Valid only after onCreateView has set rootView.
     */
    private View findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onDestroy() {
        Log.e("1234", "Videos OnDestroy ");
        super.onDestroy();
    }
}
