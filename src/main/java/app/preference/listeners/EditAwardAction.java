/*
 * One-argument callback run with the edited award values. It starts a save on the award pool view
 * model, pairing the award captured at construction with the EditAwardInfo it receives. The work
 * runs in SaveAwardInfoCoroutine, launched through AwardPoolViewModel.launch, so invoke returns at
 * once.
 */
package app.preference.listeners;

import android.content.Context;

import preference.domain.model.AwardInfo;
import app.feedback.AwardPoolViewModel;
import app.feedback.SaveAwardInfoCoroutine;
import app.preference.award.dialog.EditAwardInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tech.velvivan.jalrivia.preference.ui.activities.AwardPoolActivity;

public final class EditAwardAction extends Lambda implements Function1 {
    public final AwardPoolActivity activity;
    public final AwardInfo awardInfo;

    public EditAwardAction(AwardPoolActivity activity,
                            AwardInfo awardInfo) {
        super(1);
        this.activity = activity;
        this.awardInfo = awardInfo;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be an EditAwardInfo; any other type throws ClassCastException here.
        EditAwardInfo it = (EditAwardInfo) obj;
        AwardPoolViewModel awardPoolViewModel = activity.getViewModel();
        // The coroutine gets the application context, which lives as long as the process rather
        // than the activity.
        Context applicationContext = activity.getApplicationContext();
        AwardPoolViewModel.launch(awardPoolViewModel, null, false,
                new SaveAwardInfoCoroutine(
                        awardPoolViewModel,
                        awardInfo,
                        it,
                        applicationContext,
                        null),
                3);
        return Unit.INSTANCE;
    }
}
