/*
 * Two-argument factory producing a new CourseService from the scope's CourseRepository and
 * JalriViaStorage on each call.
 */
package app.course.mapping;

import app.course.repository.CourseRepository;
import tech.velvivan.jalrivia.course.service.CourseService;

import e1.b.c.p.a;

public final class CourseSyncRepository extends b1.t.c.k implements b1.t.b.p {
    public static final CourseSyncRepository INSTANCE = new CourseSyncRepository();

    public CourseSyncRepository() {
        super(2);
    }

    /**
     * Builds a new CourseServiceImpl from two lookups, CourseRepository then JalriViaStorage.
     * The argument order must match the CourseServiceImpl constructor.
     */
    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        // Both lookups pass null qualifier and parameters, and Java evaluates arguments left to
        // right, so the repository is resolved first and a failure there stops the call before the
        // storage lookup runs.
        return new CourseService((CourseRepository) receiver.a(b1.t.c.u.a(CourseRepository.class), null, null), (JalriViaStorage) receiver.a(b1.t.c.u.a(JalriViaStorage.class), null, null));
    }
}
