/*
 * Declares the app's REST endpoints as a Retrofit service; WebApiManager turns it into a live
 * implementation whose methods each return an unsent Call that callers run with execute or
 * enqueue. @Path arguments are URL-encoded into the path, @Body objects become JSON through the
 * Gson converter, and the leading slash on every path makes it resolve from the host root of the
 * base URL. @RetryAnnotation marks methods for the retry call adapter registered beside it.
 * Several resources exist under more than one version prefix, with different response shapes.
 */
package com.renvolin.retrofit;

import com.renvolin.gifts.NotificationBeen;
import com.renvolin.model.ActivityModelResponse;
import com.renvolin.model.AudioModel;
import com.renvolin.model.AudioModelResponse;
import com.renvolin.model.AudioPayloadModel;
import com.renvolin.model.BlockedUserModel;
import com.renvolin.model.BookmarkResponseModel;
import com.renvolin.model.CommentModelResponse;
import com.renvolin.model.CommentsVideoPayloadModel;
import com.renvolin.model.ContentModel;
import com.renvolin.model.CreateVideoPayloadModel;
import com.renvolin.model.DeleteCommentModel;
import com.renvolin.model.FollowersModel;
import com.renvolin.model.HashTagModel;
import com.renvolin.model.HashTagPayloadModel;
import com.renvolin.model.LanguageModel;
import com.renvolin.model.LikeCountModel;
import com.renvolin.model.LikeVideoPayloadModel;
import com.renvolin.model.MyPostPayloadModel;
import com.renvolin.model.OriginalAudioVideoListRequestModel;
import com.renvolin.model.SearchVideoModel;
import com.renvolin.model.SearchVideoModelResponse;
import com.renvolin.model.SendReportmodel;
import com.renvolin.model.ShareCountModel;
import com.renvolin.model.ShareVideoPayloadModel;
import com.renvolin.model.UserListPayloadModel;
import com.renvolin.model.UserModel;
import com.renvolin.model.UserModelResponse;
import com.renvolin.model.VideoModel;
import com.renvolin.model.VideoModelResponse;
import com.renvolin.model.VideoPayloadModel;
import com.renvolin.model.VideoReportmodel;
import com.renvolin.model.payload.CommentPayloadModel;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.model.payload.FollowAddPayloadModel;
import com.renvolin.model.payload.FollowRequestsAddPayloadModel;
import com.renvolin.model.payload.PayloadLanguageModel;
import com.renvolin.model.payload.UnBlockedPayloadModel;
import com.renvolin.model.payload.ViewVideoPayloadModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    @POST("/api/v1/videos/{videoId}/bookmark")
    Call<BookmarkResponseModel> addVideoToBookmark(@Path("videoId") String videoId);

    @POST("/api/v1/videos/{videoId}/likes")
    Call<LikeCountModel> likeVideo(@Path("videoId") String videoId, @Body LikeVideoPayloadModel likeVideoPayloadModel);

    @HTTP(method = "DELETE", path = "/api/v1/videos/{videoId}/likes", hasBody = true)
    Call<LikeCountModel> dislikeVideo(@Path("videoId") String videoId, @Body LikeVideoPayloadModel likeVideoPayloadModel);

    /**
     * Call<String> is parsed by the lenient Gson converter, so a bare reply such as 42 comes back
     * as the string "42" and the caller must convert it.
     */
    @POST("/api/v1.0/videos/count")
    @RetryAnnotation
    Call<String> geCount();

    /**
     * Replies are parsed into DeleteCommentModel, the same model deleteComment uses.
     */
    @POST("/api/v1.2/videos/{videoId}/addcomments")
    Call<DeleteCommentModel> commentVideo(@Path("videoId") String videoId, @Body CommentsVideoPayloadModel commentsVideoPayloadModel);

    /**
     * TimeZoneID is sent as a request header, and Retrofit leaves the header out when the argument
     * is null.
     */
    @POST("/api/v1.2/videos/{videoId}/comments")
    @RetryAnnotation
    Call<CommentModelResponse> getAllComments(@Header("TimeZoneID") String timeZoneID, @Path("videoId") String videoId, @Body CommentPayloadModel commentPayloadModel);

    @DELETE("/api/v1/videos/{videoId}/comments/{commentId}/delete")
    Call<DeleteCommentModel> deleteComment(@Path("videoId") String videoId, @Path("commentId") String commentId);

    @POST("/api/v1/videos/{videoId}/shares")
    Call<ShareCountModel> shareVideo(@Path("videoId") String videoId, @Body ShareVideoPayloadModel shareVideoPayloadModel);

    /**
     * Empty POST, in which the path carries the only id.
     */
    @POST("/api/v1/users/{userId}/blockUser")
    Call<ResponseBody> blockUser(@Path("userId") String userId);

    @DELETE("/api/v1/videos/{videoId}")
    Call<ResponseBody> deleteVideo(@Path("videoId") String videoId);

    @DELETE("/api/v1/videos/{videoId}/bookmark")
    Call<ResponseBody> removeVideoFromBookmark(@Path("videoId") String videoId);

    @RetryAnnotation
    @GET("/api/v1.0/users/{userId}/followers")
    Call<List<FollowersModel>> followers(@Path("userId") String userId);

    @RetryAnnotation
    @GET("/api/v1.0/users/{userId}/follow/requests")
    Call<List<FollowersModel>> followRequests(@Path("userId") String userId);

    /**
     * The v1.0 search returns a bare JSON array, while getAudioNew takes the same payload at v1.2
     * and returns a wrapping AudioModelResponse.
     */
    @RetryAnnotation
    @POST("/api/v1.0/audios/search")
    Call<List<AudioModel>> getAudioList(@Body AudioPayloadModel audioPayloadData);

    @RetryAnnotation
    @POST("/api/v1.2/audios/search")
    Call<AudioModelResponse> getAudioNew(@Body AudioPayloadModel audioPayloadData);

    @POST("/api/v1.0/videos/create")
    Call<VideoModel> AddVideo(@Body CreateVideoPayloadModel createVideoPayloadModel);

    /**
     * As with geCount, the count comes back as a String through Gson.
     */
    @RetryAnnotation
    @POST("/api/v1.0/users/{userId}/followers/count")
    Call<String> getFollowers(@Path("userId") String userId);

    @RetryAnnotation
    @POST("/api/v1.0/users/{userId}/following/count")
    Call<String> getFollowing(@Path("userId") String userId);

    @GET("/api/v1.0/users/profile")
    @RetryAnnotation
    Call<UserModel> viewprofile();

    @GET("/api/v1/users/{userId}/profile")
    @RetryAnnotation
    Call<UserModel> getProfile(@Path("userId") String userId);

    @GET("/api/v1/users/{userId}/userProfile")
    Call<UserModel> getUserProfile(@Path("userId") String userId);

    @GET("/api/v1/users/{userId}/userProfile")
    @RetryAnnotation
    Call<UserModel> getUserProfileAtLogin(@Path("userId") String userId);

    @POST("/api/v1.2/users/search")
    @RetryAnnotation
    Call<UserModelResponse> userSearch(@Body UserListPayloadModel userListPayloadModel);

    @GET("/api/v1/videos/{videoId}")
    @RetryAnnotation
    Call<VideoModel> getVideoDetails(@Path("videoId") String videoId);

    /**
     * Posts a ViewVideoPayloadModel carrying the watch time and device for the video named in the
     * path.
     */
    @POST("/api/v1.0/videos/{videoId}/views")
    @RetryAnnotation
    Call<ResponseBody> viewVideo(@Path("videoId") String videoId, @Body ViewVideoPayloadModel viewVideoPayloadModel);

    @POST("/api/v1.0/users/{userId}/follow/add")
    Call<ResponseBody> followAdd(@Path("userId") String userId, @Body FollowAddPayloadModel followAddPayloadModel);

    /**
     * The same FollowRequestsAddPayloadModel is posted here and sent with the DELETE in
     * unFollowRequests.
     */
    @POST("/api/v1.0/users/{userId}/follow/requests/add")
    Call<ResponseBody> followRequestsAdd(@Path("userId") String userId, @Body FollowRequestsAddPayloadModel followRequestsAddPayloadModel);

    @HTTP(method = "DELETE", path = "/api/v1.0/users/{userId}/follow/request/unfollow", hasBody = true)
    Call<ResponseBody> unFollowRequests(@Path("userId") String userId, @Body FollowRequestsAddPayloadModel followRequestsAddPayloadModel);

    @Multipart
    @POST("/api/v1.0/feedback")
    Call<ResponseBody> feedBack(@Query("Message") String Message, @Part MultipartBody.Part file);

    /**
     * getActivity, myPost and getBookmarkVideosList all take a MyPostPayloadModel, but only
     * getActivity returns a wrapper model; the other two return a bare list.
     */
    @POST("/api/v1.2/activity/{userId}/activity")
    Call<ActivityModelResponse> getActivity(@Path("userId") String userId, @Body MyPostPayloadModel myPostPayloadModel);

    /**
     * Although the path sits under /videos, this segment is a user id.
     */
    @POST("/api/v1/videos/{userId}/posts")
    @RetryAnnotation
    Call<List<VideoModel>> myPost(@Path("userId") String userId, @Body MyPostPayloadModel myPostPayloadModel);

    /**
     * The path segment is the id of the audio whose videos are listed.
     */
    @POST("/api/v1/videos/{audioId}/videos")
    @RetryAnnotation
    Call<VideoModelResponse> getOriginalAudioVideoList(@Path("audioId") String audioId, @Body OriginalAudioVideoListRequestModel originalAudioVideoListRequestModel);

    @POST("/api/v1/videos/bookmarks")
    @RetryAnnotation
    Call<List<VideoModel>> getBookmarkVideosList(@Body MyPostPayloadModel myPostPayloadModel);


    @RetryAnnotation
    @POST("/api/v1.0/videos/videolist")
    Call<List<VideoModel>> getVideos(@Body VideoPayloadModel videoPayloadData);

    /**
     * getVideoNew and searchVideoNew hit the same URL with the same payload type. They differ only
     * in the model Gson fills from the reply.
     */
    @RetryAnnotation
    @POST("/api/v1.2/videos/search")
    Call<VideoModelResponse> getVideoNew(@Body VideoPayloadModel videoPayloadData);

    @POST("/api/v1.0/videos/Search")
    Call<List<SearchVideoModel>> searchVideoListWithCategory(@Body VideoPayloadModel videoPayloadData);

    @RetryAnnotation
    @POST("/api/v1.2/videos/search")
    Call<SearchVideoModelResponse> searchVideoNew(@Body VideoPayloadModel videoPayloadData);

    @RetryAnnotation
    @POST("/api/v1.0/hashtags/search")
    Call<List<HashTagModel>> getHashTagList(@Body HashTagPayloadModel hashTagPayloadData);

    @RetryAnnotation
    @GET("/api/v1/Languages")
    Call<List<LanguageModel>> getLanguages();

    @RetryAnnotation
    @GET("/api/v1/Languages/AllLanguages")
    Call<List<LanguageModel>> getLanguagesInSpinner();

    @GET("/api/v1/content/ReportCategories")
    Call<VideoReportmodel> report();

    @POST("/api/v1/Languages/SetLanguage")
    Call<ResponseBody> setLanguages(@Body PayloadLanguageModel payloadLanguageModel);

    /**
     * contentName fills the last path segment; getContent and getOpenContent fetch from different
     * routes into the same ContentModel.
     */
    @RetryAnnotation
    @GET("/api/v1.0/content/{contentName}")
    Call<ContentModel> getContent(@Path("contentName") String contentName);

    @RetryAnnotation
    @GET("/api/v1/content/GetOpenContent/{contentName}")
    Call<ContentModel> getOpenContent(@Path("contentName") String contentName);

    /**
     * Returns the raw ResponseBody, so the caller must read and parse it and must close it.
     */
    @GET("/api/v1/content/{contentName}")
    @RetryAnnotation
    Call<ResponseBody> getSetting(@Path("contentName") String contentName);

    @POST("/api/v1.0/users/edit")
    Call<JSONObject> editUserProfile(@Body EditProfilePayloadModel editProfilePayloadModel);

    @POST("/api/v1/videos/{videoId}/Report")
    Call<ResponseBody> sendReport(@Path("videoId") String videoId, @Body SendReportmodel sendReportmodel);

    /**
     * Shares SendReportmodel with sendReport; the path id here is a user, while in sendReport it
     * is a video.
     */
    @POST("/api/v1/users/{userId}/Report")
    Call<ResponseBody> sendUserReport(@Path("userId") String userId, @Body SendReportmodel sendReportmodel);

    @POST("/api/v1/users/{userId}/Notification")
    Call<ResponseBody> sendNotification(@Path("userId") String userId, @Body NotificationBeen notificationBeen);

    /**
     * The boolean is written into the path as true or false.
     */
    @POST("/api/v1/users/{userId}/Notification/{IsAllowNotifications}")
    Call<ResponseBody> sendNotificationStatus(@Path("userId") String userId, @Path("IsAllowNotifications") boolean IsAllowNotifications);

    @RetryAnnotation
    @GET("/api/v1/users/{userId}/blockUsers")
    Call<List<BlockedUserModel>> blocked(@Path("userId") String userId);

    /**
     * Empty POST with no arguments, so besides the URL only the headers added by WebApiManager's
     * interceptor are sent.
     */
    @POST("/api/v1.0/users/insertuserinformation")
    Call<ResponseBody> insertUserInformation();

    /**
     * The Java parameter is named movieId but binds the videoId path segment, and there is no
     * body.
     */
    @POST("/api/v1.0/videos/{videoId}/comments/{commentId}/update")
    Call<ResponseBody> updateComments(@Path("videoId") String movieId, @Path("commentId") String commentId);

    /**
     * Sends both ids in UnBlockedPayloadModel in addition to the user id in the path.
     */
    @POST("/api/v1.0/users/{userId}/blocked/remove")
    Call<ResponseBody> blockedRemove(@Path("userId") String userId, @Body UnBlockedPayloadModel unBlockedPayloadModel);
}
