/*
 * Supplies tabs built from groups of PreTrainingModel lists. count is the number of groups, and
 * each tab is labelled with the groupName of its list's first entry and carries a
 * DataTabClickAction for that list.
 */
package e.a.b.f.a.adapter;

import java.util.List;

import app.image.view.ItemSource;
import app.image.view.Tab;
import app.training.data.model.PreTrainingModel;
import kotlin.Pair;
import b1.m;
import b1.t.b.l;
import b1.t.c.j;

public final class DataTabPagerAdapter extends ItemSource {
    public final List<Pair<Integer, List<PreTrainingModel>>> groups;
    public final l<List<PreTrainingModel>, m> onTabClick;

    public DataTabPagerAdapter(List<? extends Pair<Integer, ? extends List<PreTrainingModel>>> list, l<? super List<PreTrainingModel>, m> unaryCallback) {
        j.e(list, "data");
        j.e(unaryCallback, "onTabClick");
        // The unchecked casts only narrow the wildcard generics. The list reference is kept as
        // given.
        this.groups = (List<Pair<Integer, List<PreTrainingModel>>>) (List) list;
        this.onTabClick = (l<List<PreTrainingModel>, m>) (l) unaryCallback;
    }

    @Override
    public int count() {
        return this.groups.size();
    }

    @Override
    public Tab itemAt(int i) {
        boolean z = true;
        List<PreTrainingModel> list = (List<PreTrainingModel>) this.groups.get(i).getSecond();
        // Position 0 becomes the initially selected tab, and building it also sends its list to
        // onTabClick, so the first group is shown without a click. This happens again each time
        // position 0 is built.
        if (i != 0) {
            z = false;
        }
        if (z) {
            this.onTabClick.j(list);
        }
        PreTrainingModel first = b1.o.e_2.l(list);
        // The label falls back to an empty string when the list yields no first entry or that
        // entry's groupName is null.
        String str = "";
        if (first != null) {
            str = first.groupName;
        }
        if (str == null) {
            str = "";
        }
        return new Tab(str, z, new DataTabClickAction(list, this, i));
    }
}
