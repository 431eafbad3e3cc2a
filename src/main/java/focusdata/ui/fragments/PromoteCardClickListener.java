/*
 * Opens a dropdown of class promote entries when its view is clicked, handling at most one click
 * per second. Each handled click lists the name of every item in list order. The popup is anchored
 * on the fragment's selected-item text and dropdown icon. The callback it receives maps the picked
 * position back to the same list and shows that class's chart report.
 */
package focusdata.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.BriefClassPromoteModel;

import java.util.ArrayList;
import java.util.List;

import tech.velvivan.jalrivia.focusdata.ui.fragments.PromoteDataFragment;
import tech.velvivan.jalrivia.focusdata.ui.fragments.PromoteDataFragment.ReportListObserver;

public final class PromoteCardClickListener implements View.OnClickListener {

    public final ReportListObserver holder;

    public final List items;

    /**
     * Zero at construction, so the first click is always handled. Only handled clicks move it
     * forward, so a burst of taps yields one dropdown.
     */
    public long lastClickTime;

    @Override
    public void onClick(View view) {
        long clickTime = System.currentTimeMillis();
        // Ignore clicks that come within a second of the last handled one.
        if (clickTime - lastClickTime > 1000L) {
            lastClickTime = clickTime;
            TextView textView = holder.fragment.getTvSelectedItem();
            ImageView imageView = holder.fragment.getIvDropdownItem();
            ArrayList popupMenuList = new ArrayList<>(y0.o.a.i.y(items, 10));
            for (BriefClassPromoteModel item : (Iterable<BriefClassPromoteModel>) items) {
                popupMenuList.add(item.name);
            }
            class ClassSelectCallback extends Lambda implements Function1 {

                ClassSelectCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    // The popup position equals the list position, because the names were added in
                    // iteration order of items.
                    int index = ((Number) o).intValue();
                    PromoteDataFragment.showChartReport(holder.fragment,
                            (BriefClassPromoteModel) items.get(index));
                    return Unit.INSTANCE;
                }
            }
            PromoteDataFragment.showDropdown(holder.fragment, textView, imageView, popupMenuList,
                    new ClassSelectCallback());
        }

    }

    public PromoteCardClickListener( long l, ReportListObserver holder, List items) {
        this.holder = holder;
        this.items = items;
    }
}
