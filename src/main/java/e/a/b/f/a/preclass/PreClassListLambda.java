/*
 * Takes a list of pre-class entries, builds a new PreClassAdapter over it, and sets that adapter
 * on the activity's list_pre_training RecyclerView, replacing any earlier one. The captured
 * isRelax flag goes to the TrainingLaunchLambda click handler, so taps in this list follow the
 * matching launch path.
 */
package e.a.b.f.a.preclass;

import androidx.recyclerview.widget.RecyclerView;

import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;

import e.a.b.f.a.adapter.PreClassAdapter;

import java.util.List;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.training.ui.activity.PreClassTrainingActivity;

public final class PreClassListLambda extends k implements l {
    public final PreClassTrainingActivity activity;
    public final boolean isRelax;

    public PreClassListLambda(PreClassTrainingActivity preClassTrainingActivity, boolean z) {
        super(1);
        this.activity = preClassTrainingActivity;
        this.isRelax = z;
    }

    @Override
    public Object j(Object obj) {
        // The argument must be a List; any other type throws ClassCastException at this cast.
        List list = (List) obj;
        j.e(list, "it");
        PreClassTrainingActivity preClassTrainingActivity = this.activity;
        boolean z = this.isRelax;
        RecyclerView recyclerView = (RecyclerView) preClassTrainingActivity.findCachedView(R.id.list_pre_training);
        j.d(recyclerView, "list_pre_training");
        recyclerView.setAdapter(new PreClassAdapter(preClassTrainingActivity, list, new TrainingLaunchLambda(preClassTrainingActivity, z)));
        return m.a;
    }
}
