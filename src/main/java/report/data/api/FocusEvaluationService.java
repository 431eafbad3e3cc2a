/*
 * Declares a Retrofit GET that fetches one focus-evaluation report, with the serial number
 * substituted into the {serialNo} path segment.
 */
package report.data.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

import tech.velvivan.jalrivia.report.data.model.FocusEvaluationReportResponse;

public interface FocusEvaluationService extends FocusEvaluationApi {
    @GET("evaluation/v1/report/{serialNo}")
    Object getFocusEvaluationReport(@Path("serialNo") String str, Continuation<? super FocusEvaluationReportResponse> continuation);
}
