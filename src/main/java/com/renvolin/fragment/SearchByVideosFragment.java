/*
 * Shows video search results in a three-column spanned grid that loads more pages as the user
 * scrolls. In onResume a connectivity observer waits for a Wi-Fi or mobile connection and then
 * runs performVideoSearchListAPI with the global search term; that method builds a fresh payload
 * at page 1, rebuilds the adapter and sends the request. Each response goes to
 * setupVideosListData, which replaces or appends results and switches between the grid and the
 * empty-state layout. Scrolling to the end raises the page number on the same payload and calls
 * getVideosListAPI. Request timeouts reported by RetryCallAdapterFactory open a retry dialog.
 */
package com.renvolin.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.arasthel.spannedgridlayoutmanager.SpanSize;
import com.arasthel.spannedgridlayoutmanager.SpannedGridLayoutManager;
import com.renvolin.R;
import com.renvolin.activity.MainActivity;
import com.renvolin.activity.PlayVideoActivity;
import com.renvolin.adapter.SearchByVideosListRecyclerAdapter;
import com.renvolin.internetLiveStatusDetect.ConnectionLiveData;
import com.renvolin.internetLiveStatusDetect.ConnectionModel;
import com.renvolin.model.VideoModel;
import com.renvolin.model.VideoModelResponse;
import com.renvolin.model.VideoPayloadModel;
import com.renvolin.retrofit.RetryCallAdapterFactory;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchByVideosFragment extends Fragment {

    private static final String TAG = "SearchByVideosFragment";
    private View rootView;
    private MainActivity mainActivity;
    private LinearLayout layoutNoDataFound;
    private RecyclerView recyclerSearchByVideos;
    private SearchByVideosListRecyclerAdapter adapterSearchByVideos;
    private int pageSize;
    /**
     * This one list object is handed to the adapter and the span lookup, and is cleared and
     * refilled in place rather than replaced.
     */
    public List<VideoModel> getVideoDataArrayList = new ArrayList<VideoModel>();
    SpannedGridLayoutManager spannedGridLayoutManager;
    ProgressBar progressBarMain;
    ProgressBar progressBarBottom;
    /**
     * Set before a page request and cleared when the response or page failure arrives, so further
     * scroll events while a page is in flight start no extra requests.
     */
    boolean isLoading = false;
    /**
     * Static, so it is shared by every instance of this fragment; true stops the scroll listener
     * from asking for more pages.
     */
    static boolean isLastPage;
    /**
     * The object's identity tells current responses from stale ones: a new search makes a new
     * object, while paging changes this same object's page number.
     */
    private VideoPayloadModel videoListPayloadModel;
    /**
     * False for a first-page search and true for a scroll-triggered page. It picks the full-screen
     * or bottom progress bar, and on a failed page it triggers the page-number rollback.
     */
    boolean inCreasePage = false;
    private int pageNumber = 1;
    /**
     * True when the next response should replace the list, false when it should be appended;
     * pagination sets it to false before each page request.
     */
    private boolean searchTextCalled;
    /**
     * Compared against ConnectionModel.getType() in the connectivity observer; any other type
     * value leads to no action.
     */
    public static final int WifiData = 1;
    public static final int MobileData = 2;
    public AlertDialog alertDialog;
    public static AlertDialog.Builder alertDialogBuilder;
    /**
     * Makes sure only the first connected emission after a disconnect starts a search; it is reset
     * when a disconnected emission arrives.
     */
    private boolean boolAlreadyCalledAfterConnectivity = false;
    private ConnectionLiveData connectionLiveData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set here before setupObjects runs, because the local findViewById looks
        // up every view through it.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_by_videos, container, false);
        Log.e("1234", "Videos OnCreateView");

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast assumes the fragment is always hosted by MainActivity; any other host would
        // throw ClassCastException here.
        mainActivity = (MainActivity) getActivity();

        // Replacing null with an empty string means the payloads built later never carry a null
        // search term.
        if (GlobalValues.stringSearchTermGB == null)
            GlobalValues.stringSearchTermGB = "";

        // setup views
        setupObjects();
        Log.e("1234", "Videos OnActivityCreated ");
    }

    /**
     * Caches the grid, the empty-state layout and both progress bars. The show/hide helpers and
     * setupVideosListData rely on these fields.
     */
    private void setupObjects() {

        recyclerSearchByVideos = (RecyclerView) findViewById(R.id.fragment_search_by_videos_recyclerview);
        layoutNoDataFound = (LinearLayout) findViewById(R.id.fragment_search_by_videos_layout_dataNotFound);

        progressBarMain = (ProgressBar) findViewById(R.id.svfProgressBarMain);
        progressBarBottom = (ProgressBar) findViewById(R.id.svfProgressBarBottom);
    }

    /**
     * Starts a new search from page 1. The boolean is stored as searchTextCalled, so true makes
     * the first response replace any earlier results. Because a new payload object is created,
     * responses still pending from earlier searches fail the identity check and are dropped.
     */
    public void performVideoSearchListAPI(String stringSearchedTerm, boolean pageNumberBool) {
        this.searchTextCalled = pageNumberBool;

        Log.e("2010", "performVideoSearchListAPI: ");

        // clear adapter data list
        getVideoDataArrayList.clear();
        // create API Model
        videoListPayloadModel = new VideoPayloadModel();
        videoListPayloadModel.setSearchTerm(stringSearchedTerm);
        Log.e("BOSS", Utils.getScreenHeight()+" ");
        videoListPayloadModel.setPageSize(20);
        videoListPayloadModel.setPageNumber(1);
        // Keeps the field that goes to PlayVideoActivity in step with the payload's page number.
        pageNumber = 1;
        videoListPayloadModel.setRequestFromHomePage(false);
        videoListPayloadModel.setSearchType(2);       // 2 = videos type is by default
        videoListPayloadModel.setDeviceId(GlobalValues.uniqueAndroidID);

        // set Adapter
        setupUserDataListAdapter();

        // load API Data
        isLastPage = false;
        // Resetting these flags makes the scroll listener willing to load again and makes the
        // first request use the full-screen progress bar.
        inCreasePage = false;
        getSearchedVideosListAPI();
    }

    /**
     * Sends the first-page request for a search, and shows the main or bottom progress bar
     * depending on inCreasePage.
     */
    private void getSearchedVideosListAPI() {

        // A zero count from PreferenceHelper skips the request and only shows the connection error
        // toast.
        if (PreferenceHelper.getInstance(mainActivity).getCount() != 0) {
            if (!inCreasePage) {
                showProgressDialog();
            } else {
                showProgressDialogBottom();
            }

            // Captures the payload that this request was sent with, so the callback can tell
            // whether a newer search has replaced it.
            final VideoPayloadModel requestPayload = videoListPayloadModel;
            WebApiManager.shared(mainActivity).service.getVideoNew(videoListPayloadModel)
                    .enqueue(new Callback<VideoModelResponse>() {
                        @Override
                        public void onResponse(Call<VideoModelResponse> call, Response<VideoModelResponse> response) {
                            // A response to a superseded search only hides the bottom bar and
                            // returns, leaving isLoading and the list as they are.
                            if (requestPayload != videoListPayloadModel) {
                                hideProgressDialogBottom();
                                return;
                            }
                            // The bar that is hidden is chosen from inCreasePage as it is now,
                            // when the response arrives, which may differ from its value when the
                            // request was sent.
                            if (inCreasePage == false) {
                                hideProgressDialog();
                                Log.e("Devon", "when increas search false" + inCreasePage);
                            } else {
                                hideProgressDialogBottom();
                                Log.e("Devon", "when increas search true" + inCreasePage);

                            }

                            // Cleared before the data is applied, so a scroll event during the
                            // refresh can already ask for the next page.
                            isLoading = false;

                            // setup data
                            setupVideosListData(response.body());
                        }

                        @Override
                        public void onFailure(Call<VideoModelResponse> call, Throwable t) {
                            // A failed first-page request only hides the progress bar; the list
                            // and flags stay as they were.
                            if (inCreasePage == false) {
                                hideProgressDialog();
                            } else {
                                hideProgressDialogBottom();
                            }
                            t.printStackTrace();
                        }
                    });
        } else {
            Toast.makeText(mainActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends a scroll-triggered page request. The flow matches the first-page request, but a
     * failure also clears isLoading and steps the page number back.
     */
    private void getVideosListAPI() {
        if (PreferenceHelper.getInstance(mainActivity).getCount() != 0) {
            if (!inCreasePage) {
                showProgressDialog();
            } else {
                showProgressDialogBottom();
            }

            // Pagination changes the stored payload in place, so this reference still matches when
            // the page response arrives, unless a new search has started in the meantime.
            final VideoPayloadModel requestPayload = videoListPayloadModel;
            WebApiManager.shared(mainActivity).service.getVideoNew(videoListPayloadModel)
                    .enqueue(new Callback<VideoModelResponse>() {
                        @Override
                        public void onResponse(Call<VideoModelResponse> call, Response<VideoModelResponse> response) {
                            if (requestPayload != videoListPayloadModel) {
                                hideProgressDialogBottom();
                                return;
                            }
                            if (inCreasePage == false) {
                                hideProgressDialog();
                                Log.e("Devon", "when increas search false" + inCreasePage);
                            } else {
                                hideProgressDialogBottom();
                                Log.e("Devon", "when increas search true" + inCreasePage);

                            }

                            isLoading = false;
                            // setup data
                            setupVideosListData(response.body());
                        }

                        @Override
                        public void onFailure(Call<VideoModelResponse> call, Throwable t) {
                            // Clearing the flag lets the next scroll to the end try the request
                            // again.
                            isLoading = false;
                            if (inCreasePage == false) {
                                hideProgressDialog();
                            } else {
                                hideProgressDialogBottom();
                                // Undoes the increment done in the scroll listener, so a failed
                                // page 3 leaves the payload at page 2 and the next scroll asks for
                                // page 3 again.
                                videoListPayloadModel.setPageNumber(videoListPayloadModel.getPageNumber() - 1);
                                pageNumber = videoListPayloadModel.getPageNumber();
                            }
                            t.printStackTrace();
                        }
                    });
        } else {
            Toast.makeText(mainActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies a response: a null body, null list or empty list marks the last page and adds
     * nothing. Visibility then follows the total list size, so an empty later page keeps the
     * earlier results on screen.
     */
    void setupVideosListData(VideoModelResponse response) {

        //************ Check IsMoreRecord ****************//

        if (response != null && response.getVideos() != null && response.getVideos().size() > 0) {

            // Set by performVideoSearchListAPI (true on a fresh search) and forced to false by
            // pagination, so page results are appended after the existing items.
            if (searchTextCalled)
                getVideoDataArrayList.clear();
            getVideoDataArrayList.addAll(response.getVideos());
            Log.e("BOSS", "IsMore Records");
            // When hasMoreRecords is false the listener stops paging; for example, page 3 arriving
            // with more records set to false ends loading.
            isLastPage = !response.isHasMoreRecords();
        } else {
            isLastPage = true;
        }


        // The empty-state layout appears only when no items have been gathered from any page.
        if (getVideoDataArrayList != null && getVideoDataArrayList.size() > 0) {

            if (layoutNoDataFound != null) {
                layoutNoDataFound.setVisibility(View.GONE);

            }
            if (recyclerSearchByVideos != null) {
                recyclerSearchByVideos.setVisibility(View.VISIBLE);
            }

            // On the first response the adapter is built here; after that only
            // notifyDataSetChanged runs, and the adapter keeps working on the same list object.
            if (adapterSearchByVideos == null) {
                setupUserDataListAdapter();

            } else {
                if (getVideoDataArrayList.size() == pageSize) {
                    if (recyclerSearchByVideos != null)
                        recyclerSearchByVideos.getLayoutManager().scrollToPosition(0);         // Scroll not refreshed data List -> page 1
                }
                adapterSearchByVideos.notifyDataSetChanged();

            }
        } else {
            if (layoutNoDataFound != null) {
                layoutNoDataFound.setVisibility(View.VISIBLE);
            }
            if (recyclerSearchByVideos != null) {
                recyclerSearchByVideos.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Builds a new three-column layout manager and adapter over the shared list and attaches the
     * pagination listener. The work is skipped when the fragment has no activity.
     */
    private void setupUserDataListAdapter() {
        if ((getActivity() != null) && (requireActivity() != null)) {

            if (requireContext() != null) {

                spannedGridLayoutManager = new SpannedGridLayoutManager(SpannedGridLayoutManager.Orientation.VERTICAL, 3);
            }

            // first item and every ninth item take a 2x2 cell
            spannedGridLayoutManager.setSpanSizeLookup(new SpannedGridLayoutManager.SpanSizeLookup(new Function1<Integer, SpanSize>() {
                @Override
                public SpanSize invoke(Integer position) {
                    // Position 0 and each position equal to 9 times i, for i from 1 to size minus
                    // 1, get a 2x2 cell. With 20 items, positions 0, 9 and 18 are large and 19 is
                    // 1x1. With only one item the loop never runs, so even position 0 is 1x1.
                    for (int i = 1; i < getVideoDataArrayList.size(); i++) {

                        if (position == 0 || position == 9 * i) {
                            return new SpanSize(2, 2);
                        }

                    }

                    return new SpanSize(1, 1);
                }
            }));

            if (spannedGridLayoutManager == null) {
                spannedGridLayoutManager = new SpannedGridLayoutManager(SpannedGridLayoutManager.Orientation.VERTICAL, 3);
                spannedGridLayoutManager.setSpanSizeLookup(new SpannedGridLayoutManager.SpanSizeLookup(new Function1<Integer, SpanSize>() {
                    @Override
                    public SpanSize invoke(Integer position) {
                        for (int i = 1; i < getVideoDataArrayList.size(); i++) {

                            if (position == 0 || position == 9 * i) {
                                return new SpanSize(2, 2);
                            }

                        }

                        return new SpanSize(1, 1);
                    }
                }));
            }


            // Both the span lookup and the scroll listener read this manager field, so they always
            // act on the grid currently attached.
            recyclerSearchByVideos.setLayoutManager(spannedGridLayoutManager);

            try {

                // If the adapter constructor throws a RuntimeException, the exception is only
                // printed, and the earlier adapter stays in the field for setAdapter below.
                adapterSearchByVideos = new SearchByVideosListRecyclerAdapter(mainActivity, getVideoDataArrayList, spannedGridLayoutManager, recyclerSearchByVideos) {
                    @Override
                    public void onListItemClick(VideoModel videoModel, int position, Activity activity, List<VideoModel> getVideoDataArrayList, int videoListSize, String stringPageSize, int pageNumber) {
                        // Copies the current results into the global search list and marks the
                        // selection as coming from a search tab before the player opens.
                        GlobalValues.searchVideoModelArrayList.clear();
                        GlobalValues.searchVideoModelArrayList.addAll(getVideoDataArrayList);
                        GlobalValues.isVideoSelectedFromSearchTabs = true;

                        // Passes this fragment's list and its page number field rather than the
                        // adapter's pageNumber argument. The cast works because the field was
                        // created as an ArrayList.
                        PlayVideoActivity.newInstance(activity, GlobalValues.strPlayVideoScreenFromSearchVideoTab, position, 1, stringPageSize, (ArrayList<VideoModel>) SearchByVideosFragment.this.getVideoDataArrayList, SearchByVideosFragment.this.pageNumber);
                    }
                };
            } catch (RuntimeException e) {
                e.printStackTrace();
            }


            recyclerSearchByVideos.setAdapter(adapterSearchByVideos);

            // Removing the listener before adding it stops repeated adapter rebuilds from stacking
            // copies that would each request a page.
            recyclerSearchByVideos.removeOnScrollListener(recyclerViewOnScrollListener);
            recyclerSearchByVideos.addOnScrollListener(recyclerViewOnScrollListener);
        }

    }

    //****************** Pagination Calling *****************//

    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The three values come from the spanned manager, because the end check needs its own
            // first-visible-position logic.
            int visibleItemCount = spannedGridLayoutManager.getChildCount();
            int totalItemCount = spannedGridLayoutManager.getItemCount();
            int firstVisibleItemPosition = spannedGridLayoutManager.getFirstVisiblePosition();
            try {

                // Paging starts only when no request is in flight and the last response reported
                // more records.
                if ( !isLoading && !isLastPage)  {
                    // Triggers when the visible window reaches the end. With 9 visible children
                    // starting at position 11 of 20 items, 9 + 11 >= 20, so the next page is
                    // requested.
                    if( (visibleItemCount + firstVisibleItemPosition >= totalItemCount)) {
                        if(firstVisibleItemPosition >= 0)
                        {

                            // Both flags are set before the request so more scroll events are
                            // ignored and the bottom progress bar is used.
                            isLoading = true;
                            inCreasePage = true;

                            // increase page number API Load
                            if (videoListPayloadModel != null) {
                                if (videoListPayloadModel.getPageNumber() != null) {
                                    // Raises the page by one on the existing payload, for example
                                    // from 1 to 2, and mirrors it into pageNumber for the player
                                    // screen.
                                    videoListPayloadModel.setPageNumber(videoListPayloadModel.getPageNumber() + 1);
                                    pageNumber = videoListPayloadModel.getPageNumber();
                                } else {
                                    // A missing page number restarts at page 1; the pageNumber
                                    // field is not updated in this branch.
                                    videoListPayloadModel.setPageNumber(1);      // Default, if page number is missing
                                }
                            } else {
                                // Rebuilds a page-1 payload from the global search term so the
                                // request still has a body.
                                videoListPayloadModel = new VideoPayloadModel();      // Default, if some reason model is null
                                videoListPayloadModel.setSearchTerm(GlobalValues.stringSearchTermGB);
                                videoListPayloadModel.setPageSize(20);
                                videoListPayloadModel.setPageNumber(1);
                                videoListPayloadModel.setRequestFromHomePage(false);
                                videoListPayloadModel.setSearchType(2);
                            }
                            // Makes the page response append to the list instead of replacing it.
                            searchTextCalled = false;
                            getVideosListAPI();
                        }

                    }

                }

            }catch (NumberFormatException numberFormatException)
            {
                numberFormatException.printStackTrace();
            }

        }
    };

    //**************** showAlert **********************//

    private void showInternetConnectionAlert() {
        // Does nothing when the fragment has no activity, so a timeout after detach shows no
        // dialog.
        if ((getActivity() == null) || (requireActivity() == null) || (requireContext() == null)) {
            return;
        }

        // Returning while a dialog is visible keeps repeated timeouts from stacking dialogs.
        if (alertDialog != null) {

            if (alertDialog.isShowing())
                return;
        }

        alertDialogBuilder = new AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Light_Dialog_Alert);

        alertDialogBuilder.setTitle("Connection Interrupted");
        alertDialogBuilder.setMessage("Please check your internet connection " + "or hold a moment while we " + "try to connect.");
        alertDialogBuilder.setPositiveButton("RETRY",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Retry runs onResume again, which re-registers the timeout listener and
                        // replaces the connectivity observer; with a zero count it only shows the
                        // error toast.
                        if ((PreferenceHelper.getInstance(requireContext())).getCount() != 0) {
                            onResume();            // call API after Network Alive

                        } else {
                            Toast.makeText(requireContext(), getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });


        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if (alertDialog != null) {

                            if (alertDialog.isShowing())
                                alertDialog.dismiss();

                        }
                    }
                });

        // With cancel disabled, back presses and outside touches leave the dialog open, so only
        // Retry or Cancel closes it.
        alertDialogBuilder.setCancelable(false);

        alertDialog = alertDialogBuilder.create();

        if (alertDialog != null) {

            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }

    }

    @Override
    public void onResume() {

        // The listener field is static and is overwritten on each resume, so timeouts are routed
        // to the fragment that resumed most recently.
        RetryCallAdapterFactory.onTimeOutListener = new RetryCallAdapterFactory.OnTimeOutListener() {
            @Override
            public void onTimeOutListener() {
                Log.e(TAG, "onTimeOutListener");

                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The dialog is posted to the UI thread because the timeout callback is not
                // assumed to run on it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        showInternetConnectionAlert();
                    }
                });

            }
        };

        if ((getActivity() != null) && (requireActivity() != null) && requireContext() != null) {

            // Observers of the previous LiveData are removed before a new one is made, so repeated
            // onResume calls do not each start a search on reconnect.
            if (connectionLiveData != null) {
                connectionLiveData.removeObservers(getActivity());
            }
            connectionLiveData = new ConnectionLiveData(requireContext());
            connectionLiveData.observe(getActivity(), new Observer<ConnectionModel>() {
                @Override
                public void onChanged(@Nullable ConnectionModel connection) {

                    // A connected emission of either known type closes any open retry dialog and,
                    // once per connection, reloads results for the global search term.
                    if (connection.getIsConnected()) {

                        switch (connection.getType()) {
                            case WifiData:

                                if (alertDialog != null) {

                                    if (alertDialog.isShowing()) {
                                        Log.e(TAG, "alertDialog.dismiss()");
                                        alertDialog.cancel();
                                        alertDialog.dismiss();
                                    }
                                }

                                // Later connected emissions do not reload the results until a
                                // disconnect resets the flag.
                                if (!boolAlreadyCalledAfterConnectivity) {
                                    boolAlreadyCalledAfterConnectivity = true;


                                    performVideoSearchListAPI(GlobalValues.stringSearchTermGB,true);

                                    Log.e(TAG, "MobileData: ON");
                                }


                                break;
                            case MobileData:

                                if (alertDialog != null) {

                                    if (alertDialog.isShowing()) {
                                        Log.e(TAG, "alertDialog.dismiss()");
                                        alertDialog.cancel();
                                        alertDialog.dismiss();
                                    }
                                }

                                if (!boolAlreadyCalledAfterConnectivity) {
                                    boolAlreadyCalledAfterConnectivity = true;

                                    performVideoSearchListAPI(GlobalValues.stringSearchTermGB,true);
                                    Log.e(TAG, "MobileData: ON");
                                }

                                break;
                        }

                    } else {
                        // Resetting here lets the next connected emission reload the results.
                        boolAlreadyCalledAfterConnectivity = false;

                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // The toast is skipped when the fragment is no longer added, because
                        // getString needs an attached fragment.
                        if (!isAdded()) {

                            return;
                        }

                        Toast.makeText(activity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }


                }
            });
        }
        Log.e("1234", "Videos OnResume");
        super.onResume();
    }

    /**
     * Looks up views inside rootView, so it only works after onCreateView has set that field.
     */
    private View findViewById(int id) {

        return rootView.findViewById(id);
    }

    /**
     * Each progress helper assumes setupObjects has already cached the bars; a call before that
     * would throw NullPointerException.
     */
    void showProgressDialog() {
        progressBarMain.setVisibility(View.VISIBLE);

    }

    void showProgressDialogBottom() {
        progressBarBottom.setVisibility(View.VISIBLE);

    }

    void hideProgressDialog() {

        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the grid does not
        // shift when it hides.
        progressBarMain.setVisibility(View.INVISIBLE);
    }

    void hideProgressDialogBottom() {

        progressBarBottom.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        Log.e("1234", "Videos OnDestroy ");
        super.onDestroy();
    }
}
