/*
 * Zero-argument action that starts an order for the captured award. It launches CreateOrderTask on
 * the award pool view model and gives it an ExchangeSuccessToastAction as the success callback.
 * invoke only schedules the task and returns at once; the callback runs later, if the task calls
 * it.
 */
package app.preference.listeners;

import preference.domain.model.AwardInfo;
import app.feedback.AwardPoolViewModel;
import app.feedback.CreateOrderTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tech.velvivan.jalrivia.preference.ui.activities.AwardPoolActivity;

public final class ExchangeAwardAction extends Lambda implements Function0 {
    public final AwardPoolActivity activity;
    public final AwardInfo awardInfo;

    public ExchangeAwardAction(AwardPoolActivity activity,
                                AwardInfo awardInfo) {
        super(0);
        this.activity = activity;
        this.awardInfo = awardInfo;
    }

    @Override
    public Object invoke() {
        AwardPoolViewModel viewModel = activity.getViewModel();
        AwardInfo awardInfo = this.awardInfo;
        // The callback holds this action so that it can reach the activity when it shows its
        // dialog.
        ExchangeSuccessToastAction onSuccess = new ExchangeSuccessToastAction(this);
        AwardPoolViewModel.launch(viewModel, null, false,
                new CreateOrderTask(viewModel, awardInfo, onSuccess, null), 3);
        return Unit.INSTANCE;
    }
}
