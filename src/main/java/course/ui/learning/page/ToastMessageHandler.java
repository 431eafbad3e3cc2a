/*
 * One-argument callback that shows each String it receives as a short Toast on
 * CourseLearningActivity and returns Unit.
 */
package course.ui.learning.page;

import android.widget.Toast;

import b1.Unit;
import b1.t.b.Function1;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;

import tech.velvivan.jalrivia.course.ui.activity.CourseLearningActivity;

public final class ToastMessageHandler extends Lambda implements Function1 {
    public final CourseLearningActivity activity;


    @Override
    public Object j(Object o) {
        String message = (String) o;
        CourseLearningActivity context = activity;
        Intrinsics.d(message, "it");
        // show() is called right away, so each call produces its own toast.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        Intrinsics.b(toast, "Toast\n        .makeText(\u2026         show()\n        }");
        return Unit.a;
    }

    public ToastMessageHandler(CourseLearningActivity activity) {
        super(1);
        this.activity = activity;
    }
}
