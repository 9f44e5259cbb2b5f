/*
 * Shows a three-column grid of videos posted by one user, paged from the web API 20 at a time.
 * objectId picks whose posts are requested and is also given to the adapter; when it is empty, the
 * signed-in user's id from preferences is used. objectId can come from the constructor, from saved
 * state restored in onActivityCreated, or from the arguments read in onResume. onActivityCreated
 * resets paging and asks for page 1. The scroll listener asks for each next page, and responses
 * are appended through setData, while isLoading and isIncreasePage work as gate and indicator
 * flags.
 */
package com.renvolin.chat.Fragments;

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
import com.renvolin.adapter.VideoListItemAdapter;
import com.renvolin.chat.ChatProfileActivity;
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

public class ProfileMyPostVideosChatFragment extends Fragment {
    private static final String TAG = "ProfileMyPostVideosFrag";
    private View rootView;
    private ChatProfileActivity chatProfileActivity;
    private VideoListItemAdapter videoListItemAdapter;
    /**
     * The same list instance is handed to the adapter and is only cleared or appended to, never
     * replaced.
     */
    private final List<VideoModel> data = new ArrayList<>();
    private MyPostPayloadModel myPostPayloadModel;
    private LinearLayoutManager layoutManager;
    private LinearLayout layoutNoDataFound;
    private ProgressBar mainProgressBar;
    private RecyclerView recyclerViewMyPostVideo;
    boolean isLoading = false;
    boolean isLastPage = false;
    boolean isIncreasePage = false;
    /**
     * Empty means "use the signed-in user's id from preferences" both for the request and for the
     * adapter.
     */
    public String objectId = "";


    /**
     * The no-argument form is the one the framework uses when it recreates the fragment; objectId
     * then comes back from saved state.
     */
    public ProfileMyPostVideosChatFragment() {
    }

    /**
     * A value passed here is kept across recreation only through onSaveInstanceState.
     */
    public ProfileMyPostVideosChatFragment(String objectId) {
        this.objectId = objectId;
        Log.e(TAG, "CONSTRUCTOR : "+this.objectId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_profile_my_post_videos,container,false);
        Log.e(TAG, "Videos OnCreateView");

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to the current value when the key is absent from the saved bundle.
        if (savedInstanceState != null) {
            objectId = savedInstanceState.getString(GlobalValues.constKeyObjectId, objectId);
        }
        chatProfileActivity = (ChatProfileActivity) getActivity();
        setupObjects();
        myPostPayloadModel = new MyPostPayloadModel();
        myPostPayloadModel.setPageSize(20);
        myPostPayloadModel.setPageNumber(1);
        // Resetting the list and the flags keeps a new view from appending page 1 to items that
        // are already loaded.
        data.clear();
        isLoading = false;
        isLastPage = false;
        isIncreasePage = false;

        setupRecycler();
        getMyPost();
    }

    private void setupObjects() {
        recyclerViewMyPostVideo = (RecyclerView) findViewById(R.id.recyclerView_videolist_profile);
        // This layout id differs from the one used for the bookmark grid.
        layoutNoDataFound = (LinearLayout) findViewById(R.id.fragment_search_by_videos_layout_dataNotFound);
        mainProgressBar = (ProgressBar) findViewById(R.id.pfMainProgressBar);
    }

