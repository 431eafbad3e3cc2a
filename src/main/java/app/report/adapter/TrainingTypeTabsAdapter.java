/*
 * Offers a fixed set of four training types as tabs, in the order PROMOTE, EVALUATION, TRAINING,
 * TASK, each titled from the type's title resource. The tab equal to checkedTrainingType starts
 * checked, and building it fires the optional listener with that type. Clicking any tab fires the
 * listener with that tab's type as well.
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

import tech.velvivan.componentbase.data.model.TrainingType;

public final class TrainingTypeTabsAdapter extends ItemSource {

    public final TrainingType[] types;
    public final Context context;
    public final TrainingType checkedTrainingType;
    public final Function1<TrainingType, Unit> onTrainingTypeClickListener;

    @SuppressWarnings("unchecked")
    public TrainingTypeTabsAdapter(@NonNull Context context, @NonNull TrainingType checkedTrainingType,
                                   @Nullable Function1<? super TrainingType, Unit> onTrainingTypeClickListener) {
        this.context = context;
        this.checkedTrainingType = checkedTrainingType;
        this.onTrainingTypeClickListener = (Function1<TrainingType, Unit>) onTrainingTypeClickListener;

        // Only these four constants become tabs, in this order; a checkedTrainingType outside them
        // leaves every tab unchecked and fires no listener during building.
        types = new TrainingType[]{
            TrainingType.PROMOTE,
            TrainingType.EVALUATION,
            TrainingType.TRAINING,
            TrainingType.TASK,
        };
    }

    @Override
    public int count() {
        return types.length;
    }

    @NonNull
    @Override
    public Tab itemAt(int position) {
        TrainingType trainingType = types[position];
        // Enum constants are compared by identity, which is exact because each constant is a
        // single instance.
        boolean checked = trainingType == checkedTrainingType;
        String title = context.getString(trainingType.getTitle());
        if (checked && onTrainingTypeClickListener != null) {
            onTrainingTypeClickListener.invoke(trainingType);
        }
        Function0<Unit> listener = () -> {
            if (onTrainingTypeClickListener != null) {
                onTrainingTypeClickListener.invoke(trainingType);
            }
            return Unit.INSTANCE;
        };
        return new Tab(title, trainingType == checkedTrainingType, listener);
    }
}
