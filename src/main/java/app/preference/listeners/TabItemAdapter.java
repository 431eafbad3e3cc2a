/*
 * Supplies tabs to an ItemSource consumer from a list of MessageTab entries: count reports the
 * list size and itemAt builds a Tab for one position. Each Tab gets its title from the entry's
 * string resource, a selected flag when the position equals selectedIndex, and a click action that
 * passes that entry to onTabClickListener. selectedIndex is fixed at construction, so moving the
 * selection takes a new adapter.
 */
package app.preference.listeners;

import android.content.Context;

import java.util.List;

import app.image.view.ItemSource;
import app.image.view.Tab;
import preference.domain.model.MessageTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabItemAdapter extends ItemSource {
    public final Context context;
    public final List<MessageTab> items;
    public final int selectedIndex;
    public final Function1<MessageTab, Unit> onTabClickListener;

    @SuppressWarnings("unchecked")
    public TabItemAdapter(Context context,
                   List<? extends MessageTab> data,
                   int selectedIndex,
                   Function1<? super MessageTab, Unit> onTabClickListener) {
        super();
        this.context = context;
        // The casts only narrow the generic types, and the list passed in is kept as is, not
        // copied.
        this.items = (List<MessageTab>) data;
        this.selectedIndex = selectedIndex;
        this.onTabClickListener = (Function1<MessageTab, Unit>) onTabClickListener;
    }

    @Override
    public Tab itemAt(int position) {
        // The position must lie between 0 and count minus 1, or the list lookup throws.
        String string = context.getString(items.get(position).titleResId);
        // An index outside the list, such as -1, leaves every tab unselected.
        boolean isSelected = position == selectedIndex;
        final class TabClickAction extends Lambda implements b1.t.b.a {
            TabClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                TabItemAdapter adapter = TabItemAdapter.this;
                // The entry is looked up again at click time by the captured position, so the list
                // must still hold it then.
                adapter.onTabClickListener.invoke(adapter.items.get(position));
                return Unit.INSTANCE;
            }
        }
        return new Tab(string, isSelected, new TabClickAction());
    }

    @Override
    public int count() {
        return items.size();
    }
}
