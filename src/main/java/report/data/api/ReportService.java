/*
 * Declares the Retrofit GET endpoints that the report screens use to fetch training, homework,
 * task, evaluation, classroom and section-promote reports and their paged lists. Each method binds
 * its Java parameters to path segments with @Path and ends with a Continuation, the form Retrofit
 * uses for Kotlin suspend functions, so callers run these from a coroutine and receive the
 * response model. Several list endpoints come in pairs, one taking a studentId for a single
 * student and one without it, such as getTaskRecordList and getTaskRecordListAll. Paged lists take
 * pageNo and pageSize as path segments.
 */
package report.data.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

import java.util.List;

import tech.velvivan.jalrivia.report.data.model.BriefFocusEvaluationResponse;
import tech.velvivan.jalrivia.report.data.model.EvaluationRecordResponse;
import tech.velvivan.jalrivia.report.data.model.EvaluationReportListResponse;
import tech.velvivan.jalrivia.report.data.model.HomeworkBriefInfoResponse;
import tech.velvivan.jalrivia.report.data.model.HomeworkReportInfo;
import tech.velvivan.jalrivia.report.data.model.HomeworkReportResponse;
import tech.velvivan.jalrivia.report.data.model.NormalClassReportResponse;
import tech.velvivan.jalrivia.report.data.model.PromoteReportListResponse;
import tech.velvivan.jalrivia.report.data.model.PromoteReportResponse;
import tech.velvivan.jalrivia.report.data.model.SectionAttention;
import tech.velvivan.jalrivia.report.data.model.TaskBriefInfoResponse;
import tech.velvivan.jalrivia.report.data.model.TaskReportResponse;
import tech.velvivan.jalrivia.report.data.model.TrainingReport;
import tech.velvivan.jalrivia.report.data.model.TrainingReportResponse;

public interface ReportService extends ReportApi {
    /**
     * For example, studentId 42, pageNo 1 and pageSize 20 request
     * student/record/training/list/42/1/20 relative to the base URL.
     */
    @GET("student/record/training/list/{studentId}/{pageNo}/{pageSize}")
    Object getStudentTrainingRecordList(@Path("studentId") long j, @Path("pageNo") int i, @Path("pageSize") int i2, Continuation<? super TrainingReportResponse> continuation);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL. The relative entries, such as the one above, are appended to it instead.
     */
    @GET("/b/homework/{studentId}/record/list/{pageNo}/{pageSize}")
    Object getTaskRecordList(@Path("studentId") long j, @Path("pageNo") int i, @Path("pageSize") int i2, Continuation<? super TaskBriefInfoResponse> continuation);

    /**
     * This returns EvaluationReportListResponse from the b/ evaluation path, while
     * getStudentEvaluationRecordList reads the evaluation/v1 path and yields
     * BriefFocusEvaluationResponse.
     */
    @GET("b/evaluation/record/list/{studentId}/{pageNo}/{pageSize}")
    Object getStudentEvaluationReports(@Path("studentId") long j, @Path("pageNo") int i, @Path("pageSize") int i2, Continuation<? super EvaluationReportListResponse> continuation);

    @GET("b/evaluation/record/list/{pageNo}/{pageSize}")
    Object getEvaluationReports(@Path("pageNo") int i, @Path("pageSize") int i2, Continuation<? super EvaluationReportListResponse> continuation);

    /**
     * Same id-to-TrainingReport shape as getTrainingRecord, but under the b/training prefix.
     */
    @GET("b/training/record/{id}")
    Object getTrainingReport(@Path("id") long j, Continuation<? super TrainingReport> continuation);

    @GET("student/record/training/{id}")
    Object getTrainingRecord(@Path("id") long j, Continuation<? super TrainingReport> continuation);

    @GET("evaluation/v1/user/record/list/{pageNo}/{pageSize}")
    Object getBriefFocusEvaluations(@Path("pageNo") int i, @Path("pageSize") int i2, Continuation<? super BriefFocusEvaluationResponse> continuation);

    /**
     * day goes in as a path segment, which Retrofit URL-encodes, so its text must already be in
     * the form the server expects. The leading slash again resolves from the host root.
     */
    @GET("/student/homework/teaching/report/{studentId}/{day}")
    Object getStudentHomeworkReport(@Path("studentId") long j, @Path("day") String str, Continuation<? super HomeworkReportResponse> continuation);

    /**
     * Takes both ids, while getStudentClassroomReport takes only classroomId on the same
     * b/student/classroom path.
     */
    @GET("b/student/classroom/{studentId}/{classroomId}/report")
    Object getStudentClassroomReportByIds(@Path("studentId") long j, @Path("classroomId") long j2, Continuation<? super NormalClassReportResponse> continuation);

