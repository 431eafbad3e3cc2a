/*
 * Adds six builders to TrainingNavigatorSync, each packing training, promote or evaluation
 * settings with course and session identifiers into an ARouter Postcard; the caller receives the
 * Postcard and can add extras or navigate with it.
 */
package app.training.api;

import b1.m;
import b1.q.d;
import b1.t.b.a;
import b1.t.b.l;

import com.alibaba.android.arouter.facade.Postcard;

import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.componentbase.data.model.PromoteType;
import tech.velvivan.componentbase.data.model.TrainingType;

/**
 * Exposes navigation helpers for training flows.
 */
public interface TrainingNavigator extends TrainingNavigatorSync {
    /**
     * Takes the widest set of options; className, sessionId and the three course strings are all
     * String, so swapping adjacent arguments still compiles without any warning.
     */
    Postcard buildTrainingPostcard(TrainingType type, PromoteType promote,
                                   EvaluationType evaluation, boolean showName,
                                   long durationSeconds, String courseId,
                                   String courseName, String courseCode,
                                   String className, String sessionId,
                                   boolean useWifi, boolean displayProgress);

    Postcard buildPromotePostcard(TrainingType type, PromoteType promote,
                                  long durationSeconds, String courseId,
                                  String courseName);

    Postcard buildEvaluationPostcard(TrainingType type, EvaluationType evaluation,
                                     String sessionId, long durationSeconds,
                                     String courseId, String courseName,
                                     String courseCode);

    /**
     * Here courseId comes before durationSeconds, the reverse of the training, promote and
     * evaluation builders, and trainingIndex and evaluationIndex are both int, so argument order
     * needs care.
     */
    Postcard buildResultPostcard(String parentCourseId, TrainingType type,
                                 PromoteType promote, EvaluationType evaluation,
                                 String courseId, long durationSeconds,
                                 String courseName, String courseCode,
                                 int trainingIndex, String sessionId,
                                 boolean showResult, String recordId, String groupId,
                                 boolean enablePractice, int evaluationIndex);

    /**
     * The only builder that takes careerId, passed last after sessionId; both are Strings.
     */
    Postcard buildReportPostcard(TrainingType type, PromoteType promote,
                                 long durationSeconds, String courseId,
                                 String courseName, String sessionId,
                                 String careerId);

    /**
     * Uses the same courseId-before-durationSeconds order as buildResultPostcard.
     */
    Postcard buildSummaryPostcard(TrainingType type, PromoteType promote,
                                  EvaluationType evaluation, String courseId,
                                  long durationSeconds, String courseName,
                                  String courseCode);

}
