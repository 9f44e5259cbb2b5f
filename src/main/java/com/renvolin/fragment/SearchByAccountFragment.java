/*
 * Lists user accounts from the server's userSearch endpoint, either all users or those matching
 * the global search term, in a vertical list that loads 20 at a time and fetches the next page
 * when scrolled to its end. Loading is started by a connectivity observer registered in onResume,
 * which calls performOperations when a Wi-Fi or mobile connection is reported. performOperations
 * resets the paging payload and picks the search or the list request, and both responses go
 * through setupUserListData into getUserDataArrayList. Tapping a row replaces the main content
 * with a ProfileFragment for that account, and pressing back returns here.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.activity.MainActivity;
import com.renvolin.adapter.SearchByAccountListRecyclerAdapter;
import com.renvolin.internetLiveStatusDetect.ConnectionLiveData;
import com.renvolin.internetLiveStatusDetect.ConnectionModel;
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

public class SearchByAccountFragment extends Fragment {
    public static final String TAG = "SearchByAccountFragment";
    private View rootView;
    private MainActivity mainActivity;
    private LinearLayout layoutNoDataFound;
    /**
     * isLastPage is static, so it is shared by every instance of the fragment.
     */
    private RecyclerView recyclerSearchByAccount;
    private LinearLayoutManager linearLayoutManager;
    private SearchByAccountListRecyclerAdapter adapterSearchByAccount;
    /**
     * The adapter is built over this same list object, so clearing or adding to it and then
     * calling notifyDataSetChanged is how the view is updated.
     */
    public List<UserListModel> getUserDataArrayList = new ArrayList<>();
    private UserListPayloadModel userListPayloadModel;
    static boolean isLastPage;
    boolean isLoading = false;
    /**
     * Set by the scroll listener and reset only in performOperations; it chooses the bottom
     * progress bar over the main one and decides whether a failure steps the page number back.
     */
    boolean inCreasePage = false;
    private ProgressBar progressBarMain;
    private ProgressBar progressBarBottom;
    private String searchTerm;
    /**
     * When true, setupUserListData replaces the list with the response instead of appending to it.
     */
    private boolean searchTextCalled;
    /**
     * Makes a burst of connected events from the observer reload only once; a disconnected event
     * clears it so the next connection reloads.
     */
    private boolean boolAlreadyCalledAfterConnectivity = false;
    private ConnectionLiveData connectionLiveData;
    public AlertDialog alertDialog;
    public static AlertDialog.Builder alertDialogBuilder;
    /**
     * Compared with ConnectionModel.getType() in onResume; any other type is ignored even when
     * connected.
     */
    public static final int WifiData = 1, MobileData = 2;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_by_account, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        setupObjects();
        setupUpdateUI();
        setupComponents();
    }

    private void setupUpdateUI() {

    }

    private void setupObjects() {
        recyclerSearchByAccount = (RecyclerView) findViewById(R.id.fragment_search_by_account_recyclerview);
        layoutNoDataFound = (LinearLayout) findViewById(R.id.fragment_search_by_account_layout_dataNotFound);
        progressBarBottom = (ProgressBar) findViewById(R.id.stafProgressBarBottom);
        progressBarMain = (ProgressBar) findViewById(R.id.stafProgressBarMain);
    }

    private void setupComponents() {

    }

    /**
     * Resets all paging state to page 1 with an empty term before either request, so a reload
     * after reconnecting starts from the top rather than continuing an old page.
     */
    public void performOperations(boolean searchTextCalled) {
        Log.e(TAG, "performOperations: " + Utils.getScreenHeight());
        this.searchTextCalled = searchTextCalled;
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
        inCreasePage = false;
        // A non-empty global search term sends the reload through the search path with that term;
        // otherwise the payload keeps its empty term and the plain list request runs with the main
        // progress bar.
        if (!GlobalValues.stringSearchTermGB.isEmpty()) {
            Log.e("BOSS", "Perform User Search Called");
            performUserSearchListAPI(GlobalValues.stringSearchTermGB, false);
        } else {
            Log.e("BOSS", "Get User List Called");
            getUserListAPI();
        }
    }

    public void performUserSearchListAPI(String searchTerm, boolean searchTextCalled) {
        getUserDataArrayList.clear();
        // A fresh adapter and layout manager are installed before the request, so the old results
        // disappear at once while the search is running.
        setupUserDataListAdapter();

        // Both branches end with the same page 1, size 20 payload; the second builds a new payload
        // when there is none yet, or when the term is null, and then stores the term as given.
        if (userListPayloadModel != null && (searchTerm != null)) {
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

    /**
     * Shows no progress bar; the failure path still hides whichever bar inCreasePage selects, and
     * it leaves isLoading and the page number unchanged.
     */
    public void getSearchedUserListAPI() {
        if (PreferenceHelper.getInstance(mainActivity).getCount() != 0) {
            Call<UserModelResponse> call = WebApiManager.shared(mainActivity).service.userSearch(userListPayloadModel);
            call.enqueue(new Callback<UserModelResponse>() {
                @Override
                public void onResponse(@NonNull Call<UserModelResponse> call, @NonNull Response<UserModelResponse> response) {
                    isLoading = false;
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

    /**
     * Also used for every later page of a search, because the payload still carries the search
     * term set by performUserSearchListAPI.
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
                public void onResponse(@NonNull Call<UserModelResponse> call, @NonNull Response<UserModelResponse> response) {
                    if (!inCreasePage) {
                        hideProgressDialog();
                        Log.e("Morgan", "when increas search false" + inCreasePage);
                    } else {
                        hideProgressDialogBottom();
                        Log.e("Morgan", "when increas search true" + inCreasePage);
                    }
                    isLoading = false;
                    setupUserListData(response.body());
                }

                @Override
                public void onFailure(@NonNull Call<UserModelResponse> call, @NonNull Throwable t) {
                    isLoading = false;
                    if (!inCreasePage) {
                        hideProgressDialog();
                    } else {
                        hideProgressDialogBottom();
                        // Only a scroll-triggered request steps the page back, so the next scroll
                        // asks for the same page again; a failed first page stays at 1.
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
     * A null response or a null user list marks the last page; otherwise the server's
     * hasMoreRecords decides. For example, if page 3 returns 20 users with hasMoreRecords false,
     * they are appended and scrolling stops.
     */
    void setupUserListData(UserModelResponse response) {
        if (response != null && response.getUserList() != null) {
            if (searchTextCalled) {
                getUserDataArrayList.clear();
            }
            getUserDataArrayList.addAll(response.getUserList());
            isLastPage = !response.isHasMoreRecords();
        } else {
            isLastPage = true;
        }

        // The empty-state layout and the list are switched together so that exactly one of them is
        // visible; an empty first page shows the empty-state layout.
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

    private void setupUserDataListAdapter() {
        // The scroll listener reads linearLayoutManager, so this must run before any scroll event
        // can reach it.
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerSearchByAccount.setLayoutManager(linearLayoutManager);
        adapterSearchByAccount = new SearchByAccountListRecyclerAdapter(mainActivity, getUserDataArrayList) {
            @Override
            public void onListItemClick(UserListModel userListModel, int position) {


                // The clicked row's objectId is passed to ProfileFragment as an argument, and the
                // transaction is added to the back stack so that back returns to these results.
                GlobalValues.isAccountUserClicked = true;
                Log.e(TAG, "onListItemClick: " + GlobalValues.stringSearchTermGB);

                MainActivity mainActivity = (MainActivity) requireActivity();
                FragmentTransaction fragmentTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
                Fragment fragment = new ProfileFragment();
                Bundle bundle = new Bundle();
                bundle.putString(GlobalValues.constKeyObjectId, userListModel.getObjectId());
                fragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.content, fragment);
                fragmentTransaction.addToBackStack("profileFragment");
                fragmentTransaction.commit();


            }
        };
        recyclerSearchByAccount.setAdapter(adapterSearchByAccount);
        recyclerSearchByAccount.addOnScrollListener(recyclerViewOnScrollListener);
    }

    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

            // Example: with 20 rows loaded, 7 visible and the first visible at 13, 7 + 13 >= 20
            // loads the next page; unlike the video grid, there is no minimum item count here.
            if (!isLoading && !isLastPage) {
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    if (pastVisibleItems >= 0) {
                        isLoading = true;
                        inCreasePage = true;
                        userListPayloadModel.setPageNumber(userListPayloadModel.getPageNumber() + 1);
                        // Later pages must be appended, so the flag set by a reload is turned off
                        // before the request.
                        searchTextCalled = false;
                        getUserListAPI();
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        // A new ConnectionLiveData is observed on each resume, bound to this fragment's view
        // lifecycle and removed again on pause.
        if (getActivity() != null && requireActivity() != null && requireContext() != null) {
            connectionLiveData = new ConnectionLiveData(requireContext());
            connectionLiveData.observe(getViewLifecycleOwner(), new Observer<ConnectionModel>() {
                @Override
                public void onChanged(ConnectionModel connectionModel) {
                    // The flag is a field that survives pause and resume, so a connected event
                    // after resuming reloads only if a disconnected event came first.
                    if (connectionModel.getIsConnected()) {
                        switch (connectionModel.getType()) {
                            case WifiData:
                            case MobileData:
                                if (!boolAlreadyCalledAfterConnectivity) {
                                    boolAlreadyCalledAfterConnectivity = true;
                                    performOperations(true);
                                    Log.e(TAG, "MobileData: ON");
                                }
                                break;
                        }
                    } else {
                        boolAlreadyCalledAfterConnectivity = false;
                        FragmentActivity activity = getActivity();
                        if (activity != null && isAdded())
                            Toast.makeText(activity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        // Removes what onResume registered on the view lifecycle owner, so each resume has only
        // one active observer.
        if (connectionLiveData != null) {
            connectionLiveData.removeObservers(getViewLifecycleOwner());
        }
        super.onPause();
    }

    private View findViewById(int id) {
        return rootView.findViewById(id);
    }

    void showProgressDialog() { // Show progress dialog.
        progressBarMain.setVisibility(View.VISIBLE);
    }

    void showProgressDialogBottom() { // Show progress dialog.
        progressBarBottom.setVisibility(View.VISIBLE);
    }

    void hideProgressDialog() {
        progressBarMain.setVisibility(View.INVISIBLE); // set progress visibility to invisible
    }

    void hideProgressDialogBottom() {
        progressBarBottom.setVisibility(View.INVISIBLE); // set progress visibility to invisible
    }

}
