/*
 * Lists the report reads as bare suspend signatures with no HTTP annotations, so each call's
 * method and path live only in the implementing service. Many reads come in two forms, one taking
 * studentId and one without it. Paged reads take page and pageSize. Single reads go by id, serial
 * number, day, or class and plan. FocusEvaluationApi stands apart with its one read by serial
 * number.
 */
package report.data.api

import tech.velvivan.jalrivia.report.data.model.BriefFocusEvaluationResponse
import tech.velvivan.jalrivia.report.data.model.EvaluationRecordResponse
import tech.velvivan.jalrivia.report.data.model.EvaluationReportListResponse
import tech.velvivan.jalrivia.report.data.model.FocusEvaluationReportResponse
import tech.velvivan.jalrivia.report.data.model.HomeworkBriefInfoResponse
import tech.velvivan.jalrivia.report.data.model.HomeworkReportInfo
import tech.velvivan.jalrivia.report.data.model.HomeworkReportResponse
import tech.velvivan.jalrivia.report.data.model.NormalClassReportResponse
import tech.velvivan.jalrivia.report.data.model.PromoteReportListResponse
import tech.velvivan.jalrivia.report.data.model.PromoteReportResponse
import tech.velvivan.jalrivia.report.data.model.SectionAttention
import tech.velvivan.jalrivia.report.data.model.TaskBriefInfoResponse
import tech.velvivan.jalrivia.report.data.model.TaskReportResponse
import tech.velvivan.jalrivia.report.data.model.TrainingReport
import tech.velvivan.jalrivia.report.data.model.TrainingReportResponse

/**
 * [ReportService] as ReportRepository calls it: suspend functions with the parameter names the
 * calls give. The Retrofit service (Java, annotated) extends it and overrides each one.
 */
interface ReportApi {
    suspend fun getStudentTrainingRecordList(studentId: Long, page: Int, pageSize: Int): TrainingReportResponse
    suspend fun getTaskRecordList(studentId: Long, page: Int, pageSize: Int): TaskBriefInfoResponse
    suspend fun getStudentEvaluationReports(studentId: Long, page: Int, pageSize: Int): EvaluationReportListResponse
    suspend fun getEvaluationReports(page: Int, pageSize: Int): EvaluationReportListResponse
    /**
     * getTrainingReport and getTrainingRecord share the id type and the TrainingReport result;
     * which endpoint each reaches is set by the implementation.
     */
    suspend fun getTrainingReport(id: Long): TrainingReport
    suspend fun getTrainingRecord(id: Long): TrainingReport
    suspend fun getBriefFocusEvaluations(page: Int, pageSize: Int): BriefFocusEvaluationResponse
    /**
     * day is a String passed on unchecked, so the caller must give it in the form the server
     * expects.
     */
    suspend fun getStudentHomeworkReport(studentId: Long, day: String): HomeworkReportResponse
    suspend fun getStudentClassroomReportByIds(studentId: Long, classroomId: Long): NormalClassReportResponse
    /**
     * sectionId and planId are Int, while student, class and classroom ids are Long.
     */
    suspend fun getPromoteReportList(sectionId: Int, studentId: Long, page: Int, pageSize: Int): PromoteReportListResponse
    suspend fun getHomeworkRecordList(studentId: Long, page: Int, pageSize: Int): HomeworkBriefInfoResponse
    suspend fun getStudentEvaluationRecordList(studentId: Long, page: Int, pageSize: Int): BriefFocusEvaluationResponse
    /**
     * The student form scopes the serial number to studentId; getEvaluationRecordBySerial looks it
     * up alone.
     */
    suspend fun getEvaluationRecord(studentId: Long, serialNo: String): EvaluationRecordResponse
    suspend fun getEvaluationRecordBySerial(serialNo: String): EvaluationRecordResponse
    suspend fun getTaskRecordListAll(page: Int, pageSize: Int): TaskBriefInfoResponse
    suspend fun getHomeworkRecordListAll(page: Int, pageSize: Int): HomeworkBriefInfoResponse
    suspend fun getTrainingRecordList(page: Int, pageSize: Int): TrainingReportResponse
    suspend fun getPromoteRecordList(sectionId: Int, page: Int, pageSize: Int): PromoteReportListResponse
    /**
     * Task reports go by a String id, unlike the Long ids of training and class reads.
     */
    suspend fun getTaskReport(id: String): TaskReportResponse
    suspend fun getStudentTaskReport(studentId: Long, id: String): TaskReportResponse
    /**
     * Only this result is nullable, so callers must handle a null as well as an empty list;
     * getAverageSectionAttention returns a non-null list.
     */
    suspend fun getAverageHomeworkReports(classId: Long, day: String): List<HomeworkReportInfo>?
    suspend fun getHomeworkReport(day: String): HomeworkReportResponse
    suspend fun getSectionPromoteReport(sectionId: Int, status: Int): PromoteReportResponse
    suspend fun getNormalClassReport(recordId: Long): NormalClassReportResponse
    suspend fun getStudentClassroomReport(classroomId: Long): NormalClassReportResponse
    suspend fun getAverageSectionAttention(classId: Long, planId: Int): List<SectionAttention>
    suspend fun getPromoteReport(studentId: Long, planId: Int): PromoteReportResponse
}

/** [FocusEvaluationService] as FocusReportRepository calls it. */
interface FocusEvaluationApi {
    suspend fun getFocusEvaluationReport(serialNo: String): FocusEvaluationReportResponse
}
