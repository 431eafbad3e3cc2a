/*
 * Turns each FilterParams value into paged class data. apply wraps the params in a
 * ClassPagingSource and passes it, with the page settings, to x0.h.b.f.i0.
 */
package app.focusdata.promote.viewmodel;

import app.model.FilterParams;

import androidx.arch.core.util.Function;

public final class ClassPageFactory<I, O> implements Function {
  public final ClassSearchViewModel.ClassIdTransform outer;
  /**
   * The class id fixed when ClassIdTransform built this factory.
   */
  public final Long classId;

  public ClassPageFactory(ClassSearchViewModel.ClassIdTransform outer, Long classId) {
    super();
    this.outer = outer;
    this.classId = classId;
  }

  @Override
  public Object apply(Object obj) {
      FilterParams it = (FilterParams) obj;
      // Pages of 20 items, built from the current filter parameters.
      return x0.h.b.f.i0(new ClassPagingSource(this, it), x0.h.b.f.a(20, 0, false, 20, 0, 22), 1, null, null, 12);
  }
}
