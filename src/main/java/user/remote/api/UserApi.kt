/*
 * Retrofit declarations for the account endpoints: registration, login and logout, the user's info
 * and avatar, captcha sending and checking, and changes of mobile and password. It also fetches
 * the app config from a URL the caller supplies.
 */
package user.remote.api

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url
import tech.velvivan.jalrivia.user.data.models.AppConfigResponse
import tech.velvivan.jalrivia.user.data.models.ChangeMobileRequest
import tech.velvivan.jalrivia.user.data.models.ChangePasswordRequest
import tech.velvivan.jalrivia.user.data.models.LoginRequest
import tech.velvivan.jalrivia.user.data.models.LoginResponse
import tech.velvivan.jalrivia.user.data.models.ModifyUserInfoRequest
import tech.velvivan.jalrivia.user.data.models.RegisterRequest
import tech.velvivan.jalrivia.user.data.models.ResetPasswordRequest
import tech.velvivan.jalrivia.user.data.models.SendCaptchaRequest
import tech.velvivan.jalrivia.user.data.models.VerifyCaptchaRequest

/**
 * Retrofit service used from Kotlin coroutines: each call suspends until the answer's data (or its
 * error) is there.
 */
interface UserApi {
    @POST("school/register")
    suspend fun register(@Body request: RegisterRequest): Boolean

    @POST("b/auth/login")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    @GET("b/auth/logout")
    suspend fun logout(): Boolean

    /**
     * Returns the same UserInfo type that is nested in LoginResponse, so login and this call fill
     * one model.
     */
    @GET("b/user/info")
    suspend fun getUserInfo(): LoginResponse.UserInfo

    @PATCH("account/mobile")
    suspend fun changeMobile(@Body request: ChangeMobileRequest): Boolean

    @PATCH("account/password/reset")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Boolean

    @Multipart
    @POST("b/user/info/avatar")
    suspend fun uploadAvatar(@Part body: MultipartBody.Part): String

    @PATCH("b/user/info")
    suspend fun modifyUserInfo(@Body request: ModifyUserInfoRequest): LoginResponse.UserInfo

    /**
     * The Unit return gives no data, so the call's outcome shows only as a normal return or a
     * thrown error; sendCaptcha works the same way.
     */
    @POST("captcha/verify")
    suspend fun verifyCaptcha(@Body request: VerifyCaptchaRequest): Unit

    @POST("captcha/send")
    suspend fun sendCaptcha(@Body request: SendCaptchaRequest): Unit

    @PATCH("account/password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Boolean

    @GET
    suspend fun getAppConfig(@Url url: String): AppConfigResponse
}
