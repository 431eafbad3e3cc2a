/*
 * Fills the sub tab strip of a ReportMainFragment with group courses. a(T) casts the received
 * value to a List and puts a new GroupCourseTabsAdapter on data_tab_report_sub. The adapter gets
 * the selectable flag fixed at construction and a listener that opens the PROMOTE history report
 * for the tapped position.
 */
package app.report.fragment;

import java.util.List;

import tech.velvivan.base.widget.DataTabLayout;
import tech.velvivan.componentbase.data.model.TrainingType;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.fragment.ReportMainFragment;

import app.report.adapter.GroupCourseTabsAdapter;

import x0.n.f0;

public final class CourseGroupObserver<T> implements f0<T> {
  public final ReportMainFragment fragment;
  public final boolean selectable;

  public CourseGroupObserver(ReportMainFragment fragment, boolean selectable) {
    this.fragment = fragment;
    this.selectable = selectable;
  }

  @Override
  public final void a(T it) {
    List groupCourseModelList = (List) it;
    DataTabLayout tabLayout = (DataTabLayout)
            fragment.findViewCached(R.id.data_tab_report_sub);
    b1.t.c.j.d(groupCourseModelList, "groupCourseModelList");
    boolean selectable = this.selectable;
    final class CourseSelectListener extends b1.t.c.k implements b1.t.b.l {
      CourseSelectListener() {
        super(1);
      }

      @Override
      public Object j(Object type){
        // The tab position arrives boxed as a Number and becomes the third navigation argument,
        // with 0 and 4 fixed after it.
        int position = ((Number) type).intValue();
        ReportMainFragment.navigateToHistoryReport(fragment,TrainingType.PROMOTE.getType(),position,0,4);
        return b1.m.a;
      }
    }
    tabLayout.setAdapter(new GroupCourseTabsAdapter(
            groupCourseModelList,selectable, new CourseSelectListener()
    ));
  }
}
