/*
 * A zero-argument Kotlin function object that runs two steps on the held ColorJudgeActivity. It
 * first writes true under "key_color_show_guide" in the repository's shared preferences, then
 * starts the game.
 */
package app.color.feedback;

import app.course.base.BaseEvaluationActivity;
import app.course.training.BaseGameActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.course.dimension.color.ColorJudgeActivity;

public final class ColorJudgeGuideAction extends Lambda implements Function0 {
    public final ColorJudgeActivity activity;

    public ColorJudgeGuideAction(ColorJudgeActivity colorJudgeActivity){
        super(0);
        this.activity = colorJudgeActivity;
    }

    @Override
    public Object invoke() {
        BaseEvaluationActivity baseActivity = activity;
        baseActivity.getViewModel().repository.sharedPreferences.putBoolean("key_color_show_guide",true);
        activity.startGame(false);
        // Kotlin's Unit singleton is the required non-null result of a function that returns no
        // value.
        return Unit.INSTANCE;
    }
}
