package report.data.api;

import b1.q.d;

import g1.h0.f;
import g1.h0.s;

import tech.velvivan.jalrivia.report.data.model.FocusEvaluationReportResponse;

/**
 * Fetches one focus evaluation report by its serial number, which is substituted into the path.
 */
public interface FocusEvaluationService {
    @f("evaluation/v1/report/{serialNo}")
    Object getFocusEvaluationReport(@s("serialNo") String str, d<? super FocusEvaluationReportResponse> continuation);
}
