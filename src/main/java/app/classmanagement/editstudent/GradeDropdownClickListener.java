/*
 * Opens the grade picker for AddClassDialog. A click rotates the dropdown arrow, lists the grade
 * names in the view model's order, and shows a PromotePopup below the grade text. A picked index
 * passes through GradeIndexCallback to GradeSelectHandler, which writes the grade's name and id
 * back to the dialog. ArrowResetCallback turns the arrow back. Clicks within 1000 ms of the last
 * accepted one are ignored.
 */
package app.classmanagement.editstudent;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.classmanagement.model.GradeModel;
import classmanagement.widget.PromotePopup;
import app.config.SpacingConstants;

import java.util.ArrayList;
import java.util.List;

import tech.velvivan.jalrivia.full.R;

public final class GradeDropdownClickListener implements View.OnClickListener {
    public final AddClassDialog dialog;

    public long lastClickTime;

    public GradeDropdownClickListener(long interval, AddClassDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        long currentTime=System.currentTimeMillis();
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;

            // Shows the picked grade and remembers its id.
            final class GradeSelectHandler extends b1.t.c.k implements b1.t.b.l {

                GradeSelectHandler() {
                    super(1);
                }

                @Override
                public Object j(Object o) {
                    // The index is a position in gradeNames, which follows gradeList order. Index
                    // 2 therefore selects the third GradeModel. The list is read again at
                    // selection time.
                    int index = ((Number) o).intValue();
                    GradeModel gradeModel = AddClassDialog.getViewModel(dialog).getGradeList().get(index);
                    AppCompatTextView tv_checked_grade = (AppCompatTextView) dialog.findView(R.id.tv_checked_grade);
                    b1.t.c.j.d(tv_checked_grade, "tv_checked_grade");
                    tv_checked_grade.setText(gradeModel.displayName);
                    // The confirm check reads this id. Picking a grade again overwrites it.
                    dialog.selectedGradeId = gradeModel.gradeId;
                    return b1.m.a;
                }
            }


            AppCompatTextView gradeView = (AppCompatTextView) dialog.findView(R.id.tv_checked_grade);
            View arrow = dialog.findView(R.id.iv_dropdown);
            // The arrow stays rotated until ArrowResetCallback sets it back to 0.
            arrow.animate().rotation(180.0F).start();

            AddClassDialog that = dialog;
            Context context = that.requireContext();
            List<GradeModel> gradeList = AddClassDialog.getViewModel(dialog).getGradeList();
            ArrayList<String> gradeNames = new ArrayList<>(y0.o.a.i.y(gradeList, 10));
            // Names are added in list order, so popup positions line up with gradeList indices.
            for (GradeModel grade : gradeList) {
                gradeNames.add(grade.displayName);
            }
            // 8388691 = Gravity.START | Gravity.BOTTOM
            new PromotePopup(context, gradeNames,
                    new GradeIndexCallback(new GradeSelectHandler()), new ArrowResetCallback(arrow)).showAsDropDown(gradeView, 0, SpacingConstants.spacing10dp, 8388691);
        }
    }
}
