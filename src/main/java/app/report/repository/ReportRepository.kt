/*
 * Wraps each report endpoint of ReportApi in a suspend method that picks an endpoint, fetches the
 * response and, for chart and card results, converts it through ReportChartMapper, while list
 * methods return the API response unchanged. Most methods choose between two endpoints by testing
 * one id against -1. Every method catches any Exception and rethrows what ErrorMapper.map
 * produces, most of them first converting it with toReportException. The class holds no state
 * besides the API, so its methods need no call order.
 */
package app.report.repository

import app.network.mapper.ErrorMapper
import report.data.api.ReportApi
import app.type.ReportChartMapper
import app.report.model.ChartRecordModel
import app.report.model.FocusRecordModel
import app.focus.report.toReportException
import tech.velvivan.jalrivia.report.data.model.BriefFocusEvaluationResponse
import tech.velvivan.jalrivia.report.data.model.EvaluationReportListResponse
import tech.velvivan.jalrivia.report.data.model.HomeworkBriefInfoResponse
import tech.velvivan.jalrivia.report.data.model.PromoteReportListResponse
import tech.velvivan.jalrivia.report.data.model.TaskBriefInfoResponse
import tech.velvivan.jalrivia.report.data.model.TrainingReportResponse

// An id of -1 selects the endpoint that is called without that id.
class ReportRepository(private val reportApiService: ReportApi) {
  /**
   * Returns the chart for one classroom record; the mapper receives false here, whereas
   * getNormalClassReport passes true to the same mapping.
   */
  suspend fun getNormalClassStudentReport(studentId: Long, recordId: Long): ChartRecordModel? {
    return try {
      val response = if (studentId == -1L) {
        reportApiService.getStudentClassroomReport(recordId)
      } else {
        reportApiService.getStudentClassroomReportByIds(studentId, recordId)
      }
      response.let {
        ReportChartMapper.mapNormalClassReportToChartRecord(it, false)
      }
    } catch (e: Exception) {
      val error = ErrorMapper.map(e)
      throw error.toReportException()
    }
  }

  suspend fun getClassHomeworkChartRecord(classId: Long, homeworkId: String): ChartRecordModel? {
    return try {
      // The safe call means a null API response makes this method return null without reaching the
      // mapper.
      reportApiService.getAverageHomeworkReports(classId, homeworkId)
        ?.let { ReportChartMapper.mapHomeworkListToChartRecord(it) }
    } catch (e: Exception) {
      val error = ErrorMapper.map(e)
      throw error.toReportException()
    }
  }

  suspend fun getClassPromoteChartRecord(classId: Long, sectionId: String): ChartRecordModel? {
    return try {
      // sectionId must be a decimal integer string: "12" becomes 12, while "12a" throws
      // NumberFormatException before any request, and the catch below maps it like a network
      // error.
      val sectionIdInt = sectionId.toInt()
      val response = reportApiService.getAverageSectionAttention(classId, sectionIdInt)
      return ReportChartMapper.mapClassPromoteDataToChartRecord(response)
    } catch (e: Exception) {
      val error = ErrorMapper.map(e)
      throw error.toReportException()
    }
  }

  suspend fun getEvaluationChartRecord(evaluationId: Long, evaluationSerialNumber: String): ChartRecordModel? {
    return try {
      val myReportResponse = if (evaluationId == -1L) {
        reportApiService.getEvaluationRecordBySerial(evaluationSerialNumber)
      } else {
        reportApiService.getEvaluationRecord(evaluationId, evaluationSerialNumber)
      }
      // Only the meditation and neuralFeedback parts feed the chart, passed in that order as a
      // two-element list.
      return ReportChartMapper.mapDetailEvaluationsToChartRecord(
        listOf(myReportResponse.meditation, myReportResponse.neuralFeedback)
      )
    } catch (e: Exception) {
      val error = ErrorMapper.map(e)
      throw error.toReportException()
    }
  }