    // Loads the next page once the end of the list is reached
    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Example: with 20 items, 8 children attached and the first visible at position 12, 8
            // + 12 >= 20 triggers page 2. Fewer than 10 items never triggers paging, and -1
            // (NO_POSITION) is excluded.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            if (!isLoading && !isLastPage) {
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= 10) {
                    isLoading = true;
                    // Only a new view resets this, so every later request shows the bottom dialog instead
                    // of the main progress bar.
                    isIncreasePage = true;
                    myPostPayloadModel.setPageNumber(myPostPayloadModel.getPageNumber() + 1);
                    getMyPost();
                }
            }
        }
    };

    void setupRecycler()
    {
        // Three columns; the GridLayoutManager is stored in a LinearLayoutManager field, which is
        // its superclass.
        layoutManager = new GridLayoutManager(getActivity(),3);
        recyclerViewMyPostVideo.setLayoutManager(layoutManager);
        videoListItemAdapter = new VideoListItemAdapter(data,chatProfileActivity,true,-1, GlobalValues.strPlayVideoScreenFromProfileTab);
        recyclerViewMyPostVideo.setAdapter(videoListItemAdapter);

        if(objectId.isEmpty()){
            videoListItemAdapter.setUserObjectId(PreferenceHelper.getInstance(chatProfileActivity).getObjectId());
        }
        else {
            videoListItemAdapter.setUserObjectId(objectId);
        }

        // Each call adds this listener once more.
        recyclerViewMyPostVideo.addOnScrollListener(recyclerViewOnScrollListener);
    }

    /**
     * Appends a page. A null or empty body ends paging and sets the adapter's page index to -1;
     * otherwise the index becomes the current page number. Unlike the bookmark grid, it leaves the
     * visibility of the views untouched.
     */
    private void setData(List<VideoModel> list) {
        if (list != null) {
            this.data.addAll(list);
        }

        if (list == null || list.size() == 0) {
            isLastPage = true;
            videoListItemAdapter.setPageIndex(-1);
        } else {
            videoListItemAdapter.setPageIndex(myPostPayloadModel.getPageNumber());
        }

        // The adapter is refreshed only when the accumulated list has at least one item.
        if(this.data != null && this.data.size() > 0){
            if(videoListItemAdapter == null)
            {
                setupRecycler();
            }else {
                videoListItemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the request only when PreferenceHelper's count is non-zero. Otherwise it shows the
     * connection_error toast and undoes any page step the scroll listener made.
     */
    private void getMyPost() {
        if(chatProfileActivity!= null) {
            if(PreferenceHelper.getInstance(chatProfileActivity).getCount()!=0){
                if(!isIncreasePage){
                    mainProgressBar.setVisibility(View.VISIBLE);
                }
                else {
                    Utils.showProgressDialogBottom(chatProfileActivity);
                }
                Call<List<VideoModel>> call = null;
                // Chooses whose posts to fetch: the preference id when objectId is empty,
                // otherwise objectId itself.
                if(objectId.isEmpty()){
                    call = WebApiManager.shared(chatProfileActivity).service.myPost(PreferenceHelper.getInstance(chatProfileActivity).getObjectId(), myPostPayloadModel);
                }
                else {
                    call = WebApiManager.shared(chatProfileActivity).service.myPost(objectId, myPostPayloadModel);
                }
                call.enqueue(new Callback<List<VideoModel>>() {
                    @Override
                    public void onResponse(Call<List<VideoModel>> call, Response<List<VideoModel>> response) {
                        // Hides the indicator chosen when the request was sent: the main bar for
                        // the first page, the bottom dialog for later pages.
                        if(!isIncreasePage){
                            mainProgressBar.setVisibility(View.INVISIBLE);
                            Log.e("Robin", "when increas search false"+isIncreasePage);
                        }
                        else {
                            Utils.hideProgressDiloagBottom();
                            Log.e("Robin", "when increas search true"+isIncreasePage);
                        }
                        // Cleared on every response, error codes included; an error's null body
                        // then ends paging in setData.
                        isLoading = false;
                        setData(response.body());
                    }
                    @Override
                    public void onFailure(Call<List<VideoModel>> call, Throwable t) {
                        // On failure the list is left as it is and a next page number is stepped back.
                        isLoading = false;
                        // Only paged requests step back. A failed first page leaves the page
                        // number at 1, and since the list stays empty, no scroll retries it.
                        if (isIncreasePage) {
                            myPostPayloadModel.setPageNumber(myPostPayloadModel.getPageNumber() - 1);
                        }
                        if(!isIncreasePage){
                            mainProgressBar.setVisibility(View.INVISIBLE);
                            Log.e("Robin", "when increas search false"+isIncreasePage);
                        }
                        else {
                            Utils.hideProgressDiloagBottom();
                            Log.e("Robin", "when increas search true"+isIncreasePage);
                        }
                        t.printStackTrace();
                    }
                });
            }
            else {
                // isLoading is true here only after the scroll listener has raised the page
                // number. Example: 3 goes back to 2, so the next scroll asks for page 3 again.
                if (isLoading) {
                    myPostPayloadModel.setPageNumber(myPostPayloadModel.getPageNumber() - 1);
                }
                isLoading = false;
                Toast.makeText(chatProfileActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        Log.e("1234", "Videos OnResume");
        super.onResume();
        // This runs after onActivityCreated has already sent the first request, so the value read
        // here is used only by later page requests and by saved state.
        if (getArguments() != null) {
            objectId = getArguments().getString(GlobalValues.constKeyObjectId);
        }

        Log.e(TAG, "onResume GlobalValues.objectId : "+objectId);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onActivityCreated when the fragment is recreated.
        outState.putString(GlobalValues.constKeyObjectId, objectId);
    }

    private View findViewById(int id) {
        // rootView is set in onCreateView, so this lookup works only after that method has run.
        return rootView.findViewById(id);
    }

    @Override
    public void onDestroy() {
        Log.e("1234", "Videos OnDestroy ");
        super.onDestroy();
    }
}
