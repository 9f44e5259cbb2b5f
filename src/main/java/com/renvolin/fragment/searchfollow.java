/*
 * Shows user accounts from a paged user-search endpoint in a RecyclerView. Views are bound once
 * the activity is created, but loading waits for onResume, whose connectivity observer calls
 * performOperations on the first Wi-Fi or mobile connection. performOperations resets paging and
 * either searches with the global search term or fetches the unfiltered list. Each response goes
 * through setupUserListData, which fills the shared list, sets isLastPage from hasMoreRecords and
 * switches between the list and the no-data layout. Scrolling to the end bumps the page number and
 * calls getUserListAPI again, with isLoading and isLastPage keeping requests from overlapping or
 * running past the end.
 */
package com.renvolin.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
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

public class searchfollow extends Fragment {
    public static final String TAG = "SearchByAccountFragment";
    /**
     * Connection types compared with ConnectionLiveData's getType(); while connected, any other
     * type does not trigger a reload.
     */
    public static final int WifiData = 1;
    public static final int MobileData = 2;
    public static AlertDialog.Builder alertDialogBuilder;
    /**
     * Static, so one value is shared by every instance of this fragment; true stops the scroll
     * listener from asking for more pages.
     */
    static boolean isLastPage;
    /**
     * Every adapter built here gets this same list object, so it is cleared and filled in place
     * and never reassigned.
     */
    public List<UserListModel> getUserDataArrayList = new ArrayList<>();
    public AlertDialog alertDialog;
    /**
     * Set true by the scroll listener before a page request and reset in getUserListAPI's
     * callbacks, so scroll events while that request is pending do not send another.
     */
    boolean isLoading = false;
    /**
     * True while the pending request is a next-page load: it selects the bottom progress bar
     * instead of the main one, and on failure getUserListAPI rolls the page number back.
     */
    boolean inCreasePage = false;
    private View rootView;
    private MainActivity mainActivity;
    private RecyclerView recyclerSearchByAccount;
    private LinearLayout layoutNoDataFound;
    private ProgressBar progressBarBottom, progressBarMain;
    private LinearLayoutManager linearLayoutManager;
    private SearchByAccountListRecyclerAdapter adapterSearchByAccount;
    private UserListPayloadModel userListPayloadModel;
    /**
     * When true, setupUserListData clears the list before adding results, so the response replaces
     * the rows; the scroll listener sets it false so later pages are appended.
     */
    private boolean searchTextCalled;
    private String searchTerm;
    /**
     * Limits performOperations to one run per connected period; a disconnection resets it so the
     * next connection reloads.
     */
    private boolean boolAlreadyCalledAfterConnectivity = false;
    private ConnectionLiveData connectionLiveData;

    public searchfollow() {
    }

    /**
     * Keeps the inflated root in rootView, which the private findViewById helper searches, so
     * setupObjects can only work after this has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_search_by_account, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // If adapterSearchByAccount is already set from an earlier view of this fragment, a new
        // adapter is attached to the freshly bound RecyclerView. No request starts here because
        // loading is left to the connectivity observer in onResume.
        super.onActivityCreated(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        setupObjects();
        if (adapterSearchByAccount != null) {
            setupUserDataListAdapter();
        }
        setupUpdateUI();
        setupComponents();
    }

    private void setupObjects() {
        recyclerSearchByAccount = (RecyclerView) findViewById(R.id.fragment_search_by_account_recyclerview);
        layoutNoDataFound = (LinearLayout) findViewById(R.id.fragment_search_by_account_layout_dataNotFound);
        progressBarBottom = (ProgressBar) findViewById(R.id.stafProgressBarBottom);
        progressBarMain = (ProgressBar) findViewById(R.id.stafProgressBarMain);
    }

    /**
     * Resets paging to page 1 with 20 items and an empty term, then loads. A non-empty
     * GlobalValues.stringSearchTermGB runs a search; otherwise the default list is fetched. The
     * argument becomes searchTextCalled, so after a connection change (true) the first response
     * replaces the list instead of extending it.
     */
    public void performOperations(boolean isOperationCalledAfterConnectionChange) {
        Log.e(TAG, "performOperations: "+Utils.getScreenHeight());
        searchTextCalled = isOperationCalledAfterConnectionChange;

        // Clearing and then notifying keeps the adapter from showing rows that have left the list.
        getUserDataArrayList.clear();
        if (adapterSearchByAccount != null) {
            adapterSearchByAccount.notifyDataSetChanged();
        }
        userListPayloadModel = new UserListPayloadModel();
        userListPayloadModel.setSearchTerm("");
        userListPayloadModel.setPageSize(20);
        userListPayloadModel.setPageNumber(1);
        userListPayloadModel.setRequestForFindPeople(false);
        isLastPage = false;
        // The first load after a reset uses the main progress bar, not the bottom one.
        inCreasePage = false;

        // The global term must be non-null here; an empty string selects the unfiltered list.
        if (!GlobalValues.stringSearchTermGB.isEmpty()) {
            Log.e("BOSS", "Perform User Search Called");
            performUserSearchListAPI(GlobalValues.stringSearchTermGB, false);
        } else {
            Log.e("BOSS", "Get User List Called");
            getUserListAPI();
        }
    }