  suspend fun getEvaluationRecord(evaluationId: Long, evaluationSerialNumber: String): List<FocusRecordModel?> {
    return try {
      val myReportResponse = if (evaluationId == -1L) {
        reportApiService.getEvaluationRecordBySerial(evaluationSerialNumber)
      } else {
        reportApiService.getEvaluationRecord(evaluationId, evaluationSerialNumber)
      }
      // The result always has three entries in this order: attention card, dimension card,
      // mentality card. A missing dimension or mentality gives a null entry instead of a shorter
      // list, so callers can read each card by its position.
      return listOf<FocusRecordModel?>(
        ReportChartMapper.mapDetailEvaluationsToAttentionCard(
          listOf(myReportResponse.meditation, myReportResponse.neuralFeedback)
        ),
        myReportResponse.dimension?.let {
          // The second argument, 1 here and 2 for mentality, is all that sets apart the two calls
          // to the same mapper.
          ReportChartMapper.mapDimensionsToEvaluationCard(it, 1)
        },
        myReportResponse.mentality?.let {
          ReportChartMapper.mapDimensionsToEvaluationCard(it, 2)
        }
      )
    } catch (e: Exception) {
      val error = ErrorMapper.map(e)
      throw error.toReportException()
    }
  }

  suspend fun getEvaluationRecordList(studentId: Long, page: Int, pageSize: Int): EvaluationReportListResponse {
    return try {
      val response = if (studentId == -1L) {
        reportApiService.getEvaluationReports(page = page, pageSize = pageSize)
      } else {
        reportApiService.getStudentEvaluationReports(studentId = studentId, page = page, pageSize = pageSize)
      }
      response
    } catch (e: Exception) {
      // Here, as in getPromoteRecordList, getTaskChartRecord, getTaskRecordList and
      // getTrainingRecordList, the ErrorMapper result is thrown as is, without toReportException,
      // so callers catching report exceptions must also handle this type.
      throw ErrorMapper.map(e)
    }
  }

  /**
   * page and pageSize are forwarded unchanged to whichever endpoint is chosen, so their base and
   * limits are those of the API.
   */
  suspend fun getFocusEvaluationReportList(studentId: Long, page: Int, pageSize: Int): BriefFocusEvaluationResponse {
    return try {
      val response = if (studentId == -1L) {
        reportApiService.getBriefFocusEvaluations(page = page, pageSize = pageSize)
      } else {
        reportApiService.getStudentEvaluationRecordList(studentId = studentId, page = page, pageSize = pageSize)
      }
      response
    } catch (e: Exception) {
      val error = ErrorMapper.map(e)
      throw error.toReportException()
    }
  }

  suspend fun getHomeworkChartRecord(classId: Long, homeworkSerialNumber: String): ChartRecordModel? {
    return try {
      // The -1 test here is on classId, and the other branch passes classId as the first argument
      // of getStudentHomeworkReport.
      val response = if (classId == -1L) {
        reportApiService.getHomeworkReport(homeworkSerialNumber)
      } else {
        reportApiService.getStudentHomeworkReport(classId, homeworkSerialNumber)
      }
      return ReportChartMapper.mapHomeworkResponseToChartRecord(response)
    } catch (e: Exception) {
      val error = ErrorMapper.map(e)
      throw error.toReportException()
    }
  }

  suspend fun getHomeworkReportList(studentId: Long, page: Int, pageSize: Int): HomeworkBriefInfoResponse {
    return try {
      val response = if (studentId == -1L) {
        reportApiService.getHomeworkRecordListAll(page = page, pageSize = pageSize)
      } else {
        reportApiService.getHomeworkRecordList(studentId = studentId, page = page, pageSize = pageSize)
      }
      response
    } catch (e: Exception) {
      val error = ErrorMapper.map(e)
      throw error.toReportException()
    }
  }

