/*
 * Zero-argument action that deletes the captured award. It launches DeleteAwardTask on the view
 * model of the activity held by its AwardPoolHost owner. invoke only starts the task and returns
 * at once.
 */
package app.preference.listeners;

import preference.domain.model.AwardInfo;
import app.feedback.AwardPoolViewModel;
import app.feedback.DeleteAwardTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tech.velvivan.jalrivia.preference.ui.activities.AwardPoolActivity;

public final class SubmitAwardAction extends Lambda implements Function0 {
    public final AwardPoolHost owner;
    public final AwardInfo awardInfo;

    public SubmitAwardAction(AwardPoolHost owner,
                              AwardInfo awardInfo) {
        super(0);
        this.owner = owner;
        this.awardInfo = awardInfo;
    }

    @Override
    public Object invoke() {
        // The activity is read from the owner at invoke time, so the owner's host must be set by
        // then.
        AwardPoolActivity activity = owner.host;
        AwardPoolViewModel viewModel = activity.getViewModel();
        AwardPoolViewModel.launch(viewModel, null, false,
                new DeleteAwardTask(viewModel, awardInfo, null), 3);
        return Unit.INSTANCE;
    }
}
