/*
 * Zero-argument Kotlin function object that, when invoked, asks the award pool view model to
 * confirm consumption of the stored CoinConsume with a false flag. It hands over a callback that
 * later shows the cancel-success toast.
 */
package app.preference.listeners;

import preference.domain.model.CoinConsume;
import app.feedback.AwardPoolViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsumeAwardAction extends Lambda implements Function0 {
    public final ConsumeAwardHost owner;
    public final CoinConsume awardInfo;

    public ConsumeAwardAction(ConsumeAwardHost owner,
                               CoinConsume awardInfo) {
        super(0);
        this.owner = owner;
        this.awardInfo = awardInfo;
    }

    @Override
    public Object invoke() {
        AwardPoolViewModel viewModel = owner.host.getViewModel();
        // The callback keeps a reference to this action, and reaches its toast context through
        // owner.host only when it fires.
        viewModel.confirmConsume(awardInfo,
                false,
                new ConsumeCancelSuccessToastAction(this));
        return Unit.INSTANCE;
    }
}
