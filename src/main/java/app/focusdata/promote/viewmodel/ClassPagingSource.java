/*
 * Creates NormalClassDataSource instances for one class id and one FilterParams. It reaches the
 * view model and the repository through ClassPageFactory and its ClassIdTransform. Each create
 * call builds a fresh data source from the same values.
 */
package app.focusdata.promote.viewmodel;

import app.course.repository2.ClassDataRepository;
import app.course.repository2.NormalClassDataSource;
import app.model.FilterParams;
import app.model.NormalClassDataModel;

import b1.t.c.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import tech.velvivan.jalrivia.focusdata.data.model.NormalClassDataRequest;

import androidx.paging.DataSource;

public final class ClassPagingSource extends DataSource.Factory<Integer, NormalClassDataModel> {
  public final FilterParams params;
  public final ClassPageFactory outer;

  public ClassPagingSource(ClassPageFactory outer, FilterParams params) {
    super();
    this.outer = outer;
    this.params = params;
  }

  @Override
  public DataSource<Integer, NormalClassDataModel> create() {
      CoroutineScope scope = x0.h.b.f.F(this.outer.outer.viewModel);
      Long classId = this.outer.classId;
      // Unboxing throws NullPointerException if the class id value is null.
      long classIdValue = classId;

      FilterParams filterParams = params;
      Intrinsics.d(filterParams, "it");
      String title = filterParams.title;
      Long startTime = filterParams.startTime;
      Long endTime = filterParams.endTime;
      // The filter's title, start and end times are read from params when create runs, so each
      // data source uses the field values current at that moment.
      NormalClassDataRequest request = new NormalClassDataRequest(title, startTime, endTime);
      ClassDataRepository repository = this.outer.outer.repository;
      return new NormalClassDataSource(scope, classIdValue, request, repository);
  }
}
