package focusdata.ui.fragments;

import kotlin.Unit;
import b1.t.b.Function2;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.focusdata.ui.fragments.GrowthRankFragment;

public final class GrowthRankPageListener extends Lambda implements Function2 {

    public final GrowthRankFragment fragment;


	public GrowthRankPageListener(GrowthRankFragment fragment) {
		super(2);
        this.fragment = fragment;
	}

	@Override
	public Object invoke(Object o, Object o1) {
        // Arguments arrive boxed: first the shown rank, then the row's user id. The rank is stored
        // before the user id reaches the profile.
        int grade = ((Number) o).intValue();
        long subjectId = ((Number) o1).longValue();
        fragment.getViewModel().requestCount = grade;
        fragment.getViewModel().idLiveData.setValue(subjectId);
        return Unit.INSTANCE;
	}
}
