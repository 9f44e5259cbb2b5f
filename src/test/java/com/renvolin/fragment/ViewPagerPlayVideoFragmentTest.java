/*
 * Robolectric tests of the full-screen player page and the screens it leads to: likes, bookmarks,
 * share, follow, hashtags, original sound, duet, reports, delete, view counting, ads, anonymous
 * login, comments and gifts. setUp signs in, gives the user a name, points the stored base URL and
 * media folders at the local backend's HTTPS port, and resets static state. Most tests call
 * open(), which uploads a playable clip for each video and starts PlayVideoActivity as the profile
 * tab would. open() then returns the page fragment. Results are checked through the api (details,
 * commentsOf), the backend's recorded reports and notifications, or Firestore documents. Every
 * launched activity is collected in screens and closed in tearDown.
 */
package com.renvolin.fragment;

import static com.renvolin.TestSupport.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.gson.JsonObject;
import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.activity.AddVideoActivity;
import com.renvolin.activity.HashTagTabsActivity;
import com.renvolin.activity.LoginActivity;
import com.renvolin.activity.MainActivity;
import com.renvolin.activity.OriginalSoundActivity;
import com.renvolin.activity.PlayVideoActivity;
import com.renvolin.activity.ReportDetailActivity;
import com.renvolin.activity.SendReportActivity;
import com.renvolin.activity.VideoRecordActivity;
import com.renvolin.activity.VideoReportActivity;
import com.renvolin.adapter.ViewPagerAdapter;
import com.renvolin.backend.Backend;
import com.renvolin.gifts.ClassicEmojiBean;
import com.renvolin.gifts.getCoinRecycleActivity;
import com.renvolin.model.AllCommentModel;
import com.renvolin.model.CommentsVideoPayloadModel;
import com.renvolin.model.CreateVideoPayloadModel;
import com.renvolin.model.MyPostPayloadModel;
import com.renvolin.model.VideoModel;
import com.renvolin.model.VideoPayloadModel;
import com.renvolin.model.payload.CommentPayloadModel;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.retrofit.ApiInterface;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Constant;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.NetworkReceiver;
import com.renvolin.utils.PreferenceHelper;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerPlayVideoFragmentTest {

    private Application app;
    private Backend backend;
    private ApiInterface api;
    private String uid;
    private PlayVideoActivity activity;
    /**
     * The signed-in user's coin balance document in Firestore, keyed by uid; gift tests write and
     * read it.
     */
    private DocumentReference wallet;
    /**
     * Set only by tests that go through the home feed; firstPage reads its content fragment.
     */
    private MainActivity main;
    /**
     * Every activity started through launch, so tearDown can close them all.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = TestSupport.backend();
        uid = TestSupport.signInAnonymously();
        api = WebApiManager.shared(app).service;
        EditProfilePayloadModel profile = new EditProfilePayloadModel();
        // Uses the first eight characters of the uid to make a user name unique to this sign-in.
        profile.setUserName("viewer" + uid.substring(0, 8));
        api.editUserProfile(profile).execute();
        PreferenceHelper preferences = PreferenceHelper.getInstance(app);
        preferences.putIsLogin(true);
        // Host and port of the backend, with a trailing slash; the folder prefixes below are
        // stored separately, so video, audio, poster and profile URLs resolve to backend blobs.
        preferences.putString(GlobalValues.constBaseUrlLive, "127.0.0.1:" + backend.httpsPort() + "/");
        preferences.putString(GlobalValues.constLiveMetimeVideo, "videos/");
        preferences.putString(GlobalValues.constLiveMetimeAudio, "audios/");
        preferences.putString(GlobalValues.constLiveMetimeVideoPoster, "posters/");
        preferences.putString(GlobalValues.constLiveMeTimeProfile, "profiles/");
        Constant.init(app);
        // The cache is static and outlives a test, so it is released and cleared so each test
        // starts without one.
        if (HomeFragment.cache != null) {
            HomeFragment.cache.release();
            HomeFragment.cache = null;
        }
        GlobalValues.isProfileMenuSelected = false;
        // Sets up Picasso's content provider under this authority so that Picasso has a context
        // before any image loads.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.renvolin.com.squareup.picasso");
        wallet = FirebaseFirestore.getInstance().collection("Mecoinbalance").document(uid);
    }

    @After
    public void tearDown() {
        // Closes every activity the test launched, in launch order.
        screens.forEach(ActivityController::close);
        // The listener is static; clearing it stops a closed screen from receiving the next test's
        // connectivity broadcasts.
        NetworkReceiver.onGetInternetListener = null;
        GlobalValues.isVideoUploaded = false;
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start and resume; the idle after it completes whatever those steps
        // posted.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    private static ArrayList<VideoModel> list(VideoModel... videos) {
        return new ArrayList<>(Arrays.asList(videos));
    }

    /** A seeded video, found as the search screen finds it. */
    private VideoModel byTitle(String title) throws Exception {
        VideoPayloadModel payload = new VideoPayloadModel();
        payload.setSearchType(2);
        payload.setSearchTerm(title);
        return api.getVideoNew(payload).execute().body().getVideos().stream()
                .filter(v -> title.equals(v.getVideoTitle()) && v.getObjectId().startsWith("seed-")).findFirst().get();
    }

    private VideoModel details(VideoModel video) throws Exception {
        // Fetched again from the server, so like, bookmark, share and view state reflect what was
        // stored and not the local copy.
        return api.getVideoDetails(video.getVideoId().toString()).execute().body();
    }

    /** A private video of the signed-in user. */
    private VideoModel ownVideo(boolean originalAudio) throws Exception {
        // Each call makes a new approved video tagged #mine plus the uid prefix, so videos with
        // that tag are only this user's; two calls give two videos sharing a tag.
        CreateVideoPayloadModel payload = new CreateVideoPayloadModel();
        payload.setVideoTitle("Mine");
        payload.setVideoFileName("mine-" + uid + ".mp4");
        payload.setHashTags("#mine" + uid.substring(0, 8));
        payload.setApproved(true);
        payload.setOriginalAudio(originalAudio);
        return api.AddVideo(payload).execute().body();
    }

    private void putBlob(String url, byte[] data) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        // The stream is closed before the response code is read, so the full body is sent first.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(data);
        }
        assertEquals(201, connection.getResponseCode());
    }

    /** A short silent clip (WAV) that the player can read, stored under the blob name. */
    private byte[] clip(String url) throws Exception {
        // 44 header bytes followed by 1600 zero bytes of samples. The RIFF size 36 + 1600 is the
        // file length minus 8, and 8000 Hz mono 16-bit gives the byte rate of 16000, so the data
        // lasts 0.1 s.
        ByteBuffer clip = ByteBuffer.allocate(44 + 1600).order(ByteOrder.LITTLE_ENDIAN);
        clip.put("RIFF".getBytes()).putInt(36 + 1600).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(1600);
        putBlob(url, clip.array());
        // Returns the exact bytes uploaded, so tests can compare downloaded files against them.
        return clip.array();
    }

    /**
     * Granted just before the duet and record flows, which open the recorder.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Wraps checked exceptions so that API calls can run inside idleUntil lambdas.
     */
    private static <T> T call(java.util.concurrent.Callable<T> callable) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Opens the player on the given list as the profile screen does and returns the page shown. */
    private ViewPagerPlayVideoFragment open(ArrayList<VideoModel> videos, int position) throws Exception {
        // Uploads a readable clip at each video's full path, so the player can load every page.
        for (VideoModel video : videos) {
            clip(video.getFullVideoPath());
        }
        Intent intent = new Intent(app, PlayVideoActivity.class);
        intent.putExtra("videomodel", videos);
        intent.putExtra("from_screen", GlobalValues.strPlayVideoScreenFromProfileTab);
        intent.putExtra("position", position);
        intent.putExtra("userObjectId", "");
        intent.putExtra("pageIndex", -1);
        activity = launch(PlayVideoActivity.class, intent);
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which here equals the
        // position.
        return (ViewPagerPlayVideoFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Polls application-wide started intents until one appears; the one-element array carries the
     * value out of the lambda.
     */
    private Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // Checks that the intent targets the expected screen, then starts it as the system would.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    @Test
    public void likeUnlikeAndDoubleTapLike() throws Exception {
        VideoModel video = byTitle("Quick pasta");
        // liked is likes plus one, for example "4" gives "5".
        String likes = video.getTotalLikes(), liked = String.valueOf(Integer.parseInt(likes) + 1);
        ViewPagerPlayVideoFragment page = open(list(video), 0);

        page.ivlike.performClick();
        idleUntil(() -> liked.equals(page.tv_likecount.getText().toString()));
        assertTrue(details(video).isLike());
        page.ivlike.performClick();
        idleUntil(() -> likes.equals(page.tv_likecount.getText().toString()));
        assertFalse(details(video).isLike());

        // Two taps in a row on the video frame count as a double tap, which likes the video again.
        page.frl_view.performClick();
        page.frl_view.performClick();
        idleUntil(() -> liked.equals(page.tv_likecount.getText().toString()));
        assertTrue(details(video).isLike());
    }

    @Test
    public void bookmarkAndUnbookmark() throws Exception {
        VideoModel video = byTitle("Hill station");
        ViewPagerPlayVideoFragment page = open(list(video), 0);

        page.ivBookmark.performClick();
        idleUntil(() -> bookmarked(0));
        assertTrue(details(video).isBookMarked());
        page.ivBookmark.performClick();
        idleUntil(() -> !bookmarked(0));
        assertFalse(details(video).isBookMarked());
    }

    /**
     * Reads the static list shared by the pager's pages, which is where the bookmark state is
     * updated.
     */
    private static boolean bookmarked(int position) {
        return ViewPagerAdapter.data.get(position).isBookMarked();
    }

    @Test
    public void shareSendsTheDownloadedVideoWithItsLinkAndCountsTheShare() throws Exception {
        VideoModel video = byTitle("Salsa basics");
        byte[] clip = clip(video.getFullVideoPath());
        int shares = Integer.parseInt(details(video).getTotalShares());
        // FileProvider keeps the storage roots of the first test that shared a file in a static cache.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ViewPagerPlayVideoFragment page = open(list(video), 0);

        page.ivshare.performClick();
        ShadowActivity.IntentForResult[] send = new ShadowActivity.IntentForResult[1];
        // Sharing starts a chooser for result, so the intent is taken from the results queue.
        idleUntil(() -> (send[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        Intent intent = send[0].intent;
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // The text extra is URL-encoded; after decoding it must carry the video's id.
        assertTrue(Uri.decode(intent.getStringExtra(Intent.EXTRA_TEXT)).contains("videoId=" + video.getVideoId()));
        File shared = new File(app.getExternalFilesDir("Shared"), "share.mp4");
        // The file shared is the clip downloaded from the video's path, saved as Shared/share.mp4
        // in the external files directory.
        assertArrayEquals(clip, Files.readAllBytes(shared.toPath()));

        // Feeding back RESULT_OK is what counts the share; the count must then rise by one both
        // locally and on the server.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        idleUntil(() -> String.valueOf(shares + 1).equals(ViewPagerAdapter.data.get(0).getTotalShares()));
        assertEquals(String.valueOf(shares + 1), details(video).getTotalShares());
    }

    @Test
    public void followTheOwner() throws Exception {
        ViewPagerPlayVideoFragment page = open(list(byTitle("Morning routine")), 0);
        TextView follow = page.getView().findViewById(R.id.tvFollow);

        follow.performClick();
        // The follow control hides once the follow succeeds.
        idleUntil(() -> follow.getVisibility() == View.GONE);
        assertTrue(api.getProfile("seed-ana").execute().body().getIsFollower());
    }

    @Test
    public void ownerNameOpensTheOwnersProfile() throws Exception {
        ViewPagerPlayVideoFragment page = open(list(byTitle("Quick pasta")), 0);

        page.tv_username.performClick();
        // Tapping the owner's name opens MainActivity with the owner's object id, where the
        // profile is shown.
        Intent profile = nextStarted();
        assertEquals(MainActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("seed-ben", profile.getStringExtra(GlobalValues.constKeyObjectId));
    }

    /** The video grid of a hashtag tab, once it holds the two videos of the tag. */
    private RecyclerView grid(HashTagTabsActivity tags, Class<? extends Fragment> tab) throws InterruptedException {
        // Waits for both 2 items and a laid-out cell at position 1, so the caller can tap either
        // cell.
        Fragment fragment = tags.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get();
        RecyclerView grid = fragment.getView().findViewById(R.id.fragment_hash_tag_videos_recyclerview);
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2 && cell(grid, 1) != null);
        return grid;
    }

    /** A laid-out cell of a list: the frames that a device draws anyway run as the clock moves on. */
    static View cell(RecyclerView list, int position) {
        // Invalidating asks for a frame, and moving the clock 20 ms lets that frame run so
        // RecyclerView lays out; null means the position is not bound yet.
        list.invalidate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps the link over the given words of a text. */
    private static void tap(TextView view, String words) {
        // Finds the ClickableSpan whose covered text equals words and clicks it; get() fails the
        // test if there is none.
        Spanned text = (Spanned) view.getText();
        Arrays.stream(text.getSpans(0, text.length(), ClickableSpan.class))
                .filter(span -> words.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString()))
                .findFirst().get().onClick(view);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longHashtagsShowMoreAndLess() throws Exception {
        CreateVideoPayloadModel payload = new CreateVideoPayloadModel();
        payload.setVideoFileName("tags-" + uid + ".mp4");
        // Forty space-joined tags, far more than fit on one line, so the text is cut and ends in
        // "...more".
        payload.setHashTags(IntStream.rangeClosed(1, 40).mapToObj(i -> "#longtag" + i).collect(Collectors.joining(" ")));
        payload.setApproved(true);
        ViewPagerPlayVideoFragment page = open(list(api.AddVideo(payload).execute().body()), 0);
        idleUntil(() -> page.tvHashTag.getText().toString().endsWith("...more"));

        // The span covers ".more"; expanding shows every tag followed by " less", and tapping that
        // collapses the text back to one line.
        tap(page.tvHashTag, ".more");
        assertEquals(payload.getHashTags() + " less", page.tvHashTag.getText().toString());
        tap(page.tvHashTag, " less");
        assertTrue(page.tvHashTag.getText().toString().endsWith("...more"));
        assertEquals(1, page.tvHashTag.getLineCount());
    }

    @Test
    public void hashtagOpensItsPopularAndAllVideosAndOneOfThemPlays() throws Exception {
        // Both videos share the user's tag, so the hashtag screen lists exactly these two.
        VideoModel older = ownVideo(false), newer = ownVideo(false);
        ViewPagerPlayVideoFragment page = open(list(newer), 0);

        tap(page.tvHashTag, newer.getHashTags());
        HashTagTabsActivity tags = start(HashTagTabsActivity.class, nextStarted());
        assertEquals(2, grid(tags, PopularVideoHashTagFragment.class).getAdapter().getItemCount());
        ((ViewPager) tags.findViewById(R.id.layout_hashtag_tabs_container_tab_viewpager)).setCurrentItem(1, false);
        RecyclerView all = grid(tags, AllVideosHashTagFragment.class);
        // The cell at position 1 of the all-videos grid is the older video, and the player opens
        // with it on page f1.
        cell(all, 1).findViewById(R.id.cell_popular_hashtag_videos_items_cardView_parent).performClick();
        PlayVideoActivity player = start(PlayVideoActivity.class, nextStarted());
        VideoModel shown = (VideoModel) player.getSupportFragmentManager().findFragmentByTag("f1").getArguments().getSerializable("videomodel");
        assertEquals(older.getVideoId(), shown.getVideoId());
    }

    @Test
    public void aHashtagTabShownTwiceReloadsItsVideosOnceOnReconnect() throws Exception {
        VideoModel video = ownVideo(false);
        ownVideo(false);
        // A connectivity broadcast handed to the receiver directly, before the hashtag screen
        // exists.
        new NetworkReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        HashTagTabsActivity tags = start(HashTagTabsActivity.class, new Intent(app, HashTagTabsActivity.class).putExtra(GlobalValues.constKeyHashTagString, video.getHashTags()));
        RecyclerView popular = grid(tags, PopularVideoHashTagFragment.class);
        ViewPager pager = tags.findViewById(R.id.layout_hashtag_tabs_container_tab_viewpager);
        // Moving away from and back to the popular tab shows it a second time, the case this test
        // covers.
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Removes the active network and broadcasts, so the screen sees a disconnect.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Restores the network and announces it both directly to a receiver and by broadcast, so
        // the reconnect is seen more than once.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        new NetworkReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // After a 500 ms wall-clock wait, any duplicate reload has arrived; exactly 2 items means
        // the tag's videos were loaded only once.
        long settled = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > settled && popular.getAdapter().getItemCount() >= 2);
        assertEquals(2, popular.getAdapter().getItemCount());
    }

    @Test
    public void originalSoundListsItsVideosAndUseThisSoundOpensTheRecorder() throws Exception {
        // Details supply the audio path and audio id of the video made with its original audio.
        VideoModel mine = details(ownVideo(true));
        byte[] audio = "original sound".getBytes();
        // Stores known bytes at the audio path, so the file copied for the recorder can be checked
        // against them.
        putBlob(mine.getFullAudioPath(), audio);
        ViewPagerPlayVideoFragment page = open(list(mine), 0);

        page.layoutMusic.performClick();
        OriginalSoundActivity sound = start(OriginalSoundActivity.class, nextStarted());
        RecyclerView videos = sound.findViewById(R.id.rvVideoList);
        // A bound first cell shows the list has been drawn, not just that its adapter is set.
        idleUntil(() -> videos.getAdapter() != null && cell(videos, 0) != null);
        assertEquals(1, videos.getAdapter().getItemCount());
        shadowOf(app).grantPermissions(PERMISSIONS);
        sound.findViewById(R.id.tvCreate).performClick();
        assertEquals(VideoRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // "Use this sound" downloads the audio into the app's hidden folder and remembers its id
        // before the recorder opens.
        assertArrayEquals(audio, Files.readAllBytes(new File(GlobalValues.app_hided_folder, GlobalValues.SelectedAudio_AAC).toPath()));
        assertEquals(Integer.parseInt(mine.getAudioId()), PreferenceHelper.getInstance(app).getAudioId());
    }

    @Test
    public void duetDownloadsTheVideoAndOpensTheRecorder() throws Exception {
        VideoModel video = byTitle("Tapas night");
        ViewPagerPlayVideoFragment page = open(list(video), 0);

        shadowOf(app).grantPermissions(PERMISSIONS);
        page.iv_duet.performClick();
        assertEquals(VideoRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Calling clip again uploads the same bytes open() stored, which the duet download must
        // reproduce; the duet's video id is saved in preferences.
        assertArrayEquals(clip(video.getFullVideoPath()), Files.readAllBytes(new File(GlobalValues.app_hided_folder, GlobalValues.SelectedVideo_MP4).toPath()));
        assertEquals((int) video.getVideoId(), PreferenceHelper.getInstance(app).getDuetId());
    }

    @Test
    public void aRecordingFromTheRecordTabAfterAnAbandonedDuetIsPostedAsNoDuet() throws Exception {
        main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        idleUntil(() -> firstPage() != null && firstPage().getView() != null);
        clip(firstPage().videoModel.getFullVideoPath());
        shadowOf(app).grantPermissions(PERMISSIONS);
        firstPage().iv_duet.performClick();
        start(VideoRecordActivity.class, nextStarted()).onBackPressed();
        main.findViewById(R.id.navigation_record).performClick();
        assertEquals(VideoRecordActivity.class.getName(), nextStarted().getComponent().getClassName());

        File file = new File(app.getCacheDir(), "recorded.mp4");
        Files.write(file.toPath(), new byte[1000]);
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        AddVideoActivity post = launch(AddVideoActivity.class, new Intent(app, AddVideoActivity.class).putExtra("path", file.getPath()));
        post.findViewById(R.id.btnUpload).performClick();
        // The posting screen finishes once the upload is done.
        idleUntil(post::isFinishing);
        MyPostPayloadModel page = new MyPostPayloadModel();
        page.setPageNumber(1);
        page.setPageSize(10);
        // The first entry of the user's first page of posts is the video just posted.
        assertFalse(api.myPost(uid, page).execute().body().get(0).isDuet());
    }

    /** Long press, the report item, a category, its detail, a message and send. */
    private void report(ViewPagerPlayVideoFragment page, int item, String category, String message) throws Exception {
        page.frl_view.performLongClick();
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, item, item);
        VideoReportActivity categories = start(VideoReportActivity.class, nextStarted());
        RecyclerView rows = categories.findViewById(R.id.rcl_report);
        idleUntil(() -> rows.getAdapter() != null && cell(rows, 0) != null);
        RecyclerView names = cell(rows, 0).findViewById(R.id.rcl_adepter);
        View row = null;
        for (int i = 0; row == null; i++) {
            View cell = cell(names, i);
            row = category.equals(((TextView) cell.findViewById(R.id.settingName)).getText().toString()) ? cell : null;
        }
        row.findViewById(R.id.llcalllayout).performClick();
        ReportDetailActivity detail = start(ReportDetailActivity.class, nextStarted());
        detail.findViewById(R.id.btn_submit_f).performClick();
        SendReportActivity send = start(SendReportActivity.class, nextStarted());
        ((EditText) send.findViewById(R.id.edt_report_edit)).setText(message);
        send.findViewById(R.id.btn_submit_s).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void reportTheVideoAndItsOwner() throws Exception {
        VideoModel video = byTitle("Hill station");
        ViewPagerPlayVideoFragment page = open(list(video), 0);

        report(page, 0, "Spam", "Same clip again");
        report(page, 1, "Hate speech", "Rude name");
        // Reports recorded by the backend are filtered to this reporter and checked in the order
        // they were sent.
        JsonObject[] mine = backend.reports.stream().filter(r -> uid.equals(r.get("objectId").getAsString())).toArray(JsonObject[]::new);
        assertEquals(2, mine.length);
        assertEquals(Arrays.asList("videos", String.valueOf(video.getVideoId()), "Spam", "Same clip again"),
                Arrays.asList(mine[0].get("type").getAsString(), mine[0].get("targetId").getAsString(), mine[0].get("category").getAsString(), mine[0].get("message").getAsString()));
        assertEquals(Arrays.asList("users", "seed-chen", "Hate speech", "Rude name"),
                Arrays.asList(mine[1].get("type").getAsString(), mine[1].get("targetId").getAsString(), mine[1].get("category").getAsString(), mine[1].get("message").getAsString()));
    }

    @Test
    public void aReportTheServerRefusesKeepsTheReportScreen() throws Exception {
        // The server refuses a report on this target: a toast shows and no screen is started, so
        // the report screen stays open.
        Intent intent = new Intent(app, SendReportActivity.class).putExtra("from", "user").putExtra("objectId", "nobody").putExtra("category", "Spam");
        SendReportActivity send = launch(SendReportActivity.class, intent);
        ((EditText) send.findViewById(R.id.edt_report_edit)).setText("Rude name");
        send.findViewById(R.id.btn_submit_s).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void ownVideoIsDeletedFromTheProfileList() throws Exception {
        VideoModel mine = ownVideo(false);
        // With the profile menu flag set, the page shows the delete option for the user's own
        // video.
        GlobalValues.isProfileMenuSelected = true;
        ViewPagerPlayVideoFragment page = open(list(mine), 0);

        assertEquals(View.VISIBLE, page.llDeleteVideo.getVisibility());
        page.llDeleteVideo.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(activity::isFinishing);
        // 404 confirms the video is gone from the server, not just from the list.
        assertEquals(404, api.getVideoDetails(mine.getVideoId().toString()).execute().code());
    }

    @Test
    public void leavingAPageCountsAView() throws Exception {
        VideoModel first = ownVideo(false), second = ownVideo(false);
        open(list(first, second), 0);

        ((ViewPager2) activity.findViewById(R.id.viewPager2)).setCurrentItem(1, false);
        idleUntil(() -> "1".equals(call(() -> details(first).getTotalViews())));
    }

    @Test
    public void everyTenthVideoAsksForAnInterstitialAndGoesOnWithoutOne() throws Exception {
        VideoModel video = byTitle("Quick pasta");
        // Eleven copies of one video, opened at position 10, which is the position where an ad is
        // requested.
        ArrayList<VideoModel> videos = new ArrayList<>(Collections.nCopies(11, video));
        ViewPagerPlayVideoFragment page = open(videos, 10);

        // One second of simulated time lets any delayed ad request run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> ShadowLog.getLogsForTag("Alpha").stream().anyMatch(log -> log.msg.startsWith("Native ad failed to load")));
        // Exactly one "Alpha" log, the load failure; no activity starts and the page stays
        // resumed.
        assertEquals(1, ShadowLog.getLogsForTag("Alpha").size());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(page.isResumed());
    }

    @Test
    public void anonymousViewerIsAskedToLogIn() throws Exception {
        // Marks the user as anonymous, so tapping like shows the login sheet instead of liking.
        PreferenceHelper.getInstance(app).putIsSignInAnonymously(true);
        VideoModel video = byTitle("Quick pasta");
        ViewPagerPlayVideoFragment page = open(list(video), 0);

        page.ivlike.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetLogin login = (BottomSheetLogin) activity.getSupportFragmentManager().findFragmentByTag("Login");
        ((ViewGroup) login.getView()).getChildAt(1).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The like tapped while anonymous is not stored.
        assertFalse(details(video).isLike());
    }

    /**
     * Opens the comment sheet, which is added under the tag "Data", and waits for the transaction
     * to complete.
     */
    private BottomSheetComment comments(ViewPagerPlayVideoFragment page) {
        page.ivComment.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (BottomSheetComment) activity.getSupportFragmentManager().findFragmentByTag("Data");
    }

    private static void send(BottomSheetComment sheet, String text) {
        ((EditText) sheet.getView().findViewById(R.id.edtMessage)).setText(text);
        sheet.getView().findViewById(R.id.btn_sendtocomment).performClick();
    }

    /**
     * A null parent lists top-level comments, and a comment id lists that comment's replies, using
     * 50 per page.
     */
    private List<AllCommentModel> commentsOf(VideoModel video, Integer parent) throws Exception {
        CommentPayloadModel payload = new CommentPayloadModel();
        payload.setPageNumber(1);
        payload.setPageSize(50);
        payload.setParentCommentId(parent);
        return api.getAllComments(null, video.getVideoId().toString(), payload).execute().body().getVideoCommentList();
    }

    @Test
    public void commentsLoadPageByPageAsTheListScrolls() throws Exception {
        VideoModel mine = ownVideo(false);
        // Twenty-one comments, one more than the first page of 20, so scrolling must load a second
        // page.
        for (int i = 1; i <= 21; i++) {
            CommentsVideoPayloadModel comment = new CommentsVideoPayloadModel();
            comment.setCommentText("Comment " + i);
            api.commentVideo(mine.getVideoId().toString(), comment).execute();
        }
        RecyclerView list = comments(open(list(details(mine)), 0)).getView().findViewById(R.id.recyclerView_comment);

        idleUntil(() -> list.getAdapter().getItemCount() == 20 && cell(list, 0) != null);
        list.scrollToPosition(19);
        idleUntil(() -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(20);
        idleUntil(() -> cell(list, 20) != null);
        // The last row holds the first comment posted, so the newest comments come first.
        assertEquals("Comment 1", ((TextView) cell(list, 20).findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void commentReplyAndDeleteOwnAndTheCountGoesBackToThePage() throws Exception {
        VideoModel mine = ownVideo(false);
        ViewPagerPlayVideoFragment page = open(list(mine), 0);
        BottomSheetComment sheet = comments(page);
        RecyclerView list = sheet.getView().findViewById(R.id.recyclerView_comment);
        TextView count = sheet.getView().findViewById(R.id.tv_commentcount);

        // After a comment and a reply, the count is 2. Deleting cell 0, the newer "Second", brings
        // the count back to 2, which must also reach the page and the shared list when the sheet
        // closes.
        send(sheet, "First!");
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && cell(list, 0) != null);
        cell(list, 0).findViewById(R.id.btn_reply).performClick();
        send(sheet, "Thanks");
        idleUntil(() -> cell(list, 0) != null && "View 1 reply".equals(((TextView) cell(list, 0).findViewById(R.id.row_all_comments_item_text_reply)).getText().toString()));
        assertEquals("2", count.getText().toString());
        send(sheet, "Second");
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && cell(list, 0) != null);
        cell(list, 0).findViewById(R.id.btn_delete).performClick();
        idleUntil(() -> "2".equals(count.getText().toString()));
        List<AllCommentModel> top = commentsOf(mine, null);
        assertEquals("First!", top.get(0).getCommentText());
        assertEquals(1, top.size());
        assertEquals("Thanks", commentsOf(mine, Integer.valueOf(top.get(0).getCommentId())).get(0).getCommentText());
        sheet.getView().findViewById(R.id.icClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", page.tv_commentcount.getText().toString());
        assertEquals("2", ViewPagerAdapter.data.get(0).getTotalComments());
    }

    @Test
    public void aNewCommentsShownReplyControlsTapWithoutError() throws Exception {
        BottomSheetComment sheet = comments(open(list(ownVideo(false)), 0));
        RecyclerView list = sheet.getView().findViewById(R.id.recyclerView_comment);
        send(sheet, "First!");
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && cell(list, 0) != null);

        // Only the reply controls that are visible are tapped; the test passes as long as nothing
        // throws.
        for (int id : new int[]{R.id.row_all_comments_item_layout_second_child, R.id.ll_loadMore}) {
            View control = cell(list, 0).findViewById(id);
            if (control.isShown()) {
                control.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCommentWithABackslashUShowsAsTyped() throws Exception {
        BottomSheetComment sheet = comments(open(list(ownVideo(false)), 0));
        RecyclerView list = sheet.getView().findViewById(R.id.recyclerView_comment);
        send(sheet, "C:\\users\\u");
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && cell(list, 0) != null);
        assertEquals("C:\\users\\u", ((TextView) cell(list, 0).findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void aReplyWithABackslashUShowsAsTyped() throws Exception {
        BottomSheetComment sheet = comments(open(list(ownVideo(false)), 0));
        RecyclerView list = sheet.getView().findViewById(R.id.recyclerView_comment);
        send(sheet, "First!");
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && cell(list, 0) != null);
        cell(list, 0).findViewById(R.id.btn_reply).performClick();
        send(sheet, "C:\\users");
        idleUntil(() -> cell(list, 0) != null && cell(list, 0).findViewById(R.id.row_all_comments_item_layout_second_child).isShown());
        // One second of simulated time settles the reply row before it is expanded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cell(list, 0).findViewById(R.id.row_all_comments_item_layout_second_child).performClick();
        RecyclerView replies = cell(list, 0).findViewById(R.id.row_all_comments_item_child_recycler);
        idleUntil(() -> replies.getAdapter() != null && cell(replies, 0) != null);
        assertEquals("C:\\users", ((TextView) cell(replies, 0).findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void aGiftCostsItsPriceIsRecordedAndNotifiesTheOwner() throws Exception {
        // A balance of 50 covers the first gift, so the gift is sent and its price is taken off
        // the balance.
        setBalance(50);
        View page = giftSheetOnTheFirstVideo();

        GridView gifts = page.findViewById(R.id.gridview_classic);
        // The price of the first classic gift, used to compute the expected balance.
        double price = Double.parseDouble(((ClassicEmojiBean) gifts.getItemAtPosition(0)).getPriceRate());
        gifts.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();

        idleUntil(() -> backend.notifications.stream().anyMatch(n -> uid.equals(n.get("fromUserId").getAsString())));
        JsonObject note = backend.notifications.stream().filter(n -> uid.equals(n.get("fromUserId").getAsString())).findFirst().get();
        assertEquals(((VideoModel) firstPage().getArguments().getSerializable("videomodel")).getObjectId(), note.get("toUserId").getAsString());
        assertEquals("sent you a gift", note.get("message").getAsString());
        // The balance must drop by exactly the gift's price.
        assertEquals(50 - price, TestSupport.result(wallet.get()).getDouble("currentbalance"), 0);
        assertEquals(1, giftsSent());
    }

    @Test
    public void aShortBalanceOffersTheCoinShopAndSendsNothing() throws Exception {
        // Five coins is short of the first gift in this setup, so the dialog offers the coin shop
        // and nothing is charged or recorded.
        setBalance(5);
        View page = giftSheetOnTheFirstVideo();

        GridView gifts = page.findViewById(R.id.gridview_classic);
        gifts.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.con_getcoin).performClick();

        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(getCoinRecycleActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(5.0, TestSupport.result(wallet.get()).getDouble("currentbalance"), 0);
        assertEquals(0, giftsSent());
    }

    private int giftsSent() throws Exception {
        int count = 0;
        // Counts the gift documents whose sender is this user.
        for (QueryDocumentSnapshot gift : TestSupport.result(FirebaseFirestore.getInstance().collection("gifts").whereEqualTo("senderId", uid).get())) {
            count++;
        }
        return count;
    }

    private void setBalance(int coins) throws Exception {
        // Overwrites the wallet document with the user's id and the given balance.
        Map<String, Object> balance = new HashMap<>();
        balance.put("userid", uid);
        balance.put("currentbalance", coins);
        TestSupport.result(wallet.set(balance));
    }

    /** Opens the gift sheet under the first video of the home feed. */
    private View giftSheetOnTheFirstVideo() throws Exception {
        // Launches the home feed and waits for its first page to be attached.
        main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        idleUntil(() -> firstPage() != null && firstPage().getView() != null);
        View page = firstPage().getView();
        page.findViewById(R.id.tv_sendGift).performClick();
        GridView gifts = page.findViewById(R.id.gridview_classic);
        // Four classic gifts are expected once the gift sheet has loaded.
        idleUntil(() -> gifts.getAdapter() != null && gifts.getAdapter().getCount() == 4);
        return page;
    }

    /**
     * Searches the home fragment's child fragments for the page whose "position" argument is 0;
     * returns null until it is attached.
     */
    private ViewPagerPlayVideoFragment firstPage() {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content);
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof ViewPagerPlayVideoFragment && page.getArguments().getInt("position") == 0) {
                return (ViewPagerPlayVideoFragment) page;
            }
        }
        return null;
    }
}
