/*
 * Supplies tab data for a tab strip, one tab per focus record, titled from the record's card name
 * string resource. The first tab starts checked, and clicking any tab reports its index to the
 * listener given at construction.
 */
package app.report.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.report.model.FocusRecordModel;
import app.image.view.ItemSource;
import app.image.view.Tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class CardTabsAdapter extends ItemSource {

    public final Context context;
    public final List<FocusRecordModel> cardModelList;
    public final Function1<Integer, Unit> onTabClickListener;

    @SuppressWarnings("unchecked")
    public CardTabsAdapter(@NonNull Context context,
                           @NonNull List<FocusRecordModel> cardModelList,
                           @NonNull Function1<? super Integer, Unit> onTabClickListener) {
        this.context = context;
        this.cardModelList = cardModelList;
        this.onTabClickListener = (Function1<Integer, Unit>) onTabClickListener;
    }

    @Override
    public int count() {
        return cardModelList.size();
    }

    @Override
    @NonNull
    public Tab itemAt(int position) {
        FocusRecordModel cardModel = cardModelList.get(position);
        // Only position 0 starts checked; an empty list yields no tabs, so nothing is checked.
        boolean checked = position == 0;
        String title = context.getString(cardModel.cardName);
        // The lambda captures this position, so a click passes the index the tab had when it was
        // built.
        Function0<Unit> callback = () -> {
            onTabClickListener.invoke(position);
            return Unit.INSTANCE;
        };
        return new Tab(title, checked, callback);
    }
}
