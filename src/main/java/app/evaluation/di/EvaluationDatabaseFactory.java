/*
 * Returns the one EvaluationDatabase held in the static EvaluationDatabase.INSTANCE field,
 * creating it on first use from the Context the receiver supplies. Creation sits behind a null
 * check, a lock on the companion object and a second null check, so concurrent first calls still
 * build a single database.
 */
package app.evaluation.di;

import android.content.Context;

import b1.t.b.p;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import e1.b.c.p.a;

import tech.velvivan.jalrivia.evaluation.data.service.local.EvaluationDatabase;

public final class EvaluationDatabaseFactory extends k implements p {
    public static final EvaluationDatabaseFactory INSTANCE = new EvaluationDatabaseFactory();

    public EvaluationDatabaseFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object params) {
        a $receiver = (a) receiver;
        e1.b.c.m.a it = (e1.b.c.m.a) params;
        j.e($receiver, "$receiver");
        j.e(it, "it");
        EvaluationDatabase.Companion companion = EvaluationDatabase.companion;
        Context context = (Context) $receiver.a(u.a(Context.class), null, null);
        j.e(context, "context");
        // Double-checked creation of the shared database instance
        EvaluationDatabase evaluationDatabase = EvaluationDatabase.INSTANCE;
        // Once INSTANCE is set, every call returns it here without taking the lock.
        if (evaluationDatabase == null) {
            synchronized (companion) {
                // Re-read under the lock: a thread that waited while another thread built the
                // database now sees the stored instance and skips building a second one.
                evaluationDatabase = EvaluationDatabase.INSTANCE;
                if (evaluationDatabase == null) {
                    // The builder receives the context, the EvaluationDatabase class and the file
                    // name focus_evaluation.db.
                    x0.v.i.a builder = x0.u.a.s(context, EvaluationDatabase.class, "focus_evaluation.db");
                    builder.a();
                    x0.v.i database = builder.b();
                    j.d(database, "Room.databaseBuilder(con…\n                .build()");
                    // Writing INSTANCE before the lock is released means every later call takes
                    // the unlocked path above.
                    evaluationDatabase = EvaluationDatabase.INSTANCE = (EvaluationDatabase) database;
                }
            }
        }

        return evaluationDatabase;
    }
}
