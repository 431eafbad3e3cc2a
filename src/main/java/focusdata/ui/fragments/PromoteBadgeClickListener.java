/*
 * Opens a dropdown of homework entries when its view is clicked, handling at most one click per
 * second. Each handled click builds the popup labels from the day field of every item, in list
 * order. The popup is anchored on the fragment's selected-item text and dropdown icon. The
 * callback it receives maps the chosen position back into the same list and shows that homework's
 * report.
 */
package focusdata.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.BriefHomeworkModel;

import java.util.ArrayList;
import java.util.List;

import tech.velvivan.jalrivia.focusdata.ui.fragments.PromoteDataFragment;
import tech.velvivan.jalrivia.focusdata.ui.fragments.PromoteDataFragment.HomeworkListObserver;

public final class PromoteBadgeClickListener implements View.OnClickListener {

    public final HomeworkListObserver holder;

    public final List items;

    /**
     * Starts at zero, so the first click always passes the one-second check. It changes only on
     * handled clicks, so ignored clicks do not extend the wait.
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
            for (BriefHomeworkModel item : (Iterable<BriefHomeworkModel>) items) {
                popupMenuList.add(item.day);
            }
            class HomeworkSelectCallback extends Lambda implements Function1 {

                HomeworkSelectCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    // The index is the popup position. It matches the items order because the
                    // labels were appended while iterating that same list.
                    int index = ((Number) o).intValue();
                    PromoteDataFragment.showHomeworkReport(holder.fragment,
                            (BriefHomeworkModel) items.get(index));
                    return Unit.INSTANCE;
                }
            }
            PromoteDataFragment.showDropdown(holder.fragment, textView, imageView, popupMenuList,
                    new HomeworkSelectCallback());
        }

    }

    public PromoteBadgeClickListener(long l, HomeworkListObserver homeworkListObserver, List list) {
        this.holder = homeworkListObserver;
        this.items = list;
    }
}
