package user.remote.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import tech.velvivan.jalrivia.user.data.models.AppConfigResponse;
import tech.velvivan.jalrivia.user.data.models.ChangeMobileRequest;
import tech.velvivan.jalrivia.user.data.models.ChangePasswordRequest;
import tech.velvivan.jalrivia.user.data.models.LoginRequest;
import tech.velvivan.jalrivia.user.data.models.LoginResponse;
import tech.velvivan.jalrivia.user.data.models.ModifyUserInfoRequest;
import tech.velvivan.jalrivia.user.data.models.RegisterRequest;
import tech.velvivan.jalrivia.user.data.models.ResetPasswordRequest;
import tech.velvivan.jalrivia.user.data.models.SendCaptchaRequest;
import tech.velvivan.jalrivia.user.data.models.VerifyCaptchaRequest;

/**
 * Retrofit service used from Kotlin coroutines. The trailing Continuation makes each call suspend,
 * and the Object return carries either the result or the suspension marker.
 */
public interface UserApi {

    @POST("school/register")
    Object register(@Body RegisterRequest request, Continuation<? super Boolean> continuation);

    /**
     * The paths have no leading slash, so they resolve under the base URL's path rather than at
     * its host root.
     */
    @POST("b/auth/login")
    Object login(@Body LoginRequest request, Continuation<? super LoginResponse> continuation);

    @GET("b/auth/logout")
    Object logout(Continuation<? super Boolean> continuation);

    @GET("b/user/info")
    Object getUserInfo(Continuation<? super LoginResponse.UserInfo> continuation);

    @PATCH("account/mobile")
    Object changeMobile(@Body ChangeMobileRequest request, Continuation<? super Boolean> continuation);

    @PATCH("account/password/reset")
    Object resetPassword(@Body ResetPasswordRequest request, Continuation<? super Boolean> continuation);

    @Multipart
    @POST("b/user/info/avatar")
    Object uploadAvatar(@Part MultipartBody.Part body, Continuation<? super String> continuation);

    @PATCH("b/user/info")
    Object modifyUserInfo(@Body ModifyUserInfoRequest request, Continuation<? super LoginResponse.UserInfo> continuation);

    /**
     * A Unit result means callers learn only whether the call succeeded or failed.
     */
    @POST("captcha/verify")
    Object verifyCaptcha(@Body VerifyCaptchaRequest request, Continuation<? super Unit> continuation);

    @POST("captcha/send")
    Object sendCaptcha(@Body SendCaptchaRequest request, Continuation<? super Unit> continuation);

    @PATCH("account/password")
    Object changePassword(@Body ChangePasswordRequest request, Continuation<? super Boolean> continuation);

    /**
     * The whole address comes from the url argument. A relative one still resolves against the
     * base URL.
     */
    @GET
    Object getAppConfig(@Url String url, Continuation<? super AppConfigResponse> continuation);
}
