/*
 * Shows a paged list of activity entries for the signed-in Firebase user, fetched from the web API
 * 20 items at a time. onViewCreated finds the views and makes an empty list, and every onResume
 * clears that list, resets the request to page 1, builds the adapter and fetches. The scroll
 * listener then asks for each further page, and setData appends the results until an empty page
 * marks the end. The flags isLoading, isLastPage and inCreasePage are shared by these steps and
 * the request callback. A timeout opens a reconnect dialog whose Retry reruns onResume, and a
 * static NetworkReceiver listener, set in onResume and cleared in onPause, fetches again when the
 * connection returns.
 */
package com.renvolin.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.renvolin.R;
import com.renvolin.activity.MainActivity;
import com.renvolin.activity.PlayVideoActivity;
import com.renvolin.adapter.ActivityAdepter;
import com.renvolin.model.ActivityModel;
import com.renvolin.model.ActivityModelResponse;
import com.renvolin.model.MyPostPayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.NetworkReceiver;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityFragment extends Fragment {
    public static final String TAG = "activityFragment";
    LinearLayout llNoDataAvailable;
    RecyclerView recyclerView;
    /**
     * Static, so every instance shares one list; the adapter holds this same reference, so rows
     * appear only by appending here and calling notifyDataSetChanged.
     */
    static List<ActivityModel> dataList;
    LinearLayoutManager layoutManager;
    /**
     * Carries page size and page number for each request; the scroll listener raises the number
     * before fetching and a failed later page lowers it again.
     */
    MyPostPayloadModel activityPagePayload;
    ActivityAdepter activityAdepter;
    /**
     * isLoading blocks overlapping scroll-triggered fetches, and isLastPage stops paging once a
     * page comes back empty.
     */
    boolean isLoading = false;
    boolean isLastPage = false;
    /**
     * Chooses the progress indicator: false uses the full-page bar, true uses the bottom dialog
     * from Utils.
     */
    boolean inCreasePage = false;
    ProgressBar mainProgressBar;
    ArrayList<Toast> allToastArray = new ArrayList<>();
    MainActivity mainActivity;
    public static AlertDialog.Builder alertDialogBuilder;
    public AlertDialog alertDialog;
    private Toast mToast;
    public static final int WifiData = 1;
    public static final int MobileData = 2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activity, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeFragment.setStopPlaying();
        mainActivity = (MainActivity) getActivity();
        // A fresh list per view; setupRecycler later hands this reference to the adapter.
        dataList = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recyclerView_activity);
        mainProgressBar = view.findViewById(R.id.faMainProgressBar);
        llNoDataAvailable = view.findViewById(R.id.llFANoDataFound);
        GlobalValues.isActivityPageOpened = true;
    }

    /**
     * Walks the fragment tree depth-first, dismissing each DialogFragment with state loss allowed
     * so it works even after state is saved, and recursing into every child manager so nested
     * dialogs at any depth also close.
     */
    public static void dismissAllDialogs(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment frag : fragments) {
            if (frag instanceof DialogFragment) {
                DialogFragment dialog = (DialogFragment) frag;
                dialog.dismissAllowingStateLoss();
            }
            // Recursively crawl the heirarchy
            FragmentManager childFragMan = frag.getChildFragmentManager();
            if (childFragMan != null) {
                dismissAllDialogs(childFragMan);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes leftover dialogs and the connection alert before the page reloads.
        dismissAllDialogs(getChildFragmentManager());
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
            alertDialog.dismiss();
        }

        //1 >>> when internet is back
        NetworkReceiver.onGetInternetListener = new NetworkReceiver.OnGetInternetListener() {
            @Override
            public void onGetInternetListener() {
                Log.e(TAG, "onGetInternetListener ++++++++++++++++++: " + dataList.size());
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.cancel();
                    alertDialog.dismiss();
                }
                killAllToast();

                //data list is empty
                if (dataList.size() == 0) {
                    activityPagePayload = new MyPostPayloadModel();
                    activityPagePayload.setPageSize(20);
                    activityPagePayload.setPageNumber(1);
                    isLastPage = false;
                }
                //otherwise move on to the next page
                else {
                    activityPagePayload.setPageNumber(activityPagePayload.getPageNumber() + 1);
                }
                // A zero count from PreferenceHelper takes the connection-error path instead of
                // loading.
                if (PreferenceHelper.getInstance(mainActivity).getCount() != 0) {
                    setupRecycler();
                    getActivityList();
                } else {
                    Toast.makeText(mainActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                }
            }
        };

        GlobalValues.isVideoNotificationClicked = true;
        MainActivity.intBottomNavigationItemCurrentlySelected = 2;
        // Each resume starts over: old rows are cleared and the adapter refreshed before page 1 is
        // fetched again.
        if (dataList != null)
            dataList.clear();
        if (activityAdepter != null)
            activityAdepter.notifyDataSetChanged();
        ((MainActivity) getContext()).setBottomBG(false, R.id.navigation_activity);
        if (PreferenceHelper.getInstance(mainActivity).getCount() != 0) {
            activityPagePayload = new MyPostPayloadModel();
            activityPagePayload.setPageSize(20);
            activityPagePayload.setPageNumber(1);
            isLastPage = false;

            setupRecycler();
            getActivityList();
        } else {
            Toast.makeText(mainActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The connection listener is a static slot: a paused page lets go of it, and onResume sets it
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();
        NetworkReceiver.onGetInternetListener = null;
    }

    /**
     * Shows the indicator chosen by inCreasePage, then enqueues an async request with the user id
     * and payload; the callback hides the indicator, clears isLoading and passes a successful
     * body's list to setData. A non-successful HTTP response only hides the indicator.
     */
    private void getActivityList() {
        if (!inCreasePage)
            mainProgressBar.setVisibility(View.VISIBLE);
        else
            Utils.showProgressDialogBottom(mainActivity);
        Call<ActivityModelResponse> call = WebApiManager.shared(mainActivity).service.getActivity(FirebaseAuth.getInstance().getUid(), activityPagePayload);
        call.enqueue(new Callback<ActivityModelResponse>() {
            @Override
            public void onResponse(Call<ActivityModelResponse> call, Response<ActivityModelResponse> response) {
                if (!inCreasePage)
                    mainProgressBar.setVisibility(View.INVISIBLE);
                else
                    Utils.hideProgressDiloagBottom();
                isLoading = false;
                if (response.isSuccessful()) {
                    // The new object is replaced at once by the response body.
                    ActivityModelResponse list = new ActivityModelResponse();
                    list = response.body();
                    if (list != null) {
                        // A null list skips setData, leaving isLastPage unchanged, while an empty
                        // list reaches setData and ends paging.
                        if (list.getVideoCommentList() != null)
                            setData(list.getVideoCommentList());
                    }
                }
            }

            @Override
            public void onFailure(Call<ActivityModelResponse> call, Throwable t) {
                // Only a timeout raises the reconnect dialog.
                if (t instanceof SocketTimeoutException) {
                    showInternetConnectionAlert();
                }

                // Any failure hides the progress indicator, and a later page that failed is asked
                // for again by the next scroll or reconnection.
                isLoading = false;
                if (!inCreasePage)
                    mainProgressBar.setVisibility(View.INVISIBLE);
                else {
                    Utils.hideProgressDiloagBottom();
                    // Example: page 3 fails, the number drops back to 2, and the next scroll
                    // raises it to 3 again.
                    activityPagePayload.setPageNumber(activityPagePayload.getPageNumber() - 1);
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Appends a page, updates the empty-state panel, and refreshes or creates the adapter.
     */
    private void setData(List<ActivityModel> list) {
        if (list != null)
            dataList.addAll(list);
        // Example: a page with 0 items sets isLastPage, after which the scroll listener never
        // fetches again until onResume resets it.
        if (list == null || list.size() == 0)
            isLastPage = true;

        // The no-data panel shows only when nothing at all has loaded, not when a later page is
        // empty.
        if (dataList.isEmpty())
            llNoDataAvailable.setVisibility(View.VISIBLE);
        else
            llNoDataAvailable.setVisibility(View.INVISIBLE);

        if (dataList != null && dataList.size() > 0) {
            if (activityAdepter == null)
                setupRecycler();
            else
                activityAdepter.notifyDataSetChanged();
        }

    }

    /**
     * Builds a new layout manager and an adapter over dataList; an item tap opens
     * PlayVideoActivity for that entry's video, and a user tap replaces the content area with a
     * ProfileFragment on the back stack.
     */
    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        activityAdepter = new ActivityAdepter(getContext(), dataList) {
            @Override
            public void onListItemClick(ActivityModel activityModel, int position) {

                Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                Bundle bundle = new Bundle();
                // PlayVideoActivity reads these two extras to load the tapped video.
                bundle.putBoolean("VIDEO_ID_OF_LIKE_OR_COMMENT_CLICKED", true);
                bundle.putString("LikedOrCommentedVideoID", activityModel.getVideoId());
                intent.putExtras(bundle);
                startActivity(intent);

            }

            @Override
            public void onListItemUserClick(ActivityModel activityModel, int position) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new ProfileFragment();
                Bundle bundle = new Bundle();
                // The profile page receives the entry's object id under the shared key.
                bundle.putString(GlobalValues.constKeyObjectId, activityModel.getObjectId());
                fragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.content, fragment);
                fragmentTransaction.addToBackStack("profileFragment");
                fragmentTransaction.commit();
                GlobalValues.isActivityUserNameClicked = true;
            }
        };

        recyclerView.setAdapter(activityAdepter);
        // The listener reads the layoutManager field, so it measures with the manager set just
        // above.
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);

    }

    /**
     * Fetches the next page when the visible window reaches the end of the list. Example: 20
     * items, first visible position 14, 6 children shown gives 6 + 14 = 20 >= 20, so page 2 is
     * requested; a list under 10 items never pages.
     */
    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();
            if (!isLoading && !isLastPage) {
                if ((visibleItemCount + lastVisibleItem) >= totalItemCount
                        && lastVisibleItem >= 0 && totalItemCount >= 10) {
                    // Flags are set before the request so later scroll events during the fetch do
                    // not fire it again.
                    isLoading = true;
                    inCreasePage = true;
                    activityPagePayload.setPageNumber(activityPagePayload.getPageNumber() + 1);

                    getActivityList();
                }
            }
        }
    };

    /**
     * Returns when detached or when the alert is already showing, so at most one appears;
     * otherwise builds a dialog that only its buttons can close.
     */
    private void showInternetConnectionAlert() {
        // requireActivity and requireContext throw when the fragment is detached, so this check
        // must come first.
        if (getActivity() == null) return;
        if (requireActivity() == null) return;
        if (requireContext() == null) return;

        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialogBuilder = new AlertDialog.Builder(requireContext(),
                android.R.style.Theme_Material_Light_Dialog_Alert);
        alertDialogBuilder.setTitle("Connection Interrupted");
        alertDialogBuilder
                .setMessage("Please check your internet connection or hold a moment while we try to connect.");

        // set positive button: Retry
        alertDialogBuilder.setPositiveButton("RETRY", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (PreferenceHelper.getInstance(requireContext()).getCount() != 0) {
                    // Calling onResume directly reloads from page 1 and sets the reconnect
                    // listener again.
                    onResume();
                } else {
                    // The previous toast is cancelled so repeated taps do not queue messages.
                    if (mToast != null) mToast.cancel();
                    mToast = Toast.makeText(requireContext(), getString(R.string.connection_error), Toast.LENGTH_SHORT);
                    mToast.show();
                }
                dialog.dismiss();
            }
        });
        // set negative button: Cancel
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        // Back presses and outside taps do not close the dialog; only Retry or Cancel do.
        alertDialogBuilder.setCancelable(false);
        // create alert dialog
        alertDialog = alertDialogBuilder.create();
        // show alert
        if (alertDialog != null && !alertDialog.isShowing())
            alertDialog.show();
    }

    /**
     * Cancels every toast held in allToastArray and empties it, so each is cancelled once.
     */
    private void killAllToast() {
        for (Toast toast : allToastArray) {
            if (toast != null) {
                toast.cancel();
            }
        }
        allToastArray.clear();
    }
}
