package app.classmanagement.editstudent;

import android.view.View;
import android.widget.Toast;

/**
 * Checks the grade first, then the class name, and starts the add only when both pass. With both
 * missing, only the grade toast appears.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final AddClassDialog dialog;

    public long lastClickTime;

    public ConfirmClickListener(long interval, AddClassDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        long currentTime=System.currentTimeMillis();
        // ignore repeated clicks within one second
        if (currentTime - lastClickTime > 1000) {
            // lastClickTime starts at 0, so the first click always passes. It is stamped before
            // validation, so a rejected click also blocks clicks for the next second.
            lastClickTime = currentTime;
            AddClassDialog that = dialog;
            if (that.selectedGradeId == -1L) {
                Toast makeText = Toast.makeText(dialog.requireContext(), "请选择年级", Toast.LENGTH_SHORT);
                makeText.show();
                b1.t.c.j.b(makeText, "Toast\n        .makeText(\u2026         show()\n        }");

            } else if (b1.y.f.l(dialog.className)) {
                Toast makeText2 = Toast.makeText(dialog.requireContext(), "请填写班级名称", Toast.LENGTH_SHORT);
                makeText2.show();
                b1.t.c.j.b(makeText2, "Toast\n        .makeText(\u2026         show()\n        }");

            } else {
                // Reached only with a grade chosen and a class name that passed the check above.
                y0.o.a.i.l0(x0.n.v.a(that), null, null, new AddClassCoroutine(dialog, null), 3, null);
            }
        }
    }
}
