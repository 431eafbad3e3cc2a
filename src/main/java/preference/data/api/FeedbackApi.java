package preference.data.api;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

import tech.velvivan.jalrivia.preference.data.model.FeedbackRequest;
import tech.velvivan.jalrivia.preference.data.model.VersionResponse;

/**
 * Unlike AwardApi, these paths have no leading slash, so they resolve relative to the base URL's
 * own path.
 */
public interface FeedbackApi {

    @Multipart
    @POST("b/feedback/picture/upload")
    Object uploadFeedbackPicture(@Part MultipartBody.Part part, Continuation<? super String> continuation);

    @Multipart
    @POST("b/file/upload/{position}/{suffix}")
    Object uploadFile(
        @Path("position") String position,
        @Path("suffix") String suffix,
        @Part MultipartBody.Part part,
        Continuation<? super String> continuation);

    @POST("b/feedback/submit")
    Object submitFeedback(@Body FeedbackRequest body, Continuation<? super Boolean> continuation);

    @GET
    Object getAppVersion(@Url String url, Continuation<? super VersionResponse> continuation);
}