  suspend fun getNormalClassReport(recordId: Long): ChartRecordModel? {
    return try {
      val myReportResponse = reportApiService.getNormalClassReport(recordId = recordId)
      // This endpoint takes only the record id, and the mapper flag is true, the opposite of the
      // per-student variant.
      return ReportChartMapper.mapNormalClassReportToChartRecord(myReportResponse, true)
    } catch (e: Exception) {
      val error = ErrorMapper.map(e)
      throw error.toReportException()
    }
  }

  suspend fun getPromoteChartRecord(studentId: Long, sectionId: String): ChartRecordModel? {
    return try {
      // Same integer-string precondition as getClassPromoteChartRecord; parsing happens before
      // either branch runs.
      val sectionIdInt = sectionId.toInt()
      val response = if (studentId == -1L) {
        // The -1 branch queries by section alone and sends a fixed status of 0, which the student
        // branch does not send.
        reportApiService.getSectionPromoteReport(sectionId = sectionIdInt, status = 0)
      } else {
        reportApiService.getPromoteReport(studentId, sectionIdInt)
      }
      return ReportChartMapper.mapPromoteReportToChartRecord(response)
    } catch (e: Exception) {
      val error = ErrorMapper.map(e)
      throw error.toReportException()
    }
  }

  /**
   * sectionId already arrives as an Int, so unlike the promote chart methods there is no parse
   * step that can fail.
   */
  suspend fun getPromoteRecordList(sectionId: Int, studentId: Long, page: Int, pageSize: Int): PromoteReportListResponse {
    return try {
      if (studentId == -1L) {
        reportApiService.getPromoteRecordList(sectionId = sectionId, page = page, pageSize = pageSize)
      } else {
        reportApiService.getPromoteReportList(sectionId = sectionId, studentId = studentId, page = page, pageSize = pageSize)
      }
    } catch (e: Exception) {
      throw ErrorMapper.map(e)
    }
  }

  /**
   * The -1 test selects getTaskReport by serial number alone; otherwise both studentId and the
   * serial number go to getStudentTaskReport.
   */
  suspend fun getTaskChartRecord(studentId: Long, homeworkSerialNumber: String): ChartRecordModel? {
    return try {
      val response = if (studentId == -1L) {
        reportApiService.getTaskReport(homeworkSerialNumber)
      } else {
        reportApiService.getStudentTaskReport(studentId, homeworkSerialNumber)
      }
      return ReportChartMapper.mapTaskReportToChartRecord(response)
    } catch (e: Exception) {
      throw ErrorMapper.map(e)
    }
  }

  suspend fun getTaskRecordList(studentId: Long, page: Int, pageSize: Int): TaskBriefInfoResponse {
    return try {
      if (studentId == -1L) {
        reportApiService.getTaskRecordListAll(page = page, pageSize = pageSize)
      } else {
        reportApiService.getTaskRecordList(
          studentId = studentId, page = page, pageSize = pageSize
        )
      }
    } catch (e: Exception) {
      throw ErrorMapper.map(e)
    }
  }

  suspend fun getTrainingRecord(studentId: Long, recordId: Long): ChartRecordModel? {
    return try {
      // Both branches send only recordId; studentId just decides between getTrainingRecord and
      // getTrainingReport and is never passed on.
      val response = if (studentId == -1L) {
        reportApiService.getTrainingRecord(recordId)
      } else {
        reportApiService.getTrainingReport(recordId)
      }
      return ReportChartMapper.mapTrainingReportToChartRecord(response)
    } catch (e: Exception) {
      val error = ErrorMapper.map(e)
      throw error.toReportException()
    }
  }

  /**
   * Returns the whole paged TrainingReportResponse from either endpoint, with no mapping step, so
   * its shape is exactly what the API returns.
   */
  suspend fun getTrainingRecordList(studentId: Long, page: Int, pageSize: Int): TrainingReportResponse {
    return try {
      if (studentId == -1L) {
        reportApiService.getTrainingRecordList(page = page, pageSize = pageSize)
      } else {
        reportApiService.getStudentTrainingRecordList(studentId = studentId, page = page, pageSize = pageSize)
      }
    } catch (e: Exception) {
      throw ErrorMapper.map(e)
    }
  }
}
