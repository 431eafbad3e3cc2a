package app.course.api;

import b1.q.d;

import g1.h0.f;

import tech.velvivan.jalrivia.course.data.model.CourseEvaluationResponse;

/**
 * Sends no request data; the only input is the fixed path b/evaluation/item.
 */
public interface CourseEvaluationService {
    @f("b/evaluation/item")
    Object fetchCourseEvaluationItem(d<? super CourseEvaluationResponse> continuation);
}