    /**
     * category comes before the student: category 1, studentId 42, pageNo 2 and pageSize 10 give
     * student/record/teaching/1/list/42/2/10.
     */
    @GET("student/record/teaching/{category}/list/{studentId}/{pageNo}/{pageSize}")
    Object getPromoteReportList(@Path("category") int i, @Path("studentId") long j, @Path("pageNo") int i2, @Path("pageSize") int i3, Continuation<? super PromoteReportListResponse> continuation);

    @GET("student/homework/record/teaching/list/{studentId}/{pageNo}/{pageSize}")
    Object getHomeworkRecordList(@Path("studentId") long j, @Path("pageNo") int i, @Path("pageSize") int i2, Continuation<? super HomeworkBriefInfoResponse> continuation);

    @GET("evaluation/v1/student/{studentId}/record/list/{pageNo}/{pageSize}")
    Object getStudentEvaluationRecordList(@Path("studentId") long j, @Path("pageNo") int i, @Path("pageSize") int i2, Continuation<? super BriefFocusEvaluationResponse> continuation);

    /**
     * Returns the same response as getEvaluationRecordBySerial, with the student id placed ahead
     * of the serial.
     */
    @GET("b/evaluation/report/{studentId}/{serialNo}")
    Object getEvaluationRecord(@Path("studentId") long j, @Path("serialNo") String str, Continuation<? super EvaluationRecordResponse> continuation);

    @GET("b/evaluation/report/{serialNo}")
    Object getEvaluationRecordBySerial(@Path("serialNo") String str, Continuation<? super EvaluationRecordResponse> continuation);

    /**
     * Absolute path like getTaskRecordList, so it is also resolved from the host root.
     */
    @GET("/b/homework/record/list/{pageNo}/{pageSize}")
    Object getTaskRecordListAll(@Path("pageNo") int i, @Path("pageSize") int i2, Continuation<? super TaskBriefInfoResponse> continuation);

    @GET("b/teaching/homework/record/list/{pageNo}/{pageSize}")
    Object getHomeworkRecordListAll(@Path("pageNo") int i, @Path("pageSize") int i2, Continuation<? super HomeworkBriefInfoResponse> continuation);

    @GET("b/training/record/list/{pageNo}/{pageSize}")
    Object getTrainingRecordList(@Path("pageNo") int i, @Path("pageSize") int i2, Continuation<? super TrainingReportResponse> continuation);

    @GET("b/teaching/record/{category}/list/{pageNo}/{pageSize}")
    Object getPromoteRecordList(@Path("category") int i, @Path("pageNo") int i2, @Path("pageSize") int i3, Continuation<? super PromoteReportListResponse> continuation);

    /**
     * id is a String here, unlike the long ids of the training and classroom reports.
     */
    @GET("/b/homework/report/{id}")
    Object getTaskReport(@Path("id") String str, Continuation<? super TaskReportResponse> continuation);

    @GET("/b/homework/{studentId}/report/{id}")
    Object getStudentTaskReport(@Path("studentId") long j, @Path("id") String str, Continuation<? super TaskReportResponse> continuation);

    /**
     * Yields a bare list instead of a wrapper response, as getAverageSectionAttention does too.
     */
    @GET("student/homework/teaching/report/average/{classId}/{day}")
    Object getAverageHomeworkReports(@Path("classId") long j, @Path("day") String str, Continuation<? super List<HomeworkReportInfo>> continuation);

    @GET("b/teaching/homework/report/{day}")
    Object getHomeworkReport(@Path("day") String str, Continuation<? super HomeworkReportResponse> continuation);

    /**
     * planId and section are both ints, matching the int planId of getPromoteReport and
     * getAverageSectionAttention.
     */
    @GET("b/teaching/report/{planId}/{section}")
    Object getSectionPromoteReport(@Path("planId") int i, @Path("section") int i2, Continuation<? super PromoteReportResponse> continuation);

    @GET("b/classroom/{classroomId}/report")
    Object getNormalClassReport(@Path("classroomId") long j, Continuation<? super NormalClassReportResponse> continuation);

    @GET("b/student/classroom/{classroomId}/report")
    Object getStudentClassroomReport(@Path("classroomId") long j, Continuation<? super NormalClassReportResponse> continuation);

    @GET("student/teaching/report/average/{classId}/{planId}")
    Object getAverageSectionAttention(@Path("classId") long j, @Path("planId") int i, Continuation<? super List<SectionAttention>> continuation);

    @GET("student/teaching/report/{studentId}/{planId}")
    Object getPromoteReport(@Path("studentId") long j, @Path("planId") int i, Continuation<? super PromoteReportResponse> continuation);
}
