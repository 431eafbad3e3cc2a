/*
 * Maps a position chosen in the class popup back to a ClassModel from the captured list, stores it
 * as the dialog's checkedClass and redraws the label; the view model's selection is left
 * untouched.
 */
package app.classmanagement.editstudent;

import java.util.List;

import app.classmanagement.model.ClassModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClassItemSelectedAction extends Lambda implements Function1 {
    public final List classes;
    public final ClassDropdownClickListener listener;

    @Override
    public Object invoke(Object position) {
        // A position outside the list makes List.get throw IndexOutOfBoundsException.
        this.listener.this$0.checkedClass = (ClassModel) classes.get(((Number) position).intValue());
        this.listener.this$0.refreshCheckedClassText();
        return Unit.INSTANCE;
    }

    public ClassItemSelectedAction(List classes, ClassDropdownClickListener listener) {
        super(1);
        this.classes = classes;
        this.listener = listener;
    }
}
