/*
 * Click action for one group tab: when run, it passes that tab's list of PreTrainingModel entries
 * to the adapter's onTabClick callback.
 */
package e.a.b.f.a.adapter;

import java.util.List;

import app.training.data.model.PreTrainingModel;
import b1.m;
import b1.t.c.k;

public final class DataTabClickAction extends k implements b1.t.b.a {
    public final List<PreTrainingModel> items;
    public final DataTabPagerAdapter adapter;

    public DataTabClickAction(List<PreTrainingModel> list, DataTabPagerAdapter dataTabPagerAdapter, int i) {
        super(0);
        this.items = list;
        this.adapter = dataTabPagerAdapter;
    }

    @Override
    public Object a() {
        // DataTabPagerAdapter makes this same call for the first tab when it builds it, so a click
        // and the initial build select a group in the same way.
        this.adapter.onTabClick.j(this.items);
        return m.a;
    }
}
