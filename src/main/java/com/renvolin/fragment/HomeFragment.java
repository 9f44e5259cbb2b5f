/*
 * Keeps a paged video feed in static state that every instance shares: the list data, the page
 * counters and the one request in flight, feedCall. getForYouVideoList builds a request for the
 * tab held in GlobalValues.isForYouSet. It appends the returned page to data, gives each video one
 * of three player slots in rotation, and then calls showFeed, which refreshes the pager only while
 * a view exists. The pager asks for the next page when the last loaded item is selected, and
 * showTab clears everything through resetFeed before it reloads. getSimpleExoPlayer records each
 * new player in one of three static fields, which setStopPlaying pauses.
 */
package com.renvolin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.renvolin.R;
import com.renvolin.activity.MainActivity;
import com.renvolin.adapter.ViewPagerAdapterForHomeScreen;
import com.renvolin.chat.Fragments.ChatFragment;
import com.renvolin.databinding.FragmentHomeBinding;
import com.renvolin.dialog.LanguageDialog;
import com.renvolin.model.LanguageModel;
import com.renvolin.model.VideoModel;
import com.renvolin.model.VideoPayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home feed: a vertical pager over the For You, Following or Language videos, played by three shared players.
 */
public class HomeFragment extends Fragment {

    public static String TAG = "homefragment";
    /**
     * The list handed to the pager adapter. resetFeed clears it in place rather than assigning a
     * new list, so the object the adapter was built with stays the feed.
     */
    public static List<VideoModel> data = new ArrayList<>();
    /**
     * Count of pages loaded so far; the next request asks for page apiRound + 1.
     */
    public static int apiRound = 0;
    /**
     * Set to data.size() after each successful load; the page callback compares the selected
     * position against it to spot the last item.
     */
    public static int dataCount = 0;
    /**
     * Last selected pager position, restored when the view is created again.
     */
    public static int currentPage = 0;
    /**
     * Once true, later calls keep apiRound instead of resetting it to 0.
     */
    public static boolean boolFirstTimeApiCalled = false;
    public static boolean splashCallDone = false;
    public static SimpleExoPlayer firstSimpleExoPlayer;
    public static SimpleExoPlayer secondSimpleExoPlayer;
    public static SimpleExoPlayer thirdSimpleExoPlayer;
    public static Cache cache;
    /**
     * Non-null while a page is loading. It blocks further loads and keeps the no-data view hidden,
     * and callbacks compare against it to drop stale responses.
     */
    private static Call<List<VideoModel>> feedCall;
    /**
     * Static so that the static showFeed can reach the current view; it is nulled in onDestroyView
     * so that responses arriving later skip the UI update.
     */
    private static FragmentHomeBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A finished video moves the pager on by one page; player errors are only logged.
        binding.viewPager2.setAdapter(new ViewPagerAdapterForHomeScreen(this, data,
                isEnded -> binding.viewPager2.setCurrentItem(binding.viewPager2.getCurrentItem() + 1),
                isError -> Log.e(TAG, "video player error: " + isError)));
        // Keeps one page bound on each side of the current one.
        binding.viewPager2.setOffscreenPageLimit(1);
        // Restores the last position without animation, for example after coming back from the
        // chat screen.
        binding.viewPager2.setCurrentItem(currentPage, false);
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Selecting the last loaded item, for example position 19 of 20, asks for the next
                // page; getForYouVideoList drops the call if a request is already running.
                if (position == dataCount - 1) {
                    getForYouVideoList(requireContext());
                }
            }
        });
        binding.textForYouBtn.setOnClickListener(v -> showTab(2));
        binding.textFollowingBtn.setOnClickListener(v -> showTab(1));
        // The language list is fetched on every tap, and the dialog opens only if the response has
        // a body and the fragment is still attached.
        binding.textLanguageBtn.setOnClickListener(v -> WebApiManager.shared(requireContext()).service.getLanguages().enqueue(new Callback<List<LanguageModel>>() {
            @Override
            public void onResponse(Call<List<LanguageModel>> call, Response<List<LanguageModel>> response) {
                if (response.isSuccessful() && response.body() != null && isAdded()) {
                    new LanguageDialog(requireContext(), response.body(), new LanguageDialog.OnLanguageSelect() {
                        @Override
                        public void onSelect(LanguageModel languageModel) {
                            // Stores both the value sent in requests and the label shown on the
                            // button, then reloads the feed as the Language tab (3).
                            PreferenceHelper.getInstance(requireContext()).putVideoLanguage(languageModel.getLanguage());
                            PreferenceHelper.getInstance(requireContext()).putDisplayVideoLanguage(languageModel.getDisplayValue());
                            showTab(3);
                        }

                        @Override
                        public void onCancel(boolean isCancel) {
                        }
                    }).show();
                }
            }

            @Override
            public void onFailure(Call<List<LanguageModel>> call, Throwable t) {
                t.printStackTrace();
            }
        }));
        binding.chathead.setOnClickListener(v -> {
            // All three players are paused before leaving; anonymous users get the login sheet
            // instead of the chat.
            setStopPlaying();
            if (PreferenceHelper.getInstance(requireContext()).isSignInAnonymously()) {
                new BottomSheetLogin().show(getParentFragmentManager(), "Login");
            } else {
                getParentFragmentManager().beginTransaction()
                        .replace(R.id.content, new ChatFragment())
                        .addToBackStack(ChatFragment.TAG)
                        .commit();
            }
        });
        // Shows whatever is already loaded; only an empty feed triggers a first request, so coming
        // back to this screen keeps the pages and position.
        showFeed();
        if (data.isEmpty()) {
            getForYouVideoList(requireContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks home as the selected bottom tab; the host is cast to MainActivity, so this
        // fragment assumes that activity.
        MainActivity.intBottomNavigationItemCurrentlySelected = 0;
        ((MainActivity) getContext()).setBottomBG(true, R.id.navigation_home);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the static callbacks stop touching this view once it is gone.
        binding = null;
    }

    /**
     * Switches the feed to a tab (GlobalValues.isForYouSet: 1 Following, 2 For You, 3 Language) and reloads it.
     */
    private void showTab(int tab) {
        GlobalValues.isForYouSet = tab;
        // resetFeed must come before getForYouVideoList: it nulls feedCall, which would otherwise
        // make the new request return at once.
        resetFeed();
        showFeed();
        getForYouVideoList(requireContext());
    }

    /**
     * Drops the loaded feed and any request in flight, so the next HomeFragment loads the feed afresh.
     */
    public static void resetFeed() {
        if (feedCall != null) {
            // The cancelled call still reaches onFailure, but feedCall is null by then, so the
            // identity check there ignores it.
            feedCall.cancel();
            feedCall = null;
        }
        data.clear();
        apiRound = 0;
        dataCount = 0;
        currentPage = 0;
    }

    private static void showFeed() {
        if (binding != null) {
            binding.viewPager2.getAdapter().notifyDataSetChanged();
            // The empty view shows only when nothing is loaded and no request is pending, so it
            // stays hidden during a load that started from here.
            binding.rlNoDataFound.setVisibility(data.isEmpty() && feedCall == null ? View.VISIBLE : View.GONE);
            binding.textFollowing.setVisibility(GlobalValues.isForYouSet == 1 ? View.VISIBLE : View.INVISIBLE);
            // Any value other than 1 or 3 counts as For You, matching the request flags built in
            // getForYouVideoList.
            binding.textForYou.setVisibility(GlobalValues.isForYouSet != 1 && GlobalValues.isForYouSet != 3 ? View.VISIBLE : View.INVISIBLE);
            binding.textLanguage.setVisibility(GlobalValues.isForYouSet == 3 ? View.VISIBLE : View.INVISIBLE);
            String language = PreferenceHelper.getInstance(binding.getRoot().getContext()).getDisplayVideoLanguage();
            // An empty stored label leaves the button's current text in place.
            if (!language.isEmpty()) {
                binding.textLanguageBtn.setText(language);
            }
        }
    }

    /**
     * Loads the next page of the selected tab's feed into data. A null context uses the shared API client.
     */
    public static void getForYouVideoList(Context context) {
        // Only one request at a time; calls made while loading are dropped, not queued.
        if (feedCall != null) {
            return;
        }
        // Before the first call ever made, paging starts from page 1.
        if (!boolFirstTimeApiCalled) {
            apiRound = 0;
        }
        boolFirstTimeApiCalled = true;
        VideoPayloadModel payload = new VideoPayloadModel();
        payload.setPageNumber(apiRound + 1);
        payload.setPageSize(20);
        // For You is asked for on any tab value other than 1 (Following) and 3 (Language); only
        // Language sends the stored language.
        payload.setRequestForYouPage(GlobalValues.isForYouSet != 1 && GlobalValues.isForYouSet != 3);
        payload.setRequestFromHomePage(true);
        payload.setRequestFromLanguage(GlobalValues.isForYouSet == 3);
        if (GlobalValues.isForYouSet == 3) {
            payload.setLanguage(PreferenceHelper.getInstance(context).getVideoLanguage());
        }
        payload.setSearchTerm("");
        payload.setDeviceId(GlobalValues.uniqueAndroidID);
        feedCall = WebApiManager.shared(context).service.getVideos(payload);
        feedCall.enqueue(new Callback<List<VideoModel>>() {
            @Override
            public void onResponse(Call<List<VideoModel>> call, Response<List<VideoModel>> response) {
                // A response for a call that resetFeed cancelled or replaced is ignored, so a page
                // from an old tab is never appended to the new feed.
                if (call != feedCall) {
                    return;
                }
                feedCall = null;
                if (response.isSuccessful() && response.body() != null) {
                    // Slots carry on the rotation from the last stored video. If that one has
                    // payerPosition 1, the new page gets 2, 0, 1, 2 and so on, so consecutive
                    // videos always hold different slots. An empty list starts at 0.
                    int slot = data.isEmpty() ? 0 : (data.get(data.size() - 1).payerPosition + 1) % 3;
                    for (VideoModel videoModel : response.body()) {
                        videoModel.payerPosition = slot;
                        slot = (slot + 1) % 3;
                        data.add(videoModel);
                    }
                    dataCount = data.size();
                    // apiRound advances only when there is a body, so a failed page is asked for
                    // again with the same number on the next call.
                    apiRound++;
                }
                // Runs on an error response too, so the no-data view can appear.
                showFeed();
            }

            @Override
            public void onFailure(Call<List<VideoModel>> call, Throwable t) {
                if (call != feedCall) {
                    return;
                }
                feedCall = null;
                // Nothing is appended and apiRound is unchanged, so the next trigger retries the
                // same page.
                t.printStackTrace();
                showFeed();
            }
        });
    }

    /**
     * A new player for slot 0-2; the page that held the slot before has released its player.
     */
    public static SimpleExoPlayer getSimpleExoPlayer(int slot, Context context) {
        // Created once per process in an "exoplayer" folder under the app cache directory. It is
        // capped at 100 * 1024 * 1024 bytes (100 MiB) and evicts least-recently-used entries
        // first.
        if (cache == null) {
            cache = new SimpleCache(new File(context.getApplicationContext().getCacheDir(), "exoplayer"),
                    new LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024), new ExoDatabaseProvider(context.getApplicationContext()));
        }
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
        // Any slot other than 0 or 1 goes to the third field; the player stored before in that
        // field is overwritten here, not released.
        if (slot == 0) {
            firstSimpleExoPlayer = player;
        } else if (slot == 1) {
            secondSimpleExoPlayer = player;
        } else {
            thirdSimpleExoPlayer = player;
        }
        return player;
    }

    /**
     * Pauses instead of releasing, so each player keeps its media and position.
     */
    public static void setStopPlaying() {
        if (firstSimpleExoPlayer != null) {
            firstSimpleExoPlayer.setPlayWhenReady(false);
        }
        if (secondSimpleExoPlayer != null) {
            secondSimpleExoPlayer.setPlayWhenReady(false);
        }
        if (thirdSimpleExoPlayer != null) {
            thirdSimpleExoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Flips the follow state of every feed video by this user, after a follow or an unfollow.
     */
    public static void setFollowingStatus(String userId) {
        // Matches on the video's objectId and toggles instead of setting a value, so calling this
        // twice for the same user restores the first state.
        for (VideoModel videoModel : data) {
            if (userId.equals(videoModel.getObjectId())) {
                videoModel.setFollower(!videoModel.isFollower());
            }
        }
    }
}
