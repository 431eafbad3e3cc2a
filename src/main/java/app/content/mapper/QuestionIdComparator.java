/*
 * Orders question entries by passing both arguments' getId() values to i.z after casting them to
 * CourseEvaluationResponse.QuestionInfo; an argument of any other type throws ClassCastException.
 */
package app.content.mapper;

import java.util.Comparator;

import tech.velvivan.jalrivia.course.data.model.CourseEvaluationResponse;

import y0.o.a.i;

public final class QuestionIdComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return i.z(((CourseEvaluationResponse.QuestionInfo)t1).getId(), ((CourseEvaluationResponse.QuestionInfo)t2).getId());
    }
}
