/*
 * Feeds the tab strip one Tab per ClassDataTab entry, titled from the entry's string resource,
 * with the first entry shown checked. Each Tab carries a ClassDataTabAction that passes the
 * entry's tabId, not its position, to onTabClick.
 */
package app.focusdata.ui;

import android.content.Context;

import app.image.view.ItemSource;
import app.image.view.Tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import b1.t.c.Intrinsics;

import tech.velvivan.jalrivia.full.R;

public final class ClassDataTabAdapter extends ItemSource {
    public final Context context;
    public final Function1<Integer, Unit> onTabClick;

    @Override
    public Tab itemAt(int position) {
        ClassDataTab it = ClassDataTab.values()[position];
        String title = context.getString(it.titleRes);
        Intrinsics.d(title, "context.getString(it.title)");
        // Only position 0, RANK, starts checked; nothing here calls onTabClick for that starting
        // tab.
        boolean checked = position == 0;
        ClassDataTabAction action = new ClassDataTabAction(it,
                this, position);

        return new Tab(title, checked, action);
    }

    @Override
    public int count() {
        return ClassDataTab.values().length;
    }

    public ClassDataTabAdapter(Context context,
                               Function1<? super Integer, Unit> onTabClick) {
        super();

        // onTabClick is not checked here and may be null; ClassDataTabAction tests it before each
        // call.
        Intrinsics.e(context, "context");

        this.context = context;
        this.onTabClick = (Function1<Integer, Unit>) onTabClick;
    }

    /**
     * Entry order sets tab order and which tab starts checked; tabId is the value passed on tap.
     */
    public enum ClassDataTab {
        RANK(R.string.focusdata_title_data_rank, R.id.classdata_action_to_rank),
        PROMOTE(R.string.focusdata_title_improvement_data, R.id.classdata_action_to_promote_data);

        public final int titleRes;
        public final int tabId;

        ClassDataTab(int titleRes, int tabId) {
            this.titleRes = titleRes;
            this.tabId = tabId;
        }
    }
}
