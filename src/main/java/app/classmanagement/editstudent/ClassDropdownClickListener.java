/*
 * Opens a class picker when the checked-class label is tapped, after a one-second debounce. It
 * turns the view model's class list into grade-plus-class labels, rotates the dropdown arrow 180
 * degrees, and shows a PromotePopup. The chosen position flows through DropdownIndexAction into
 * ClassItemSelectedAction, which updates the dialog's checkedClass, while DropdownArrowResetAction
 * rotates the arrow back.
 */
package app.classmanagement.editstudent;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import app.classmanagement.model.ClassModel;
import classmanagement.widget.PromotePopup;
import app.config.SpacingConstants;
import kotlin.jvm.functions.Function1;
import tech.velvivan.jalrivia.full.R;

public final class ClassDropdownClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final EditStudentDialog this$0;

    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within a second
        if ((now - lastClickTime) <= 1000) {
            return;
        }
        lastClickTime = now;
        int defaultIndex = EditStudentDialog.defaultIndex;
        List<ClassModel> classes = this.this$0.getViewModel().getClassList().getValue();
        // With no class list loaded yet the tap does nothing, though lastClickTime has already
        // been moved forward.
        if (classes != null) {

            AppCompatTextView tv_checked_class = (AppCompatTextView) this.this$0._$_findCachedViewById(R.id.tv_checked_class);
            AppCompatImageView iv_dropdown = (AppCompatImageView) this.this$0._$_findCachedViewById(R.id.iv_dropdown);
            // Labels follow list order, grade then class with no separator as in
            // refreshCheckedClassText, so a popup position indexes classes;
            // ClassItemSelectedAction keeps this same list even if the LiveData changes while the
            // popup is open.
            List<String> gradesDetail = new ArrayList<String>(y0.o.a.i.y(classes, 10));
            for (ClassModel all : classes) {
                gradesDetail.add(all.gradeName + all.className);
            }
            Function1 itemListeners = (Function1) (new ClassItemSelectedAction(classes, this));
            iv_dropdown.animate().rotation(180).start();
            Context context = this.this$0.requireContext();
            new PromotePopup(context, gradesDetail, new DropdownIndexAction(itemListeners), new DropdownArrowResetAction(iv_dropdown)).showAsDropDown(tv_checked_class, 0, SpacingConstants.spacing10dp, Gravity.START | Gravity.BOTTOM);
        }
    }

    public ClassDropdownClickListener(long interval, EditStudentDialog dialog) {
        super();
        this.this$0 = dialog;
    }
}
