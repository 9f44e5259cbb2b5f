/*
 * Shows a paged list of users fetched from the userSearch web call and opens ChatActivity when one
 * is tapped. The list is either unfiltered or filtered by GlobalValues.stringSearchTermGB.
 * onResume observes connectivity, and the first Wi-Fi or mobile event calls performOperations.
 * That call resets the payload and the list, then runs either the search or the plain list
 * request. Both responses go to setupUserListData, which fills getUserDataArrayList and switches
 * between the list and the empty-state layout. The scroll listener asks for the next page. The
 * views and mainActivity must be bound in onActivityCreated before any request runs.
 */
package com.renvolin.chat;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.activity.MainActivity;
import com.renvolin.adapter.SearchByAccountListRecyclerAdapter;
import com.renvolin.internetLiveStatusDetect.ConnectionLiveData;
import com.renvolin.model.UserListModel;
import com.renvolin.model.UserListPayloadModel;
import com.renvolin.model.UserModelResponse;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Searchchat extends Fragment {
    public static final String TAG = "Searchchat";

    private MainActivity mainActivity;
    private View rootView;

    private LinearLayout layoutNoDataFound;
    /**
     * Cleared and refilled in place and followed by notifyDataSetChanged; the field is never
     * reassigned, so the adapter built over it keeps reading the current rows.
     */
    public List<UserListModel> getUserDataArrayList = new ArrayList<>();
    private SearchByAccountListRecyclerAdapter adapterSearchByAccount;
    /**
     * Request body holding search term, page number and page size; the scroll listener advances
     * the page number and a failed next-page load steps it back.
     */
    private UserListPayloadModel userListPayloadModel;
    public AlertDialog alertDialog;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Static, so one value is shared by every instance of this class; it follows the response's
     * hasMoreRecords flag and stops the scroll listener from requesting more pages.
     */
    static boolean isLastPage;
    boolean isLoading = false;
    /**
     * Marks the current request as a next-page load, which picks the bottom progress bar over the
     * main one and lets a failure undo the page increment.
     */
    boolean inCreasePage = false;

    private ProgressBar progressBarMain, progressBarBottom;


    /**
     * Limits reloading to one per connection; set on the first Wi-Fi or mobile event and cleared
     * when the connection drops.
     */
    private boolean boolAlreadyCalledAfterConnectivity = false;

    /**
     * Compared against the connection type reported by ConnectionLiveData.
     */
    public static final int WifiData = 1;
    public static final int MobileData = 2;

    private RecyclerView recyclerSearchByAccount;
    /**
     * When true, setupUserListData replaces the rows with the response instead of appending it.
     */
    private boolean searchTextCalled;
    private ConnectionLiveData connectionLiveData;

    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

            if (!isLoading && !isLastPage) {
                // Fires once the last row is on screen. With 20 rows loaded, 8 visible children
                // starting at position 12 give 8 + 12 = 20 >= 20, so page 2 is requested.
                // findFirstVisibleItemPosition returns -1 when nothing is laid out, and the second
                // test rejects that case.
                if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                        && firstVisibleItemPosition >= 0)
                {
                    // Set before the request so further scroll events during the call don't send
                    // the same page twice. The response or failure callback resets it.
                    isLoading = true;
                    inCreasePage = true;
                    userListPayloadModel.setPageNumber(userListPayloadModel.getPageNumber() + 1);
                    // Append mode, so the next page is added after the rows already shown.
                    searchTextCalled = false;
                    getUserListAPI();
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Taken from the fragment arguments under GlobalValues.constKeyObjectId when they exist; stays
     * empty otherwise.
     */
    String objectId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            objectId = getArguments().getString(GlobalValues.constKeyObjectId);

        }
        rootView =LayoutInflater.from(getActivity()).inflate(R.layout.searchchat,container,false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        // Order matters: setupObjects binds the views that the progress and list helpers
        // dereference, and mainActivity must be set before any request uses it as context.
        setupObjects();
        setupUpdateUI();
        setupComponents();
    }
    private void setupObjects() {
        recyclerSearchByAccount = (RecyclerView) findViewById(R.id.fragment_search_by_account_recyclerview_chat);
        layoutNoDataFound = (LinearLayout) findViewById(R.id.fragment_search_by_account_layout_dataNotFound);
        progressBarBottom = (ProgressBar) findViewById(R.id.stafProgressBarBottom);
        progressBarMain = (ProgressBar) findViewById(R.id.stafProgressBarMain);
    }

    private void setupUpdateUI() {
    }
    private void setupComponents() {

    }



    /**
     * Starts a fresh first-page load. It empties the list and builds a new payload with an empty
     * term, page 1 and size 20. It then searches with the global term if that term is non-empty,
     * otherwise it fetches the unfiltered list. The argument becomes searchTextCalled, so passing
     * true makes the first response replace the rows.
     */
    public void performOperations(boolean isCheckScreenHeight) {

        Log.e(TAG, "performOperations: " + Utils.getScreenHeight());

        this.searchTextCalled = isCheckScreenHeight;
        inCreasePage = false;
        getUserDataArrayList.clear();
        // The adapter is null until the first non-empty result or search builds it.
        if (adapterSearchByAccount != null)
            adapterSearchByAccount.notifyDataSetChanged();
        userListPayloadModel = new UserListPayloadModel();
        userListPayloadModel.setSearchTerm("");
        userListPayloadModel.setPageSize(20);
        userListPayloadModel.setPageNumber(1);
        userListPayloadModel.setRequestForFindPeople(false);
        isLastPage = false;

        if (!GlobalValues.stringSearchTermGB.isEmpty()){
            Log.e("BOSS","Perform User Search Called");
            this.performUserSearchListAPI(GlobalValues.stringSearchTermGB,false);
        }
        else {
            Log.e("BOSS","Get User List Called");
            this.getUserListAPI();
        }
    }

    /**
     * Resets paging to page 1 with size 20 for the given term and sends the search. It reuses the
     * existing payload unless that payload or the term is null.
     */
    public void performUserSearchListAPI(String searchTerm,boolean isNavigationCalling){
        getUserDataArrayList.clear();
        // Attaches a new layout manager and adapter over the emptied list before the request goes
        // out.
        setupUserDataListAdapter();

        if (userListPayloadModel == null || searchTerm == null){
            userListPayloadModel = new UserListPayloadModel();
            userListPayloadModel.setSearchTerm(searchTerm);
            userListPayloadModel.setPageNumber(1);
            userListPayloadModel.setPageSize(20);
            userListPayloadModel.setRequestForFindPeople(false);
            isLastPage = false;
            this.getSearchedUserListAPI();
        }
        else {
            userListPayloadModel.setSearchTerm(searchTerm);
            this.userListPayloadModel.setPageNumber(1);
            this.userListPayloadModel.setPageSize(20);
            this.userListPayloadModel.setRequestForFindPeople(false);
            isLastPage = false;
            this.getSearchedUserListAPI();
        }

    }


    public void getSearchedUserListAPI(){
        // Only sends when PreferenceHelper's count is nonzero; otherwise shows the connection
        // error toast and makes no call.
        if (PreferenceHelper.getInstance(mainActivity).getCount() != 0) {
            WebApiManager.shared(mainActivity).service.userSearch(userListPayloadModel).enqueue(new Callback<UserModelResponse>() {
                @Override
                public void onResponse(@NonNull Call<UserModelResponse> call, @NonNull Response<UserModelResponse> response) {
                    isLoading = false;
                    // No progress bar is shown for this request; the body goes straight to
                    // setupUserListData.
                    setupUserListData(response.body());
                }

                @Override
                public void onFailure(@NonNull Call<UserModelResponse> call, @NonNull Throwable t) {
                    if (!inCreasePage) {
                        Utils.hideProgressDialog();
                    } else {
                        Utils.hideProgressDiloagBottom();
                    }
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(mainActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
        }
    }

    public void getUserListAPI() {
        if (PreferenceHelper.getInstance(mainActivity).getCount() != 0) {
            // inCreasePage chooses the full-screen bar for a first page and the bottom bar for a
            // next page. The matching bar is hidden again in both callbacks.
            if (!inCreasePage)
                showProgressDialog();
            else
                showProgressDialogBottom();
            WebApiManager.shared(mainActivity).service.userSearch(userListPayloadModel).enqueue(new Callback<UserModelResponse>() {
                @Override
                public void onResponse(@NonNull Call<UserModelResponse> call, @NonNull Response<UserModelResponse> response) {
                    if (!inCreasePage) {
                        hideProgressDialog();
                        Log.e("Robin", "when increas search false" + inCreasePage);
                    } else {
                        hideProgressDialogBottom();
                        Log.e("Robin", "when increas search true" + inCreasePage);
                    }
                    isLoading = false;
                    setupUserListData(response.body());
                }

                @Override
                public void onFailure(@NonNull Call<UserModelResponse> call, @NonNull Throwable t) {
                    if (!inCreasePage) {
                        hideProgressDialog();
                    } else {
                        hideProgressDialogBottom();
                        // Stepping the page back means the next scroll retries the page that
                        // failed instead of skipping it.
                        userListPayloadModel.setPageNumber(userListPayloadModel.getPageNumber() - 1);
                    }
                    // Cleared on failure too, so a later scroll can trigger the retry.
                    isLoading = false;
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(mainActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When data from server is get successfully, then perform following function
     */
    void setupUserListData(UserModelResponse response) {
        // A null body or null user list counts as the end of data. isLastPage becomes true and the
        // rows already shown are kept.
        if (response != null && response.getUserList() != null) {
            if (searchTextCalled)
                this.getUserDataArrayList.clear();
            this.getUserDataArrayList.addAll(response.getUserList());
            // hasMoreRecords false marks the final page, which turns off scroll paging.
            isLastPage = !(response.isHasMoreRecords());
        } else
            isLastPage = true;

        // The empty-state layout replaces the list whenever no rows remain, including after an
        // empty or failed first page.
        if (this.getUserDataArrayList != null && this.getUserDataArrayList.size() > 0) {
            layoutNoDataFound.setVisibility(View.GONE);
            recyclerSearchByAccount.setVisibility(View.VISIBLE);
            // The adapter is built on the first non-empty result; later results only notify it.
            if (adapterSearchByAccount == null) {
                setupUserDataListAdapter();
            } else {
                adapterSearchByAccount.notifyDataSetChanged();
            }
        } else {
            layoutNoDataFound.setVisibility(View.VISIBLE);
            recyclerSearchByAccount.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the adapter for the user list and attaches it with the paging scroll listener
     */
    private void setupUserDataListAdapter() {
        // Each call installs a new layout manager, and the scroll listener reads positions from
        // whichever one is current.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerSearchByAccount.setLayoutManager(linearLayoutManager);
        adapterSearchByAccount = new SearchByAccountListRecyclerAdapter(mainActivity, getUserDataArrayList) {
            @Override
            public void onListItemClick(UserListModel item, int position) {
                GlobalValues.isAccountUserClicked = true;
                Log.e(TAG, "onListItemClick: "+ GlobalValues.stringSearchTermGB );
                Intent intent =new Intent(getActivity(), ChatActivity.class);
                // The tapped user's object id is sent under both the shared key and "user_id".
                intent.putExtra(GlobalValues.constKeyObjectId,item.getObjectId());
                intent.putExtra("user_id",item.getObjectId());
                startActivity(intent);
            }

        };
        recyclerSearchByAccount.setAdapter(adapterSearchByAccount);
        recyclerSearchByAccount.addOnScrollListener(recyclerViewOnScrollListener);
    }

    //Detect live internet connection



    @Override
    public void onResume() {
        if (getActivity() != null) {
            // A new ConnectionLiveData is made on each resume; onPause removes its observers from
            // the activity.
            connectionLiveData = new ConnectionLiveData(requireContext());
            // Observed with the activity as owner while resumed; onPause removes the observer.
            connectionLiveData.observe(getActivity(), connection -> {
                // Wi-Fi and mobile are handled alike; the switch ignores any other connected type.
                if (connection.getIsConnected()) {
                    switch (connection.getType()) {
                        case WifiData:
                            if (!boolAlreadyCalledAfterConnectivity) {
                                boolAlreadyCalledAfterConnectivity = true;

                                performOperations(true);
                                Log.e(TAG, "MobileData: ON");

                            }
                            break;
                        case MobileData:
                            if (!boolAlreadyCalledAfterConnectivity) {
                                boolAlreadyCalledAfterConnectivity = true;
                                performOperations(true);
                                Log.e(TAG, "MobileData: ON");
                            }
                            break;
                    }
                } else {
                    // Re-arms the reload, so the first Wi-Fi or mobile event after an outage calls
                    // performOperations again.
                    boolAlreadyCalledAfterConnectivity = false;
                    FragmentActivity fragmentActivity = getActivity();
                    // isAdded is checked because getString needs the fragment attached to a
                    // context.
                    if (fragmentActivity != null && isAdded())
                        Toast.makeText(fragmentActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                }
            });
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (connectionLiveData != null && getActivity() != null)
            connectionLiveData.removeObservers(getActivity());
        super.onPause();
    }

    /**
     * Looks up views inside the inflated layout, so it works only after onCreateView has set
     * rootView.
     */
    private View findViewById(int res_id) {
        return rootView.findViewById(res_id);
    }
    void showProgressDialog() {
        progressBarMain.setVisibility(View.VISIBLE);
    }

    void showProgressDialogBottom() {
        progressBarBottom.setVisibility(View.VISIBLE);
    }

    void hideProgressDialog() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        progressBarMain.setVisibility(View.INVISIBLE);
    }

    void hideProgressDialogBottom() {
        progressBarBottom.setVisibility(View.INVISIBLE);
    }


}
