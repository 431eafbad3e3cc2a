/*
 * Callback that, when invoked, schedules an NBackFaceGameCoroutine built with this action in the
 * activity's lifecycle scope.
 */
package app.course.nback;

import b1.t.c.k;

import tech.velvivan.jalrivia.course.dimension.nback.NBackActivity;

import x0.n.v;

/**
 * Starts the n-back game coroutine in the activity's lifecycle scope.
 */
public final class NBackLaunchAction extends k implements b1.t.b.a {
    public final NBackActivity activity;

    @Override
    public Object a() {
        // launchWhenStarted runs the coroutine only while the activity is at least started; the
        // launched job is returned as the action's result.
        return v.a(activity).launchWhenStarted(new NBackFaceGameCoroutine(this, null));
    }

    public NBackLaunchAction(NBackActivity activity) {
        super(0);
        this.activity = activity;
    }
}
