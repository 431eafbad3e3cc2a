/*
 * Runs the delete-all statement held by a QuestionnaireDaoImpl as a Callable, between __db.c() and
 * __db.g().
 */
package app.course.data.dao;

import java.util.concurrent.Callable;

import b1.m;

import x0.x.a.f.f;

public class DeleteAllCallable implements Callable<kotlin.Unit> {
    public final QuestionnaireDaoImpl dao;

    public DeleteAllCallable(QuestionnaireDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public kotlin.Unit call() {
        f _stmt = this.dao.__preparedStmtOfDeleteAll.a();
        this.dao.__db.c();
        try {
            _stmt.b();
            // Reached only if b() returns without throwing, while the finally block still runs g()
            // and passes the statement back through c().
            this.dao.__db.l();
            return m.a;
        } finally {
            this.dao.__db.g();
            this.dao.__preparedStmtOfDeleteAll.c(_stmt);
        }
    }
}
