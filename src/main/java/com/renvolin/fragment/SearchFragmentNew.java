/*
 * Shows video search results as a paged vertical list, fetched from a web service and refreshed
 * when connectivity returns. On resume, a connectivity observer waits for a Wi-Fi or mobile
 * connection, clears the shared list, builds a page-one request payload, sets up the RecyclerView
 * and calls performSearch. Scrolling to the end advances the payload's page number and calls
 * performSearch again. The Retrofit callbacks hide the progress bar, clear the loading flag and
 * pass the body to setData, which appends result groups and switches between the list and the
 * empty view. The payload, the static list and the loading, paging and last-page flags are state
 * shared by these steps.
 */
package com.renvolin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.activity.MainActivity;
import com.renvolin.adapter.VideoListSubItemAdapter;
import com.renvolin.internetLiveStatusDetect.ConnectionLiveData;
import com.renvolin.internetLiveStatusDetect.ConnectionModel;
import com.renvolin.model.SearchVideoModelResponse;
import com.renvolin.model.SubVideoItem;
import com.renvolin.model.VideoModel;
import com.renvolin.model.VideoPayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragmentNew extends Fragment {

    private MainActivity mainActivity;
    private EditText edtSearch;
    private ImageView ivSearch;
    private LinearLayout llDataNotFound;
    private RecyclerView recyclerView;
    /**
     * Static, so every instance of this fragment shares it; the adapter gets this same list, so
     * clearing or appending here changes what it shows after a notify call. Each element is a
     * result group that carries its own video list.
     */
    private static final List<SubVideoItem> data = new ArrayList<>();
    VideoListSubItemAdapter videoListSubItemAdapter;
    LinearLayoutManager layoutManager;
    private boolean searchTextCalled;
    LinearLayout llNoDataFound;
    ProgressBar progressBarMain;
    ProgressBar progressBarBottom;
    /**
     * Request body reused across pages: the scroll listener advances its page number in place, and
     * a new search or reconnect replaces it, which lets pending callbacks detect stale responses
     * by reference.
     */
    VideoPayloadModel videoPayloadModel;
    /**
     * Chooses which progress bar performSearch shows and its callbacks hide; the scroll listener
     * sets it to true.
     */
    boolean inCreasePage = false;
    /**
     * True while a scroll-triggered page request is in flight, which blocks further page requests
     * until a callback clears it.
     */
    boolean isLoading = false;
    /**
     * Set from the response's has-more-records value, or set to true when the body is null; stops
     * the scroll listener from requesting more pages.
     */
    boolean isLastPage = false;

    public static final String TAG = "SearchFragmentNew";
    public static boolean tagScrolled;
    /**
     * Set when the first page loads after a connect event and cleared on disconnect, so repeated
     * connected emissions do not reload the list.
     */
    private boolean boolAlreadyCalledAfterConnectivity = false;
    private ConnectionLiveData connectionLiveData;


    /**
     * Connection type codes matched against ConnectionModel.getType; other types trigger no load.
     */
    public static final int WifiData = 1;
    public static final int MobileData = 2;

    public SearchFragmentNew() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mainActivity = (MainActivity) getActivity();
        recyclerView = view.findViewById(R.id.recyclerView);
        edtSearch = view.findViewById(R.id.edtSearch);
        progressBarMain = view.findViewById(R.id.sfsaMainProgressBar);
        progressBarBottom = view.findViewById(R.id.sfsaBottomProgressBar);
        llDataNotFound = view.findViewById(R.id.llDataNotFound);
        // Stays hidden until setData or a failed request decides whether any results exist.
        llDataNotFound.setVisibility(View.GONE);
        // setData clears the list before appending only while this flag is true, so resetting it
        // makes later responses append.
        GlobalValues.isTagsSearchClicked = false;
    }


    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null && requireActivity() != null && requireContext() != null) {
            // A new instance is created on each resume, and onPause detaches its observers again.
            connectionLiveData = new ConnectionLiveData(requireContext());
            // The activity is the lifecycle owner; the observer is removed again in onPause.
            connectionLiveData.observe(getActivity(), new Observer<ConnectionModel>() {
                @Override
                public void onChanged(ConnectionModel connection) {
                    if (connection.getIsConnected()) {
                        switch (connection.getType()) {
                            case WifiData:
                            case MobileData:
                                // Load the first page only once per connectivity change
                                if (!boolAlreadyCalledAfterConnectivity) {
                                    boolAlreadyCalledAfterConnectivity = true;
                                    data.clear();
                                    videoPayloadModel = new VideoPayloadModel();
                                    videoPayloadModel.setSearchTerm("");
                                    // Page size depends on screen height: above 2040 it requests
                                    // 20 items per page, otherwise 10.
                                    if (Utils.getScreenHeight() > 2040) {
                                        videoPayloadModel.setPageSize(20);
                                    } else {
                                        videoPayloadModel.setPageSize(10);
                                    }
                                    videoPayloadModel.setPageNumber(1);
                                    videoPayloadModel.setRequestFromHomePage(false);
                                    videoPayloadModel.setRequestForYouPage(true);
                                    videoPayloadModel.setSearchType(3);

                                    setupRecycler();

                                    // Because videoPayloadModel is already non-null and
                                    // isNewSearch is false, performSearch keeps the payload just
                                    // built and only sets the search term.
                                    performSearch(GlobalValues.stringSearchTermGB, false, false);

                                    Log.e(TAG, "MobileData: ON");
                                }

                                break;
                        }
                    } else {
                        // Clearing the flag on disconnect makes the next connect reload from page
                        // one.
                        boolAlreadyCalledAfterConnectivity = false;
                        FragmentActivity activity = getActivity();

                        if (activity != null && isAdded())
                            Toast.makeText(activity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                }
            });


        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (connectionLiveData != null && getActivity() != null) {
            connectionLiveData.removeObservers(getActivity());
        }
    }

    void setupRecycler() {

        // requireActivity and requireContext throw when the fragment is not attached; the
        // getActivity check runs first, so they are reached only while attached.
        if (getActivity() != null && requireActivity() != null && requireContext() != null) {
            layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            videoListSubItemAdapter = new VideoListSubItemAdapter(data, requireContext());
            recyclerView.setAdapter(videoListSubItemAdapter);

            recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        }
    }

    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Example: with 10 children laid out, first visible position 40 and 50 items in total,
            // 10 + 40 >= 50 triggers the next page.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // Request the next page once the end of the list is reached
            if (!isLoading && !isLastPage) {
                // findFirstVisibleItemPosition returns -1 when nothing is laid out, and the second
                // check skips that case.
                if (visibleItemCount + findFirstVisibleItemPosition >= totalItemCount
                        && findFirstVisibleItemPosition >= 0) {
                    Log.e("2323", "Called onScrolled Recycler");
                    // Set before the request goes out so further scroll events during loading do
                    // not send duplicates.
                    isLoading = true;
                    inCreasePage = true;
                    // If this request fails, onFailure lowers the page number again so the same
                    // page is requested on the next scroll.
                    videoPayloadModel.setPageNumber(videoPayloadModel.getPageNumber() + 1);
                    performSearch(GlobalValues.stringSearchTermGB, false, false);
                }
            }
        }
    };

    private void setData(SearchVideoModelResponse searchVideoModelResponse) {

        if (searchVideoModelResponse != null) {
            // A null body also marks the last page, in the else branch below, so paging stops
            // either way.
            isLastPage = !searchVideoModelResponse.isHasMoreRecords();
            Log.e("2323", "IsLastPage: " + isLastPage);
            if (searchVideoModelResponse.getListOfHashTags() != null) {
                if (searchVideoModelResponse.getListOfHashTags().size() > 0) {

                    // Only the first group's video list is checked for content, but every group in
                    // the response is appended.
                    if (searchVideoModelResponse.getListOfHashTags().get(0).getVideoList() != null) {
                        if (searchVideoModelResponse.getListOfHashTags().get(0).getVideoList().size() > 0) {
                            // Without the tag-search flag, results are appended to the existing
                            // list, which is how later pages accumulate.
                            if (GlobalValues.isTagsSearchClicked) {
                                data.clear();

                            } else {

                                Log.d("Tags Search", "Not From Edittext");
                            }

                            data.addAll(searchVideoModelResponse.getListOfHashTags());
                            // The adapter is null when a response arrives before setupRecycler has
                            // run, so it is created here with the filled list.
                            if (videoListSubItemAdapter == null) {
                                setupRecycler();
                            } else {
                                videoListSubItemAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        } else {
            isLastPage = true;
        }


        // The empty view is shown whenever the shared list holds no groups, including after a null
        // body when nothing was loaded before.
        if (data != null) {

            if (data.size() > 0) {
                llDataNotFound.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                llDataNotFound.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            llDataNotFound.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * isNewSearch clears the shared list and starts a fresh payload at page one; otherwise the
     * current payload and page number are reused. Nothing happens when mainActivity is null.
     */
    public void performSearch(String searchTerm, Boolean isNewSearch, boolean searchTextCalled) {
        this.searchTextCalled = searchTextCalled;
        if (mainActivity != null) {


            // A zero count from PreferenceHelper skips the request and only shows the connection
            // error toast.
            if (PreferenceHelper.getInstance(mainActivity).getCount() != 0) {

                if (isNewSearch) {
                    data.clear();
                }


                if (videoPayloadModel == null || isNewSearch) {
                    videoPayloadModel = new VideoPayloadModel();
                    if (Utils.getScreenHeight() > 2040) {
                        videoPayloadModel.setPageSize(20);
                    } else {
                        videoPayloadModel.setPageSize(10);
                    }
                    videoPayloadModel.setPageNumber(1);
                    videoPayloadModel.setRequestFromHomePage(false);
                    videoPayloadModel.setRequestForYouPage(true);
                    videoPayloadModel.setSearchType(3);

                }

                videoPayloadModel.setSearchTerm(searchTerm);


                if (!inCreasePage) showProgressDialog();
                else showProgressDialogBottom();

                Call<SearchVideoModelResponse> call = WebApiManager.shared(mainActivity).service.searchVideoNew(videoPayloadModel);
                // Copies isLoading at send time; it is true only for scroll-triggered requests,
                // since the listener sets it before calling, and it tells onFailure whether to
                // undo a page increment.
                final boolean nextPageRequest = isLoading;
                // Captured by reference; a later new search replaces videoPayloadModel, so
                // comparing identities in the callbacks detects that this response is stale.
                final VideoPayloadModel requestPayload = videoPayloadModel;
                call.enqueue(new Callback<SearchVideoModelResponse>() {
                    @Override
                    public void onResponse(Call<SearchVideoModelResponse> call, Response<SearchVideoModelResponse> response) {

                        // Reads the current value of inCreasePage when the response arrives, not
                        // the value at send time.
                        if (!inCreasePage) {
                            hideProgressDialog();
                        } else {
                            hideProgressDialogBottom();
                        }
                        isLoading = false;

                        // Results arriving after the fragment is detached or hidden, or after a newer
                        // search, are dropped. The loading flag is still cleared above, so paging can resume.
                        if (isAdded() && isVisible() && requestPayload == videoPayloadModel) setData(response.body());

                    }

                    @Override
                    public void onFailure(Call<SearchVideoModelResponse> call, Throwable t) {
                        if (!inCreasePage) {
                            hideProgressDialog();
                        } else {
                            hideProgressDialogBottom();
                        }
                        isLoading = false;
                        // Example: if a request for page 3 fails, the page number drops back to 2,
                        // and the next scroll asks for page 3 again.
                        if (nextPageRequest && requestPayload == videoPayloadModel) {
                            videoPayloadModel.setPageNumber(videoPayloadModel.getPageNumber() - 1);
                        }
                        t.printStackTrace();
                        if (isAdded() && isVisible()) {
                            Toast.makeText(mainActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                            // Keeps already loaded results on screen and shows the empty view only
                            // when nothing has been loaded.
                            if (data.isEmpty()) {
                                llDataNotFound.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            } else {
                Toast.makeText(mainActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();

            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 with RESULT_OK carries the updated video, its group index and its
        // position in that group. The parameter named data shadows the field, so this.data refers
        // to the static list.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            VideoModel videoModel = (VideoModel) data.getExtras().getSerializable("videoModel");
            int searchIndex = data.getExtras().getInt("searchIndex");
            int videoPosition = data.getExtras().getInt("videoPosition");
            // Both indexes must still be valid in the shared list; if it changed since the screen
            // was opened, get throws IndexOutOfBoundsException.
            VideoModel videoModelSearch = this.data.get(searchIndex).getVideoList().get(videoPosition);

            videoModelSearch.setTotalLikes(videoModel.getTotalLikes());
            videoModelSearch.setLike(videoModel.isLike());
            videoModelSearch.setBookMarked(videoModel.isBookMarked());
            videoModelSearch.setTotalComments(videoModel.getTotalComments());
            videoModelSearch.setTotalShares(videoModel.getTotalShares());

            // Refreshes only the group row that holds the edited video, copying back likes,
            // bookmark state, comments and shares.
            videoListSubItemAdapter.notifyItemChanged(searchIndex);
        }
    }

    /**
     * Progress bars are hidden with INVISIBLE, not GONE, so they keep their layout space.
     */
    void showProgressDialog() {
        progressBarMain.setVisibility(View.VISIBLE);
    }

    void showProgressDialogBottom() {
        progressBarBottom.setVisibility(View.VISIBLE);
    }

    void hideProgressDialog() {
        progressBarMain.setVisibility(View.INVISIBLE);
    }

    void hideProgressDialogBottom() {
        progressBarBottom.setVisibility(View.INVISIBLE);
    }
}
