/*
 * Receives the clicked rank row as a RankModel and opens the student report route. It passes the
 * student's id, name, avatar and focus coin count as extras.
 */
package focusdata.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.RankModel;

import tech.velvivan.jalrivia.focusdata.ui.fragments.ClassRankFragment.RankListObserver;

public final class StudentReportClickHandler extends Lambda implements Function1 {

    public final RankListObserver $rankHolder;


    @Override
    public Object invoke(Object o) {
        RankModel rankModel = (RankModel) o;
        // Open the report page of the selected student.
        y0.b.a.a.d.a.b().a("/report/main")
                .withLong("extra_student_id", rankModel.studentId)
                .withString("extra_student_name", rankModel.name)
                .withString("extra_student_avatar", rankModel.avatar)
                .withInt("extra_focus_coin", rankModel.focusCoin)
                .navigation();
        return Unit.INSTANCE;
    }

    public StudentReportClickHandler(RankListObserver rankHolder) {
        super(1);
        this.$rankHolder = rankHolder;
    }
}
