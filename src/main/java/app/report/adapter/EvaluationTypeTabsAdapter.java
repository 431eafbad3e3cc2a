/*
 * Builds one tab per EvaluationType constant, in the enum's declaration order, titled from each
 * type's label resource. The tab whose numeric type equals checkedType starts checked, and
 * building that tab also fires the optional listener with its type, so the listener learns the
 * initial choice. Clicks on any tab pass that tab's type to the same listener.
 */
package app.report.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.view.ItemSource;
import app.image.view.Tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tech.velvivan.componentbase.data.model.EvaluationType;

public final class EvaluationTypeTabsAdapter extends ItemSource {

    public final EvaluationType[] types;
    public final int checkedType;
    public final Context context;

    public final Function1<EvaluationType, Unit> onTypeClickListener;

    @SuppressWarnings("unchecked")
    public EvaluationTypeTabsAdapter(
        @NonNull Context context,
        int checkedType,
        @Nullable Function1<? super EvaluationType, Unit> onTypeClickListener
    ) {
        this.context = context;
        this.checkedType = checkedType;
        this.onTypeClickListener = (Function1<EvaluationType, Unit>) onTypeClickListener;

        // values() fixes both the tab order and the tab count.
        types = EvaluationType.values();
    }

    @Override
    public int count() {
        return types.length;
    }

    @NonNull
    @Override
    public Tab itemAt(int position) {
        EvaluationType type = types[position];
        // If no constant's type matches checkedType, no tab is checked and the listener is not
        // called during building.
        boolean checked = type.getType() == checkedType;
        if (checked && onTypeClickListener != null) {
            onTypeClickListener.invoke(type);
        }
        String title = context.getString(type.getLabel());
        Function0<Unit> listener = () -> {
            if (onTypeClickListener != null) {
                onTypeClickListener.invoke(type);
            }
            return Unit.INSTANCE;
        };
        return new Tab(title, checked, listener);
    }
}
