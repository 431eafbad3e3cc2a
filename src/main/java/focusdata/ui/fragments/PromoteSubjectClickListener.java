/*
 * Opens a dropdown of course groups on click, at most once per second. The labels come from each
 * item's label field and are anchored on the fragment's category text and icon. Picking a label
 * binds the matching course model to the fragment.
 */
package focusdata.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.data.model.GroupCourseModel;

import java.util.ArrayList;
import java.util.List;

import tech.velvivan.jalrivia.focusdata.ui.fragments.PromoteDataFragment;

public final class PromoteSubjectClickListener implements View.OnClickListener {

    public final PromoteDataFragment fragment;

    public final List items;

    /**
     * Begins at zero, so the first click passes the check. A click 400 ms after a handled one is
     * dropped, while one 1200 ms later is handled.
     */
    public long lastClickTime;

    @Override
    public void onClick(View view) {
        long clickTime = System.currentTimeMillis();
        // Ignore clicks that come within a second of the last handled one.
        if (clickTime - lastClickTime > 1000L) {
            lastClickTime = clickTime;
            TextView textView = fragment.getTvSelectedCategory();
            ImageView imageView = fragment.getIvDropdownCategory();
            ArrayList popupMenuList = new ArrayList<>(y0.o.a.i.y(items, 10));
            for (GroupCourseModel item : (Iterable<GroupCourseModel>) items) {
                popupMenuList.add(item.label);
            }
            class SubjectSelectCallback extends Lambda implements Function1 {

                SubjectSelectCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    // Position in the popup equals position in items, since the labels were
                    // appended in iteration order. An empty list gives no labels to pick.
                    int index = ((Number) o).intValue();
                    fragment.bindItem((GroupCourseModel) items.get(index));
                    return Unit.INSTANCE;
                }
            }
            PromoteDataFragment.showDropdown(fragment, textView, imageView, popupMenuList, new SubjectSelectCallback());
        }

    }

    public PromoteSubjectClickListener(long l, PromoteDataFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }
}