    /**
     * Starts a fresh search from page 1. It clears the list and rebuilds the adapter over it. It
     * then fills the existing payload, or a new one when the payload or the term is null, with the
     * term, page 1 and size 20, and sends it through getSearchedUserListAPI.
     */
    public void performUserSearchListAPI(String searchTerm, boolean isFindPeople) {
        getUserDataArrayList.clear();
        setupUserDataListAdapter();

        if (userListPayloadModel != null && searchTerm != null) {
            userListPayloadModel.setSearchTerm(searchTerm);
            userListPayloadModel.setPageNumber(1);
            userListPayloadModel.setPageSize(20);
            userListPayloadModel.setRequestForFindPeople(false);
            isLastPage = false;
            getSearchedUserListAPI();
        } else {
            userListPayloadModel = new UserListPayloadModel();
            userListPayloadModel.setSearchTerm(searchTerm);
            userListPayloadModel.setPageNumber(1);
            userListPayloadModel.setPageSize(20);
            userListPayloadModel.setRequestForFindPeople(false);
            isLastPage = false;
            getSearchedUserListAPI();
        }
    }

    public void getSearchedUserListAPI() {
        // Requests go out only when PreferenceHelper reports a non-zero count; at zero the user
        // sees only the connection-error toast.
        if (PreferenceHelper.getInstance(mainActivity).getCount() != 0) {
            // Unlike getUserListAPI, no progress bar is shown before this call.
            Call<UserModelResponse> call = WebApiManager.shared(mainActivity).service.userSearch(userListPayloadModel);
            call.enqueue(new Callback<UserModelResponse>() {
                @Override
                public void onResponse(Call<UserModelResponse> call, Response<UserModelResponse> response) {
                    isLoading = false;
                    // An unsuccessful HTTP response has a null body in Retrofit, so
                    // setupUserListData then marks the last page and paging stops.
                    setupUserListData(response.body());

                }

                @Override
                public void onFailure(Call<UserModelResponse> callApi, Throwable t) {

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

    /**
     * Requests whatever page the payload holds: the first unfiltered page and every next page
     * asked for by the scroll listener. inCreasePage decides which progress bar is shown now and
     * hidden in the callbacks.
     */
    public void getUserListAPI() {
        if (PreferenceHelper.getInstance(mainActivity).getCount() != 0) {
            if (!inCreasePage) {
                showProgressDialog();
            } else {
                showProgressDialogBottom();
            }
            Call<UserModelResponse> call = WebApiManager.shared(mainActivity).service.userSearch(userListPayloadModel);
            call.enqueue(new Callback<UserModelResponse>() {
                @Override
                public void onResponse(Call<UserModelResponse> call, Response<UserModelResponse> response) {
                    if (!inCreasePage) {
                        hideProgressDialog();
                        Log.e("Alex", "when increas search false" + inCreasePage);
                    } else {
                        hideProgressDialogBottom();
                        Log.e("Alex", "when increas search true" + inCreasePage);
                    }
                    isLoading = false;
                    setupUserListData(response.body());

                }

                @Override
                public void onFailure(Call<UserModelResponse> callApi, Throwable t) {
                    isLoading = false;
                    if (!inCreasePage) {
                        hideProgressDialog();
                    } else {
                        hideProgressDialogBottom();
                        // Undoes the scroll listener's increment so the next scroll retries the
                        // same page. For example, if page 3 fails the number drops back to 2, and
                        // the following scroll asks for 3 again.
                        userListPayloadModel.setPageNumber(userListPayloadModel.getPageNumber() - 1);
                    }
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(mainActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Merges a response into the list: it replaces the rows when searchTextCalled is true and
     * appends otherwise. hasMoreRecords decides isLastPage, and a null response or null user list
     * also ends paging.
     */
    void setupUserListData(UserModelResponse response) {
        if (response != null && response.getUserList() != null) {
            if (searchTextCalled) {
                getUserDataArrayList.clear();
            }

            getUserDataArrayList.addAll(response.getUserList());
            if (response.isHasMoreRecords()) {
                isLastPage = false;
            } else {
                isLastPage = true;
            }
        } else {
            isLastPage = true;
        }

        // A non-empty list shows the RecyclerView, creating an adapter only if none exists and
        // otherwise notifying it; an empty list shows the no-data layout instead.
        if (getUserDataArrayList != null && getUserDataArrayList.size() > 0) {
            layoutNoDataFound.setVisibility(View.GONE);
            recyclerSearchByAccount.setVisibility(View.VISIBLE);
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
     * Builds a new vertical layout manager and an adapter over getUserDataArrayList, then attaches
     * both with the paging scroll listener. The listener reads linearLayoutManager, so this must
     * run before any scroll event reaches it.
     */
    private void setupUserDataListAdapter() {
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerSearchByAccount.setLayoutManager(linearLayoutManager);
        adapterSearchByAccount = new SearchByAccountListRecyclerAdapter(mainActivity, getUserDataArrayList) {
            @Override
            public void onListItemClick(UserListModel listItem, int position) {
                GlobalValues.isAccountUserClicked = true;
                Log.e(searchfollow.TAG, "onListItemClick: " + GlobalValues.stringSearchTermGB);
                // A tapped row replaces the content container with a ProfileFragment that gets the
                // row's object id under GlobalValues.constKeyObjectId.
                FragmentTransaction transaction = ((MainActivity) requireActivity()).getSupportFragmentManager().beginTransaction();
                Fragment profileFragment = new ProfileFragment();
                Bundle args = new Bundle();
                args.putString(GlobalValues.constKeyObjectId, listItem.getObjectId());
                profileFragment.setArguments(args);
                transaction.replace(R.id.content, profileFragment);
                // With the back-stack entry, Back returns to this list.
                transaction.addToBackStack("profileFragment");
                transaction.commit();
            }
        };
        recyclerSearchByAccount.setAdapter(adapterSearchByAccount);
        recyclerSearchByAccount.addOnScrollListener(recyclerViewOnScrollListener);
    }

    /**
     * Infinite-scroll trigger: when nothing is loading and more pages exist, it requests the next
     * page once the last visible row reaches the end of the adapter. For example, with 20 items,
     * first visible position 14 and 6 rows visible, 14 + 6 = 20 >= 20, so page 2 is requested.
     */
    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (!isLoading && !isLastPage) {
                // Reached the end of the list: request the next page
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0) {
                    isLoading = true;
                    inCreasePage = true;
                    userListPayloadModel.setPageNumber(userListPayloadModel.getPageNumber() + 1);
                    // Cleared so setupUserListData appends the new page rather than replacing the
                    // list.
                    searchTextCalled = false;
                    getUserListAPI();
                }
            }
        }


        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    private void setupUpdateUI() {

    }

    /**
     * Builds a new ConnectionLiveData on every resume and observes it for the view's lifecycle;
     * onPause removes the observers. The first connected event with a Wi-Fi or mobile type reloads
     * through performOperations(true). A later reload happens only after a disconnection clears
     * boolAlreadyCalledAfterConnectivity.
     */
    @Override
    public void onResume() {
        if (getActivity() != null && requireActivity() != null && requireContext() != null) {
            connectionLiveData = new ConnectionLiveData(requireContext());
            connectionLiveData.observe(getViewLifecycleOwner(), newConnection -> {
                if (newConnection.getIsConnected()) {
                    int typeMobile = newConnection.getType();
                    if (typeMobile == MobileData || typeMobile == WifiData) {
                        if (!boolAlreadyCalledAfterConnectivity) {
                            boolAlreadyCalledAfterConnectivity = true;
                            performOperations(true);
                            Log.e(TAG, "MobileData: ON");
                        }
                    }
                } else {
                    boolAlreadyCalledAfterConnectivity = false;
                    FragmentActivity activity = getActivity();
                    // getString needs the fragment attached to a context, so the toast is shown
                    // only while it is added.
                    if (activity != null && isAdded()) {
                        Toast.makeText(activity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Removes this LiveData's observers for the view lifecycle owner, so no connectivity
        // events reach the fragment while it is paused.
        if (connectionLiveData != null) {
            connectionLiveData.removeObservers(getViewLifecycleOwner());
        }
        super.onPause();
    }

    /**
     * Searches the view kept by onCreateView; before that runs, rootView is null.
     */
    private View findViewById(int resourceID) {
        return rootView.findViewById(resourceID);
    }

    void showProgressDialog() {
        progressBarMain.setVisibility(View.VISIBLE);
    }

    void showProgressDialogBottom() {
        progressBarBottom.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE, so the bars keep their layout space when hidden.
     */
    void hideProgressDialog() {
        progressBarMain.setVisibility(View.INVISIBLE);
    }

    void hideProgressDialogBottom() {
        progressBarBottom.setVisibility(View.INVISIBLE);
    }

    private void setupComponents() {



    }


}
