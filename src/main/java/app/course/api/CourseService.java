package app.course.api;

import b1.m;
import b1.q.d;

import g1.h0.a;
import g1.h0.b;
import g1.h0.f;
import g1.h0.o;
import g1.h0.s;

import java.util.List;

import tech.velvivan.jalrivia.course.data.model.BackgroundSoundResponse;
import tech.velvivan.jalrivia.course.data.model.BestEegResponse;
import tech.velvivan.jalrivia.course.data.model.CourseEvaluationRecordResponse;
import tech.velvivan.jalrivia.course.data.model.EvaluationRecordRequest;
import tech.velvivan.jalrivia.course.data.model.FavouriteTrainingRequest;
import tech.velvivan.jalrivia.course.data.model.FocusEvaluationRecordResponse;
import tech.velvivan.jalrivia.course.data.model.FocusEvaluationResponse;
import tech.velvivan.jalrivia.course.data.model.HomeworkRecordRequest;
import tech.velvivan.jalrivia.course.data.model.HomeworkRecordResponse;
import tech.velvivan.jalrivia.course.data.model.PromoteRecordRequest;
import tech.velvivan.jalrivia.course.data.model.PromoteRecordResponse;
import tech.velvivan.jalrivia.course.data.model.TaskRecordRequest;
import tech.velvivan.jalrivia.course.data.model.TaskRecordResponse;
import tech.velvivan.jalrivia.course.data.model.TrainingRecordRequest;
import tech.velvivan.jalrivia.course.data.model.TrainingRecordResponse;

/**
 * Most paths have no leading slash, but fetchBackgroundSounds and uploadTaskRecord start with one.
 * Keep each as written, because a leading slash can resolve differently against a base address.
 */
public interface CourseService {
    @o("b/training/record/add")
    Object uploadTrainingRecord(@a TrainingRecordRequest request, d<? super TrainingRecordResponse> continuation);

    @o("b/collection/add")
    Object addFavourite(@a FavouriteTrainingRequest request, d<? super m> continuation);

    /**
     * {type} and {resourceId} are filled from the parameters named the same way. Renaming only one
     * side breaks the path.
     */
    @b("b/collection/{type}/{resourceId}")
    Object removeFavourite(@s("type") int type, @s("resourceId") long resourceId, d<? super m> continuation);

    @f("/b/course/background/sound/list")
    Object fetchBackgroundSounds(d<? super List<BackgroundSoundResponse>> continuation);

    @o("b/evaluation/record/submit")
    Object submitCourseEvaluationRecord(@a EvaluationRecordRequest request, d<? super CourseEvaluationRecordResponse> continuation);

    /**
     * Focus evaluation uses evaluation/v1 to submit and v2 to fetch items. Both submit methods
     * take EvaluationRecordRequest but return different response types.
     */
    @o("evaluation/v1/record/submit")
    Object submitFocusEvaluationRecord(@a EvaluationRecordRequest request, d<? super FocusEvaluationRecordResponse> continuation);

    /**
     * The sn argument becomes one path segment.
     */
    @f("evaluation/v2/{sn}/items")
    Object fetchFocusEvaluation(@s("sn") String sn, d<? super FocusEvaluationResponse> continuation);

    /**
     * The entityId argument becomes one path segment.
     */
    @f("b/teaching/{entityId}/best/eeg")
    Object fetchBestEeg(@s("entityId") long entityId, d<? super BestEegResponse> continuation);

    @o("/b/homework/record/add")
    Object uploadTaskRecord(@a TaskRecordRequest request, d<? super TaskRecordResponse> continuation);

    @o("b/teaching/record/add")
    Object uploadPromoteRecord(@a PromoteRecordRequest request, d<? super PromoteRecordResponse> continuation);

    @o("b/teaching/homework/record/add")
    Object uploadHomeworkRecord(@a HomeworkRecordRequest request, d<? super HomeworkRecordResponse> continuation);
}
