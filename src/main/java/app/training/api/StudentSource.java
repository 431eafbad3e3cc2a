package app.training.api;

import b1.q.d;

import java.util.List;

import tech.velvivan.componentbase.domain.model.SimpleStudentModel;

/**
 * fetchStudents declares Exception, so Java callers must catch it or rethrow it.
 */
public interface StudentSource {
    Object fetchStudents(d<? super List<SimpleStudentModel>> continuation) throws Exception;
}
