/*
 * Two-argument factory returning one process-wide CourseDatabase, built lazily from the scope's
 * Context and cached in CourseDatabase.INSTANCE so later calls reuse it.
 */
package app.course.mapping;

import android.content.Context;

import e1.b.c.p.a;

import tech.velvivan.jalrivia.course.data.service.local.CourseDatabase;

public final class CourseDatabaseProvider extends b1.t.c.k implements b1.t.b.p {
    public static final CourseDatabaseProvider INSTANCE = new CourseDatabaseProvider();

    public CourseDatabaseProvider() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        Context context = (Context) receiver.a(b1.t.c.u.a(Context.class), null, null);
        b1.t.c.j.e(context, "context");
        // Double-checked creation of the shared database instance
        CourseDatabase database = CourseDatabase.INSTANCE;
        // Fast path: once INSTANCE is set, calls skip the lock entirely.
        if (database == null) {
            synchronized (CourseDatabase.Companion) {
                // Read again under the lock, because another thread may have built the database
                // after the first check; without this, two instances could be created.
                database = CourseDatabase.INSTANCE;
                if (database == null) {
                  x0.v.i.a foo = x0.u.a.s(context, CourseDatabase.class, "focus_course_course.db");
                  foo.a(CourseDatabase.MIGRATION_1_2);
                    x0.v.i built = foo.b();
                    b1.t.c.j.d(built, "Room.databaseBuilder(con\u2026\n                .build()");
                    // Stored before leaving the lock, so the next caller that takes the lock finds
                    // it and does not build another.
                    CourseDatabase.INSTANCE = (CourseDatabase) built;
                    database = (CourseDatabase) built;
                }
            }
        }
        return database;
    }
}
