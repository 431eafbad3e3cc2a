package focusdata.ui.fragments;

import kotlin.Unit;
import b1.t.b.Function1;
import kotlin.jvm.internal.Lambda;

import app.focusdata.promote.viewmodel.FocusRankListJob;
import app.focusdata.promote.viewmodel.GrowthViewModel;
import app.focusdata.ui.Period;

import java.util.List;

import tech.velvivan.jalrivia.focusdata.ui.fragments.GrowthRankFragment;
import tech.velvivan.jalrivia.focusdata.ui.fragments.GrowthRankFragment.TabListObserver.TabAdapterBuilder;

/**
 * One instance per time-type tab. timeType indexes Period.values(), and popupMenuList holds the
 * popup labels in the same order as selectedIndex.
 */
public final class GrowthRankTimeTypeSelector extends Lambda implements Function1 {

	public final int timeType;

	public final TabAdapterBuilder holder;

	public final List popupMenuList;

	@Override
	public Object invoke(Object item) {
        int selectedIndex = ((Number) item).intValue();
        GrowthViewModel viewModel = (GrowthViewModel) holder.owner.fragment.rankListViewModel
                .getValue();
        // holder.classId is passed in the subject-id position of the job.
        long subjectId = holder.classId;
        int type = timeType;
        boolean checkTtsEnabled = holder.owner.fragment.isTtsEnabled();
        y0.o.a.i.l0(x0.h.b.f.F(viewModel), null, null, new FocusRankListJob(viewModel,
                subjectId, type, selectedIndex, checkTtsEnabled, null), 3, null);

        GrowthRankFragment fragment = holder.owner.fragment;
        // timeType must be a valid Period ordinal, for example 0 for the first constant, or the
        // array access throws.
        String classFilter = fragment.getString(Period.values()[timeType].
                stringRes);
        fragment.classFilter = classFilter;
        // selectedIndex must lie within popupMenuList, or get throws.
        holder.owner.fragment.schoolFilter = (String) popupMenuList.get(selectedIndex);
        return Unit.INSTANCE;
	}



    public GrowthRankTimeTypeSelector(TabAdapterBuilder holder, int timeType, List popupMenuList) {
		super(1);
		this.holder = holder;
		this.timeType = timeType;
		this.popupMenuList = popupMenuList;
	}
}
