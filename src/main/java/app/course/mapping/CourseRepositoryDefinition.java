package app.course.mapping;

import app.course.data.dao.CourseDao;
import app.course.api.CourseEvaluationService;
import app.course.api.CourseService;
import app.course.api.DynamicUrlService;
import app.course.repository.CourseRepository;

import e1.b.c.p.a;

public final class CourseRepositoryDefinition extends b1.t.c.k implements b1.t.b.p {
    public static final CourseRepositoryDefinition INSTANCE = new CourseRepositoryDefinition();

    public CourseRepositoryDefinition() {
        super(2);
    }

    /**
     * Builds a new CourseRepository from five lookups. The three service types are the ones
     * CourseApi, AuthorizedRetrofitCourseApi and CoursewareCacheApi return, and
     * JalriViaStorageFactory creates JalriViaStorage. Argument order follows the
     * constructor.
     */
    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new CourseRepository((CourseService) receiver.a(b1.t.c.u.a(CourseService.class), null, null), (CourseEvaluationService) receiver.a(b1.t.c.u.a(CourseEvaluationService.class), null, null), (DynamicUrlService) receiver.a(b1.t.c.u.a(DynamicUrlService.class), null, null), (JalriViaStorage) receiver.a(b1.t.c.u.a(JalriViaStorage.class), null, null), (CourseDao) receiver.a(b1.t.c.u.a(CourseDao.class), null, null));
    }
}
