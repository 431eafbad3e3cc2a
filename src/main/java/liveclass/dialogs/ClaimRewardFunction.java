/*
 * Claims a reward for one student. When invoked with a number, it builds a LiveData through
 * x0.h.b.f.H from an AddRewardCoroutine given the view model, the student and that number. It then
 * observes that LiveData with a RewardObserver, which reads this object's fragment and position.
 */
package liveclass.dialogs;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.teaching.model.StudentRecordItem;
import app.liveclass.viewmodels.AddRewardCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.liveclass.ui.fragments.TeachingProgressFragment;

public final class ClaimRewardFunction extends Lambda implements Function1 {
    public final TeachingProgressFragment fragment;
    public final int position;
    public final StudentRecordItem studentModel;

    public ClaimRewardFunction(final TeachingProgressFragment teachingProgressFragment, final StudentRecordItem studentModel, final int n) {
        super(1);
        this.fragment = teachingProgressFragment;
        this.studentModel = studentModel;
        this.position = n;
    }

    @Override
    public Object invoke(final Object o) {
        // The argument must be a Number; any other type throws ClassCastException.
        final int n = ((Number) o).intValue();
        final LiveData liveData = x0.h.b.f.H(null, 0L, new AddRewardCoroutine(this.fragment.getViewModel(), this.studentModel, n, null), 3);
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this must run while its view exists. The observation ends when that view is destroyed.
        final LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        liveData.observe(viewLifecycleOwner, new RewardObserver<>(this));
        return Unit.INSTANCE;
    }
}
