/*
 * No-op two-argument item callback: it checks that the plan item is non-null, ignores the index
 * and returns unit, so plan items handed it react to nothing.
 */
package liveclass.dialogs;

import app.teaching.model.TeachingPlanModel;

import b1.t.b.p;

public final class IgnoreItemCallback extends b1.t.c.k implements p {
    public static final IgnoreItemCallback INSTANCE = new IgnoreItemCallback();

    @Override
    public Object g(Object index, Object item) {
        ((Number) index).intValue();
        b1.t.c.j.e((TeachingPlanModel.TeachingPlanItem) item, "<anonymous parameter 1>");
        return b1.m.a;
    }

    public IgnoreItemCallback() {
        super(2);
    }
}
