/*
 * Declares the HTTP endpoints the live-class code calls through Retrofit. Five GETs read a class's
 * teaching plan, its record lists, the per-student records of one plan item, one student's record
 * detail, and the plan progress list for a class and category. Two POSTs create a live class and
 * add a reward. Every method ends with a Continuation and returns Object, the form Kotlin suspend
 * functions take, so callers await them from coroutines and the typed result arrives through the
 * continuation. Each {name} in a path is filled from the matching @Path argument.
 */
package app.liveclass.api;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import tech.velvivan.jalrivia.liveclass.data.models.AddFocusClassResponse;
import tech.velvivan.jalrivia.liveclass.data.models.AddLiveClassRequest;
import tech.velvivan.jalrivia.liveclass.data.models.AddRewardRequest;
import tech.velvivan.jalrivia.liveclass.data.models.BriefTeachingPlanInfo;
import tech.velvivan.jalrivia.liveclass.data.models.FullStudentResponse;
import tech.velvivan.jalrivia.liveclass.data.models.StudentInfo;
import tech.velvivan.jalrivia.liveclass.data.models.TeachingPlanResponse;
import tech.velvivan.jalrivia.liveclass.data.models.TeachingRecordResponse;

public interface TeachingApi {
  @GET("b/teaching/focus/classroom/{studentId}/{planId}/{itemId}/record/detail")
  Object getStudentRecordDetail(@Path("studentId") long studentId, @Path("planId") long planId, @Path("itemId") long itemId, Continuation<? super FullStudentResponse> continuation);

  @GET("b/teaching/focus/classroom/{classId}/students/{planId}/{itemId}/record/lists")
  Object getStudentRecordList(@Path("classId") long classId, @Path("planId") long planId, @Path("itemId") long itemId, Continuation<? super List<StudentInfo>> continuation);

  @GET("teaching/plan/focus/classroom/{classId}/{planId}")
  Object getTeachingPlan(@Path("classId") long classId, @Path("planId") long planId, Continuation<? super TeachingPlanResponse> continuation);

  @GET("b/teaching/focus/classroom/{classId}/{planId}/record/lists")
  Object getTeachingRecords(@Path("classId") long classId, @Path("planId") long planId, Continuation<? super TeachingRecordResponse> continuation);

  @GET("teaching/plan/{classId}/{category}/list/progress")
  Object getBriefTeachingPlans(@Path("classId") long classId, @Path("category") int category, Continuation<? super List<BriefTeachingPlanInfo>> continuation);

  @POST("b/focus/classroom/add")
  Object addLiveClass(@Body AddLiveClassRequest addLiveClassRequest, Continuation<? super AddFocusClassResponse> continuation);

  /**
   * The Unit result means the caller gets no data back, only completion or an error.
   */
  @POST("b/focus/classroom/add/award")
  Object addReward(@Body AddRewardRequest addRewardRequest, Continuation<? super Unit> continuation);
}
