/*
 * Diff rules for OuterTrainingModel lists. e and d give the old and new sizes, a treats entries
 * with equal id as the same item, and b decides whether such a pair shows identical content.
 */
package e.a.b.f.a.adapter;

import java.util.List;

import app.training.data.model.OuterTrainingModel;
import b1.t.c.j;

public final class SubCategoryDiffCallback extends x0.u.c.n.b {
    public final List<OuterTrainingModel> oldData;
    public final List<OuterTrainingModel> newData;

    @Override
    public final int e() {
        return this.oldData.size();
    }

    @Override
    public final int d() {
        return this.newData.size();
    }

    @Override
    public final boolean a(int i, int i2) {
        // Identity rests on id alone, so an entry whose other fields change is treated as the same
        // item with new content, not as a removal plus an insertion.
        return ((OuterTrainingModel) this.oldData.get(i)).id == ((OuterTrainingModel) this.newData.get(i2)).id;
    }

    @Override
    public final boolean b(int i, int i2) {
        OuterTrainingModel outerTrainingModel = (OuterTrainingModel) this.oldData.get(i);
        OuterTrainingModel outerTrainingModel2 = (OuterTrainingModel) this.newData.get(i2);
        // Content compares name, banner, groupName and grouping through j.a, and subcategory,
        // locked, editable and checked through ==. A change in checked alone is enough to mark the
        // row as changed.
        return j.a(outerTrainingModel.name, outerTrainingModel2.name) && j.a(outerTrainingModel.banner, outerTrainingModel2.banner) && outerTrainingModel.subcategory == outerTrainingModel2.subcategory && j.a(outerTrainingModel.groupName, outerTrainingModel2.groupName) && j.a(outerTrainingModel.grouping, outerTrainingModel2.grouping) && outerTrainingModel.locked == outerTrainingModel2.locked && outerTrainingModel.editable == outerTrainingModel2.editable && outerTrainingModel.checked == outerTrainingModel2.checked;
    }

    public SubCategoryDiffCallback(List<OuterTrainingModel> list, List<OuterTrainingModel> list2) {
        j.e(list, "oldData");
        j.e(list2, "newData");
        this.oldData = list;
        this.newData = list2;
    }
}
