/*
 * Compares an old and a new FavouriteModel list. e and d return the old and new sizes, a decides
 * whether two positions hold the same entry, and b decides whether such a pair shows identical
 * content.
 */
package e.a.b.f.a.adapter;

import java.util.List;

import app.training.data.model.FavouriteModel;
import b1.t.c.j;

public final class CategoryDiffCallback extends x0.u.c.n.b {
    public final List<FavouriteModel> oldData;
    public final List<FavouriteModel> newData;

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
        // Identity rests on resourceId alone, so changes to any other field count as an update of
        // the same entry.
        return ((FavouriteModel) this.oldData.get(i)).resourceId == ((FavouriteModel) this.newData.get(i2)).resourceId;
    }

    @Override
    public final boolean b(int i, int i2) {
        FavouriteModel favouriteModel = (FavouriteModel) this.oldData.get(i);
        FavouriteModel favouriteModel2 = (FavouriteModel) this.newData.get(i2);
        // Content matches only when name, banner, duration and level are equal through j.a, and
        // category and locked are equal through ==. resourceId is not compared again here.
        return j.a(favouriteModel.name, favouriteModel2.name) && j.a(favouriteModel.banner, favouriteModel2.banner) && favouriteModel.category == favouriteModel2.category && j.a(favouriteModel.duration, favouriteModel2.duration) && j.a(favouriteModel.level, favouriteModel2.level) && favouriteModel.locked == favouriteModel2.locked;
    }

    public CategoryDiffCallback(List<FavouriteModel> list, List<FavouriteModel> list2) {
        j.e(list, "oldData");
        j.e(list2, "newData");
        this.oldData = list;
        this.newData = list2;
    }
}
