/*
 * Calls the Retrofit ApiInterface from WebApiManager synchronously against the backend that
 * TestSupport.backend() starts. Each test runs as a freshly signed-in anonymous user whose profile
 * setUp creates. The tests cover following, likes, comments with replies, paged video search, and
 * resending a request whose token was refused. Where seed data could shift totals, they compare
 * counts before and after each change instead of fixed numbers.
 */
package com.renvolin.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvolin.TestSupport;
import com.renvolin.model.AllCommentModel;
import com.renvolin.model.CommentModelResponse;
import com.renvolin.model.CommentsVideoPayloadModel;
import com.renvolin.model.CreateVideoPayloadModel;
import com.renvolin.model.DeleteCommentModel;
import com.renvolin.model.LikeVideoPayloadModel;
import com.renvolin.model.VideoModel;
import com.renvolin.model.VideoModelResponse;
import com.renvolin.model.VideoPayloadModel;
import com.renvolin.model.payload.CommentPayloadModel;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.model.payload.FollowRequestsAddPayloadModel;
import com.renvolin.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebApiManagerTest {

    private ApiInterface api;
    private String me;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        me = TestSupport.signInAnonymously();
        api = WebApiManager.shared(RuntimeEnvironment.getApplication()).service;
        EditProfilePayloadModel profile = new EditProfilePayloadModel();
        // The user name is built from the first eight characters of the new id, so the id must be
        // at least eight long. A name another user already holds would get 409 instead of 200.
        profile.setUserName("user" + me.substring(0, 8));
        assertEquals(200, api.editUserProfile(profile).execute().code());
    }

    @Test
    public void followThenUnfollow() throws Exception {
        FollowRequestsAddPayloadModel follow = new FollowRequestsAddPayloadModel();
        follow.setUserId(me);
        follow.setRequestedUserId("seed-ana");
        // The follower count is read first, so the later checks compare against it rather than
        // against the seeded number.
        int followers = Integer.parseInt(api.getFollowers("seed-ana").execute().body());

        api.followRequestsAdd(me, follow).execute();
        // isFollower reflects only an accepted follow, so this holds only while seed-ana does not
        // require approval of requests.
        assertTrue(api.getProfile("seed-ana").execute().body().getIsFollower());
        assertEquals(String.valueOf(followers + 1), api.getFollowers("seed-ana").execute().body());
        // The count is exactly 1 because the new user follows no one else.
        assertEquals("1", api.getFollowing(me).execute().body());

        api.unFollowRequests(me, follow).execute();
        assertFalse(api.getProfile("seed-ana").execute().body().getIsFollower());
        assertEquals(String.valueOf(followers), api.getFollowers("seed-ana").execute().body());
    }

    @Test
    public void likeAndUnlikeChangeTheLikeCount() throws Exception {
        String videoId = newVideo();
        LikeVideoPayloadModel like = new LikeVideoPayloadModel();
        like.setUserId(me);
        // The payload takes the id as an int, while the API path uses the string form.
        like.setVideoId(Integer.parseInt(videoId));

        assertEquals("1", api.likeVideo(videoId, like).execute().body().getTotalLikeCount());
        assertEquals("1", api.getVideoDetails(videoId).execute().body().getTotalLikes());
        assertEquals("0", api.dislikeVideo(videoId, like).execute().body().getTotalLikeCount());
    }

    @Test
    public void aCommentAndItsReplyAreListedAndDeleted() throws Exception {
        String videoId = newVideo();
        CommentsVideoPayloadModel comment = new CommentsVideoPayloadModel();
        comment.setCommentText("Lovely view");
        DeleteCommentModel added = api.commentVideo(videoId, comment).execute().body();
        CommentsVideoPayloadModel reply = new CommentsVideoPayloadModel();
        reply.setCommentText("Thanks");
        reply.setParentCommentId(Integer.valueOf(added.getVideoCommentId()));
        // The total of 2 counts the reply as well as the top-level comment.
        assertEquals("2", api.commentVideo(videoId, reply).execute().body().getTotalComments());

        // A null parent asks for top-level comments; the one comment added comes first.
        AllCommentModel listed = comments(videoId, null).get(0);
        assertEquals("Lovely view", listed.getCommentText());
        assertEquals(1, listed.getTotalReplies());
        List<AllCommentModel> replies = comments(videoId, Integer.valueOf(listed.getCommentId()));
        assertEquals("Thanks", replies.get(0).getCommentText());

        // Deleting the parent also removes its reply, so the total drops from 2 to 0.
        assertEquals("0", api.deleteComment(videoId, listed.getCommentId()).execute().body().getTotalComments());
        assertTrue(comments(videoId, null).isEmpty());
    }

    @Test
    public void videoSearchPagesEndWithoutMoreRecords() throws Exception {
        VideoPayloadModel search = new VideoPayloadModel();
        search.setSearchTerm("");
        // With an empty term, search type 2 matches every visible video, and a page size of 2
        // forces several pages.
        search.setSearchType(2);
        search.setPageSize(2);
        Set<Integer> seen = new HashSet<>();
        VideoModelResponse page;
        int pages = 0;
        do {
            search.setPageNumber(++pages);
            page = api.getVideoNew(search).execute().body();
            for (VideoModel video : page.getVideos()) {
                // add returns false for an id already seen, so a video that appears on two pages
                // fails the test.
                assertTrue(seen.add(video.getVideoId()));
            }
        } while (page.isHasMoreRecords());
        assertTrue(pages > 2);
        // For example, with 3 pages the first two hold at most 4 ids, so more than 4 proves the
        // last page was not empty.
        assertTrue(seen.size() > 2 * (pages - 1));
    }

    @Test
    public void aRequestRefusedForAnExpiredTokenIsSentAgainWithAFreshOne() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putAccessToken("expired");
        // The call runs on its own thread and get waits at most 10 seconds, so a stalled resend
        // fails the test instead of hanging it.
        FutureTask<Integer> profile = new FutureTask<>(() -> api.getProfile("seed-ana").execute().code());
        new Thread(profile).start();
        assertEquals(200, (int) profile.get(10, TimeUnit.SECONDS));
    }

    private String newVideo() throws Exception {
        CreateVideoPayloadModel video = new CreateVideoPayloadModel();
        video.setVideoTitle("Test clip");
        video.setVideoFileName(me + ".mp4");
        return api.AddVideo(video).execute().body().getVideoId().toString();
    }

    private List<AllCommentModel> comments(String videoId, Integer parent) throws Exception {
        CommentPayloadModel page = new CommentPayloadModel();
        page.setPageNumber(1);
        page.setPageSize(20);
        page.setParentCommentId(parent);
        CommentModelResponse response = api.getAllComments("UTC", videoId, page).execute().body();
        return response.getVideoCommentList();
    }
}
