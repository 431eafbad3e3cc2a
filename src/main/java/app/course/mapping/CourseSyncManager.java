/*
 * Two-argument factory that builds a new SettingsViewModel per call from the CourseRepository
 * looked up in the given scope by class alone; the shared INSTANCE stores no state.
 */
package app.course.mapping;

import app.course.repository.CourseRepository;
import app.course.viewmodel.SettingsViewModel;

import e1.b.c.p.a;

public final class CourseSyncManager extends b1.t.c.k implements b1.t.b.p {
    public static final CourseSyncManager INSTANCE = new CourseSyncManager();

    public CourseSyncManager() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new SettingsViewModel((CourseRepository) receiver.a(b1.t.c.u.a(CourseRepository.class), null, null));
    }
}
