/*
 * Forwards a selection: when invoked, it passes the entry's value to the view model's
 * onItemSelected callback if one is set. It returns Unit either way, so with no callback set the
 * call does nothing.
 */
package app.liveclass.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectedAction extends Lambda implements Function0 {
    public final AwardPoolViewModel.Entry item;
    public final AwardPoolViewModel viewModel;

    public ItemSelectedAction(final AwardPoolViewModel.Entry entry, final AwardPoolViewModel awardPoolViewModel, int n) {
        super(0);
        this.item = entry;
        this.viewModel = awardPoolViewModel;
    }

    @Override
    public Object invoke() {
        final Function1<x0.s.n, Unit> onItemSelected = this.viewModel.onItemSelected;
        if (onItemSelected != null) {
            final Unit unit = onItemSelected.invoke(this.item.value);
        }
        return Unit.INSTANCE;
    }
}
