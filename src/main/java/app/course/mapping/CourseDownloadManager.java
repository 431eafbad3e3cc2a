/*
 * Two-argument factory that builds a new QuestionnaireViewModel each time it is called, passing in
 * the CourseRepository resolved from the given scope; no view model is kept on INSTANCE between
 * calls.
 */
package app.course.mapping;

import app.course.repository.CourseRepository;
import app.course.viewmodel.QuestionnaireViewModel;

import e1.b.c.p.a;

public final class CourseDownloadManager extends b1.t.c.k implements b1.t.b.p {
    public static final CourseDownloadManager INSTANCE = new CourseDownloadManager();

    public CourseDownloadManager() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new QuestionnaireViewModel((CourseRepository) receiver.a(b1.t.c.u.a(CourseRepository.class), null, null));
    }
}
