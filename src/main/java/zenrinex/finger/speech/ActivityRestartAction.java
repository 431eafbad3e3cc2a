/*
 * Zero-argument callback that calls finishTraining on the FingerSpellingActivity it was built with
 * and returns Unit, so it fits wherever a Kotlin no-argument function is expected.
 */
package zenrinex.finger.speech;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.course.game.zenrinex.finger.activity.FingerSpellingActivity;

public final class ActivityRestartAction extends Lambda implements Function0 {

    public final FingerSpellingActivity activity;

    public ActivityRestartAction(FingerSpellingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.finishTraining();
        return Unit.INSTANCE;
    }
}
