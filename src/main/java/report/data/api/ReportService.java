package report.data.api;

import b1.q.d;

import g1.h0.f;
import g1.h0.s;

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

/**
 * Some paths begin with "/" and others do not. Against a base URL that has its own path segment,
 * the two forms resolve to different URLs, so keep each as written.
 */
public interface ReportService {
    /**
     * Paged lists take pageNo and pageSize as path segments, not query parameters.
     */
    @f("student/record/training/list/{studentId}/{pageNo}/{pageSize}")
    Object getStudentTrainingRecordList(@s("studentId") long j, @s("pageNo") int i, @s("pageSize") int i2, d<? super TrainingReportResponse> continuation);

    @f("/b/homework/{studentId}/record/list/{pageNo}/{pageSize}")
    Object getTaskRecordList(@s("studentId") long j, @s("pageNo") int i, @s("pageSize") int i2, d<? super TaskBriefInfoResponse> continuation);

    @f("b/evaluation/record/list/{studentId}/{pageNo}/{pageSize}")
    Object getStudentEvaluationReports(@s("studentId") long j, @s("pageNo") int i, @s("pageSize") int i2, d<? super EvaluationReportListResponse> continuation);

    /**
     * This is the same path as the per-student list without the studentId segment; the segment
     * count alone tells the two apart.
     */
    @f("b/evaluation/record/list/{pageNo}/{pageSize}")
    Object getEvaluationReports(@s("pageNo") int i, @s("pageSize") int i2, d<? super EvaluationReportListResponse> continuation);

    @f("b/training/record/{id}")
    Object getTrainingReport(@s("id") long j, d<? super TrainingReport> continuation);

    @f("student/record/training/{id}")
    Object getTrainingRecord(@s("id") long j, d<? super TrainingReport> continuation);

    @f("evaluation/v1/user/record/list/{pageNo}/{pageSize}")
    Object getBriefFocusEvaluations(@s("pageNo") int i, @s("pageSize") int i2, d<? super BriefFocusEvaluationResponse> continuation);

    @f("/student/homework/teaching/report/{studentId}/{day}")
    Object getStudentHomeworkReport(@s("studentId") long j, @s("day") String str, d<? super HomeworkReportResponse> continuation);

    @f("b/student/classroom/{studentId}/{classroomId}/report")
    Object getStudentClassroomReportByIds(@s("studentId") long j, @s("classroomId") long j2, d<? super NormalClassReportResponse> continuation);

    /**
     * In the path, category comes before studentId, and the parameter order follows the path
     * order.
     */
    @f("student/record/teaching/{category}/list/{studentId}/{pageNo}/{pageSize}")
    Object getPromoteReportList(@s("category") int i, @s("studentId") long j, @s("pageNo") int i2, @s("pageSize") int i3, d<? super PromoteReportListResponse> continuation);

    @f("student/homework/record/teaching/list/{studentId}/{pageNo}/{pageSize}")
    Object getHomeworkRecordList(@s("studentId") long j, @s("pageNo") int i, @s("pageSize") int i2, d<? super HomeworkBriefInfoResponse> continuation);

    @f("evaluation/v1/student/{studentId}/record/list/{pageNo}/{pageSize}")
    Object getStudentEvaluationRecordList(@s("studentId") long j, @s("pageNo") int i, @s("pageSize") int i2, d<? super BriefFocusEvaluationResponse> continuation);

    /**
     * Same report as getEvaluationRecordBySerial, addressed with an extra studentId segment.
     */
    @f("b/evaluation/report/{studentId}/{serialNo}")
    Object getEvaluationRecord(@s("studentId") long j, @s("serialNo") String str, d<? super EvaluationRecordResponse> continuation);

    @f("b/evaluation/report/{serialNo}")
    Object getEvaluationRecordBySerial(@s("serialNo") String str, d<? super EvaluationRecordResponse> continuation);

    @f("/b/homework/record/list/{pageNo}/{pageSize}")
    Object getTaskRecordListAll(@s("pageNo") int i, @s("pageSize") int i2, d<? super TaskBriefInfoResponse> continuation);

    @f("b/teaching/homework/record/list/{pageNo}/{pageSize}")
    Object getHomeworkRecordListAll(@s("pageNo") int i, @s("pageSize") int i2, d<? super HomeworkBriefInfoResponse> continuation);

    @f("b/training/record/list/{pageNo}/{pageSize}")
    Object getTrainingRecordList(@s("pageNo") int i, @s("pageSize") int i2, d<? super TrainingReportResponse> continuation);

    @f("b/teaching/record/{category}/list/{pageNo}/{pageSize}")
    Object getPromoteRecordList(@s("category") int i, @s("pageNo") int i2, @s("pageSize") int i3, d<? super PromoteReportListResponse> continuation);

    /**
     * The task report id here is a String, unlike the long ids of the training and classroom
     * endpoints.
     */
    @f("/b/homework/report/{id}")
    Object getTaskReport(@s("id") String str, d<? super TaskReportResponse> continuation);

    @f("/b/homework/{studentId}/report/{id}")
    Object getStudentTaskReport(@s("studentId") long j, @s("id") String str, d<? super TaskReportResponse> continuation);

    /**
     * Returns a bare list, not a wrapped response type.
     */
    @f("student/homework/teaching/report/average/{classId}/{day}")
    Object getAverageHomeworkReports(@s("classId") long j, @s("day") String str, d<? super List<HomeworkReportInfo>> continuation);

    @f("b/teaching/homework/report/{day}")
    Object getHomeworkReport(@s("day") String str, d<? super HomeworkReportResponse> continuation);

    /**
     * planId and section are int here, while student and classroom ids elsewhere are long.
     */
    @f("b/teaching/report/{planId}/{section}")
    Object getSectionPromoteReport(@s("planId") int i, @s("section") int i2, d<? super PromoteReportResponse> continuation);

    @f("b/classroom/{classroomId}/report")
    Object getNormalClassReport(@s("classroomId") long j, d<? super NormalClassReportResponse> continuation);

    @f("b/student/classroom/{classroomId}/report")
    Object getStudentClassroomReport(@s("classroomId") long j, d<? super NormalClassReportResponse> continuation);

    @f("student/teaching/report/average/{classId}/{planId}")
    Object getAverageSectionAttention(@s("classId") long j, @s("planId") int i, d<? super List<SectionAttention>> continuation);

    @f("student/teaching/report/{studentId}/{planId}")
    Object getPromoteReport(@s("studentId") long j, @s("planId") int i, d<? super PromoteReportResponse> continuation);
}
