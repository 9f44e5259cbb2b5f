/*
 * Shows users from a paged search web call in a RecyclerView, switching between the list and a
 * no-data message. onActivityCreated binds the views and builds a request payload for page 1 with
 * 20 rows per page. Each response is appended to one list that the adapter holds, so later pages
 * only need notifyDataSetChanged. Once the adapter exists, its scroll listener raises the page
 * number and sends the next request when the last row shows. The isLoading and isLastPage flags
 * keep requests from overlapping or going past the end.
 */
package com.renvolin.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.activity.MainActivity;
import com.renvolin.adapter.SearchByAccountListRecyclerAdapter;
import com.renvolin.model.UserListModel;
import com.renvolin.model.UserListPayloadModel;
import com.renvolin.model.UserModelResponse;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchByTopFragment extends Fragment {
    private static final String TAG = "SearchByTopFragment";
    private View rootView;
    private MainActivity mainActivity;
    private TextView textNoDataFound;
    private RecyclerView recyclerSearchByAccount;
    private SearchByAccountListRecyclerAdapter adapterSearchByAccount;
    /**
     * The adapter is built over this same list, and pages are appended to it. Nothing here clears
     * it, so rows from every page stay in order.
     */
    private final List<UserListModel> getUserDataArrayList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private UserListPayloadModel userListPayloadModel;

    /**
     * isLoading is true while a scroll-triggered request is in flight. isLastPage becomes true
     * when the server reports no more records or returns no list. Once the scroll listener sets
     * inCreasePage, no code here resets it, so later calls use the bottom progress dialog.
     */
    boolean isLoading = false, isLastPage = false, inCreasePage = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_by_top, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mainActivity = (MainActivity) getActivity();
        // Views must be bound before setupUserListData changes their visibility.
        setupObjects();
        setupUpdateUI();
        setupComponents();
        performOperations();
    }


    private void setupObjects() {
        textNoDataFound = (TextView) findViewById(R.id.fragment_search_by_account_text_no_data_found);
        recyclerSearchByAccount = (RecyclerView) findViewById(R.id.fragment_search_by_account_recyclerview);
    }

    private void setupUpdateUI() {
    }

    private void setupComponents() {
    }


    private void performOperations() {
        userListPayloadModel = new UserListPayloadModel();
        // Page numbering starts at 1, and the scroll listener adds 1 for each further page.
        userListPayloadModel.setPageSize(20);
        userListPayloadModel.setPageNumber(1);
    }


    private void getUserListAPI() {
        // If the stored count is zero, no request is sent and only the error toast appears.
        if (PreferenceHelper.getInstance(mainActivity).getCount() != 0) {
            if (!inCreasePage) {
                Utils.showProgressDialog(mainActivity);
            } else {
                Utils.showProgressDialogBottom(mainActivity);
            }
            WebApiManager.shared(mainActivity).service.userSearch(userListPayloadModel).enqueue(new Callback<UserModelResponse>() {
                @Override
                public void onResponse(Call<UserModelResponse> call, Response<UserModelResponse> response) {
                    // inCreasePage is read again here so the same kind of dialog that was shown is
                    // the one hidden.
                    if (!inCreasePage) {
                        Utils.hideProgressDialog();
                        Log.e("SearchDebug", "when increas search false" + inCreasePage);
                    } else {
                        Utils.hideProgressDiloagBottom();
                        Log.e("SearchDebug", "when increas search true" + inCreasePage);
                    }
                    // body() is null for non-2xx responses, and setupUserListData treats that as
                    // the last page.
                    setupUserListData(response.body());
                    isLoading = false;
                }

                @Override
                public void onFailure(Call<UserModelResponse> call, Throwable t) {
                    if (!inCreasePage) {
                        Utils.hideProgressDialog();
                    } else {
                        Utils.hideProgressDiloagBottom();
                        // This undoes the scroll listener's increment so the next scroll asks for
                        // the same page. For example, if page 3 fails, the number drops back to 2
                        // and the next scroll requests 3 again.
                        userListPayloadModel.setPageNumber(userListPayloadModel.getPageNumber() - 1);
                    }
                    isLoading = false;
                    Toast.makeText(mainActivity, R.string.connection_error, Toast.LENGTH_SHORT).show();
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(mainActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
        }
    }

    void setupUserListData(UserModelResponse userModelResponse) {
        if (userModelResponse != null &&
                userModelResponse.getUserList() != null) {
            getUserDataArrayList.addAll(userModelResponse.getUserList());
            // A page flagged with no more records ends paging, even if it carried rows.
            isLastPage = !userModelResponse.isHasMoreRecords();
        } else {
            isLastPage = true;
        }
        // Visibility depends on all rows gathered so far, so an empty later page keeps the earlier
        // rows on screen.
        if (getUserDataArrayList != null && getUserDataArrayList.size() > 0) {
            textNoDataFound.setVisibility(View.GONE);
            recyclerSearchByAccount.setVisibility(View.VISIBLE);
            // The adapter is created on the first non-empty data. Paging cannot start before that,
            // because the scroll listener is attached in the same step.
            if (adapterSearchByAccount == null) {
                setupUserDataListAdapter();
            } else {
                adapterSearchByAccount.notifyDataSetChanged();
            }
        } else {
            textNoDataFound.setVisibility(View.VISIBLE);
            recyclerSearchByAccount.setVisibility(View.GONE);
        }
    }

    private void setupUserDataListAdapter() {
        linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSearchByAccount.setLayoutManager(linearLayoutManager);
        adapterSearchByAccount = new SearchByAccountListRecyclerAdapter(mainActivity, getUserDataArrayList) {
            @Override
            public void onListItemClick(UserListModel userListDto, int position) {

            }

        };
        recyclerSearchByAccount.setAdapter(adapterSearchByAccount);
        // This runs only when the adapter is first created, so the listener is added once.
        recyclerSearchByAccount.addOnScrollListener(recyclerViewOnScrollListener);
    }

    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

            // Advance to the next page once the end of the list is reached
            if (!isLoading && !isLastPage) {
                // Example: with 20 rows loaded, 8 visible and the first visible at 12, 8 + 12 >=
                // 20 triggers the next page. The second check skips the -1 position that
                // findFirstVisibleItemPosition returns when nothing is laid out.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                    // The flags are set before the call, so onScrolled events during the request
                    // do nothing.
                    isLoading = true;
                    inCreasePage = true;
                    userListPayloadModel.setPageNumber(userListPayloadModel.getPageNumber() + 1);
                    getUserListAPI();
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Looks up views in the inflated layout, so it works only after onCreateView has set rootView.
     */
    private View findViewById(int id) {
        return rootView.findViewById(id);
    }

}
