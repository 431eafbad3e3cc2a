/*
 * Two-argument factory that wraps the CourseDatabase found in the given scope in a new
 * CourseDaoImpl on each call; the DAO is not cached, and only the database object comes from the
 * scope.
 */
package app.course.mapping;

import app.course.data.dao.CourseDaoImpl;

import e1.b.c.p.a;

import tech.velvivan.jalrivia.course.data.service.local.CourseDatabase;

public final class CourseDatabaseDao extends b1.t.c.k implements b1.t.b.p {
    public static final CourseDatabaseDao INSTANCE = new CourseDatabaseDao();

    public CourseDatabaseDao() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new CourseDaoImpl((CourseDatabase) receiver.a(b1.t.c.u.a(CourseDatabase.class), null, null));
    }
}
