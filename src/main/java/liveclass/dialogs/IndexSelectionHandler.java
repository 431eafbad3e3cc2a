/*
 * Receives the index list chosen in the student filter dialog and stores it as pendingIds on the
 * repository behind the distribution fragment's view model.
 */
package liveclass.dialogs;

import java.util.List;
import java.util.Objects;

import app.liveclass.domain.LiveClassRepository;
import app.liveclass.viewmodels.DistributionViewModel;
import tech.velvivan.jalrivia.liveclass.ui.fragments.DistributionFragment;

public final class IndexSelectionHandler extends b1.t.c.k implements b1.t.b.l {
    public final FilterClickListener fragment;

    @Override
    public Object j(Object obj) {
        List list = (List) obj;
        b1.t.c.j.e(list, "it");
        DistributionFragment distributionFragment = this.fragment.fragment;
        int mode = DistributionFragment.DEFAULT_MODE;
        DistributionViewModel viewModel = distributionFragment.getViewModel();
        // Both requireNonNull checks throw NullPointerException if the view model or its
        // repository is missing.
        Objects.requireNonNull(viewModel);
        b1.t.c.j.e(list, "indexList");
        LiveClassRepository repository = viewModel.repository;
        Objects.requireNonNull(repository);
        b1.t.c.j.e(list, "<set-?>");
        // Replaces the list reference outright; the empty list from the whole-class option is
        // stored as well.
        repository.pendingIds = list;
        return b1.m.a;
    }

    public IndexSelectionHandler(FilterClickListener listener) {
        super(1);
        this.fragment = listener;
    }
}
