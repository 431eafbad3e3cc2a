/*
 * A zero-argument Kotlin function that only calls startGame(false) on the held FindDiffActivity
 * and writes no preference.
 */
package app.course.finddiff;

import app.course.training.BaseGameActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.course.dimension.diff.FindDiffActivity;

public final class FindDiffGuideAction extends Lambda implements Function0 {
    public final FindDiffActivity activity;

    public FindDiffGuideAction(FindDiffActivity findDiffActivity){
        super(0);
        this.activity = findDiffActivity;
    }

    @Override
    public Object invoke() {
        activity.startGame(false);
        // Function0 must return an object, so Kotlin's Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
