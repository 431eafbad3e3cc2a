/*
 * Retrofit endpoint declarations for teaching data: promote plans by category, paged class
 * records, homework reports and a class leaderboard. Each method is a Kotlin suspend function seen
 * from Java. The trailing Continuation receives the result, and the Object return is either that
 * result or a suspension marker.
 */
package app.remote.api;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

import tech.velvivan.jalrivia.focusdata.data.model.BriefClassPromoteInfo;
import tech.velvivan.jalrivia.focusdata.data.model.BriefHomeworkInfo;
import tech.velvivan.jalrivia.focusdata.data.model.NormalClassDataRequest;
import tech.velvivan.jalrivia.focusdata.data.model.NormalClassDataResponse;
import tech.velvivan.jalrivia.focusdata.data.model.RankInfo;

public interface TeachingApi {
    @GET("teaching/plan/{category}/simple/list")
    Object listPromotePlans(@Path("category") int category,
                            kotlin.coroutines.Continuation<? super List<BriefClassPromoteInfo>> continuation);

    /**
     * Sends the request object as the body, while the class id, page number and page size travel
     * as path segments.
     */
    @POST("b/classroom/{classId}/list/{pageNo}/{pageSize}")
    Object listClassData(@Path("classId") long classId, @Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @retrofit2.http.Body NormalClassDataRequest normalClassDataRequest, kotlin.coroutines.Continuation<? super NormalClassDataResponse> continuation);

    @GET("student/homework/teaching/report/{classId}/list")
    Object listHomeworkReports(@Path("classId") long classId, kotlin.coroutines.Continuation<? super List<BriefHomeworkInfo>> continuation);

    /**
     * Returns raw rank records, which ReportMapper.toRankModels turns into ranked models.
     */
    @GET("b/leaderboard/{classId}")
    Object getClassLeaderboard(@Path("classId") long classId, kotlin.coroutines.Continuation<? super List<RankInfo>> continuation);
}
