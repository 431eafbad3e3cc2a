/*
 * Two-argument factory that returns a new EncouragementViewModel for each call, built around the
 * CourseRepository that the scope resolves with null qualifier and parameters; INSTANCE holds
 * nothing between calls.
 */
package app.course.mapping;

import app.course.repository.CourseRepository;
import app.course.viewmodel.EncouragementViewModel;

import e1.b.c.p.a;

public final class CourseSettingsManager extends b1.t.c.k implements b1.t.b.p {
    public static final CourseSettingsManager INSTANCE = new CourseSettingsManager();

    public CourseSettingsManager() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new EncouragementViewModel((CourseRepository) receiver.a(b1.t.c.u.a(CourseRepository.class), null, null));
    }
}
