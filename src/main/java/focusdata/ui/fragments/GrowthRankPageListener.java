package focusdata.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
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
        // Arguments arrive boxed: first an int grade, then a long subject id. The grade is stored
        // before the subject id reaches the repository.
        int grade = ((Number) o).intValue();
        long subjectId = ((Number) o1).longValue();
        fragment.getViewModel().growthList = grade;
        fragment.getViewModel().growthRepository.k(subjectId);
        return Unit.INSTANCE;
	}
}
