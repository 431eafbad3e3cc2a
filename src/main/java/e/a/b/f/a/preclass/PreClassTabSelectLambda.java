/*
 * Switches the pre-class list when a tab is picked. It passes the relax or the focus list,
 * together with the matching isRelax flag, to PreClassTrainingActivity.bindTrainingList.
 */
package e.a.b.f.a.preclass;

import b1.m;
import b1.t.b.l;
import b1.t.c.k;

import java.util.List;

import app.training.data.model.PreClassTraining;
import app.training.data.model.PreTrainingModel;
import tech.velvivan.jalrivia.training.ui.activity.PreClassTrainingActivity;
import tech.velvivan.jalrivia.training.ui.activity.PreClassTrainingActivity.TabOwner;

public final class PreClassTabSelectLambda extends k implements l {
    public final TabOwner owner;
    public final PreClassTraining training;

    public PreClassTabSelectLambda(TabOwner tabOwner, PreClassTraining preClassTraining) {
        super(1);
        this.owner = tabOwner;
        this.training = preClassTraining;
    }

    @Override
    public Object j(Object obj) {
        PreClassTrainingActivity preClassTrainingActivity;
        List<PreTrainingModel> list;
        boolean z;
        // For example, 0 selects relaxTrainingList with true, while 1, or any other value
        // including a negative one, selects focusTrainingList with false.
        if (((Number) obj).intValue() == 0) {
            preClassTrainingActivity = this.owner.this$0;
            list = this.training.relaxTrainingList;
            z = true;
        } else {
            preClassTrainingActivity = this.owner.this$0;
            list = this.training.focusTrainingList;
            z = false;
        }
        PreClassTrainingActivity.bindTrainingList(preClassTrainingActivity, list, z);
        return m.a;
    }
}
