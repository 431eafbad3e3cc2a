/*
 * Retrofit endpoint declarations for user data: the current or a given user's profile, relax
 * statistics, and top-duration leaderboards, either overall or for one class. Each method is a
 * suspend function seen from Java and takes a Continuation that receives the decoded result.
 */
package app.remote.api;

import retrofit2.http.GET;
import retrofit2.http.Path;

import java.util.List;

import tech.velvivan.jalrivia.focusdata.data.model.GrowthRankInfo;
import tech.velvivan.jalrivia.focusdata.data.model.UserFocusInfo;
import tech.velvivan.jalrivia.focusdata.data.model.UserInfo;

public interface UserApi {
    @GET("b/user/info")
    Object getCurrentUserInfo(kotlin.coroutines.Continuation<? super UserInfo> continuation);

    @GET("b/user/info/{userId}")
    Object getUserInfo(@Path("userId") long userId, kotlin.coroutines.Continuation<? super UserInfo> continuation);

    /**
     * timeType and areaType are inserted as path segments after the fixed top/100 segment, so
     * their order in the URL must match the server's route.
     */
    @GET("b/user/total/record/{classId}/duration/top/100/{timeType}/{areaType}")
    Object listClassDurationTop(@Path("classId") long classId, @Path("timeType") int timeType, @Path("areaType") int areaType, kotlin.coroutines.Continuation<? super List<GrowthRankInfo>> continuation);

    @GET("b/user/total/record/division/relax/statistic")
    Object getRelaxStatistic(kotlin.coroutines.Continuation<? super UserFocusInfo> continuation);

    /**
     * Same route as the class-scoped list, without the classId segment.
     */
    @GET("b/user/total/record/duration/top/100/{timeType}/{areaType}")
    Object listDurationTop(@Path("timeType") int timeType, @Path("areaType") int areaType, kotlin.coroutines.Continuation<? super List<GrowthRankInfo>> continuation);

    /**
     * Per-user variant of getRelaxStatistic, with the userId in the path.
     */
    @GET("b/user/total/record/{userId}/division/relax/statistic")
    Object getUserRelaxStatistic(@Path("userId") long userId, kotlin.coroutines.Continuation<? super UserFocusInfo> continuation);
}
