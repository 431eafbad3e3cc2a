/*
 * Drives a paged, filterable class list. The current class id LiveData from
 * DataStore.INSTANCE.lessonCache is passed with a ClassIdTransform to x0.h.b.f.g0. For each id,
 * that transform pairs params with a ClassPageFactory bound to the id, and the outcome is
 * pagedClasses. Filters change through updateParams, which posts a new FilterParams only when
 * something differs or a reset is requested.
 */
package app.focusdata.promote.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.DataStore;
import app.training.api.TrainingSession;
import app.course.repository2.ClassDataRepository;
import app.model.FilterParams;
import app.model.NormalClassDataModel;

import b1.t.c.Intrinsics;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

public final class ClassSearchViewModel extends ViewModel {
  public final MutableLiveData<FilterParams> params;
  public final LiveData<PagedList<NormalClassDataModel>> pagedClasses;

  public ClassSearchViewModel(ClassDataRepository repository) {
      super();
      Intrinsics.e(repository, "repository");
      this.params = new MutableLiveData<>(new FilterParams(null, null, null, 7));
      // pagedClasses stays null when there is no session or no class id LiveData at construction,
      // so observers must check it.
      LiveData pagedClasses = null;
      TrainingSession lessonCache = DataStore.INSTANCE.lessonCache;
      if (lessonCache != null) {
          LiveData timestamp = lessonCache.getCurrentClassIdLiveData();
          if (timestamp != null) {
              pagedClasses = x0.h.b.f.g0(timestamp, new ClassIdTransform(this, repository));
          }
      }
      this.pagedClasses = pagedClasses;
  }

    /**
     * Posts new filter parameters when they differ from the current ones or when a reset is asked for.
     * Bits of mask mark the arguments left at their defaults.
     */
    public static boolean updateParams(ClassSearchViewModel viewModel, String titleKey, Long startTime, Long endTime, boolean isReset, int mask) {
        // Bits 1, 2, 4 and 8 override titleKey, startTime, endTime and isReset. Example: mask 6
        // discards the passed times; without a reset, the copy keeps old's times, and only a
        // non-null titleKey replaces the title.
        if ((mask & 1) != 0) {
            titleKey = null;
        }
        if ((mask & 2) != 0) {
            startTime = null;
        }
        if ((mask & 4) != 0) {
            endTime = null;
        }
        boolean changed = false;
        if ((mask & 8) != 0) {
            isReset = false;
        }
        FilterParams old = viewModel.params.getValue();
        // With no current params, nothing is posted and false is returned.
        if (old != null) {
            if (isReset || !Intrinsics.a(titleKey, old.title) || !Intrinsics.a(startTime, old.startTime) || !Intrinsics.a(endTime, old.endTime)) {
                changed = true;
            }
            if (changed) {
                MutableLiveData<FilterParams> paramsData = viewModel.params;
                FilterParams filterParams = new FilterParams(old.title, old.startTime, old.endTime);
                // A reset copies all three arguments, nulls included, so it is the only way to
                // clear a field. Otherwise a null argument keeps the old value.
                if (isReset) {
                    filterParams.title = titleKey;
                    filterParams.startTime = startTime;
                    filterParams.endTime = endTime;
                } else {
                    if (titleKey != null) {
                        filterParams.title = titleKey;
                    }
                    if (startTime != null) {
                        filterParams.startTime = startTime;
                    }
                    if (endTime != null) {
                        filterParams.endTime = endTime;
                    }
                }
                // setValue must run on the main thread, so updateParams must be called from it.
                paramsData.setValue(filterParams);
            }
        }
        return changed;
    }

    /** Switches to the paged class list of each new class id. */
    public static final class ClassIdTransform implements Function {
        public final ClassSearchViewModel viewModel;
        public final ClassDataRepository repository;

        ClassIdTransform(ClassSearchViewModel viewModel, ClassDataRepository repository) {
            this.viewModel = viewModel;
            this.repository = repository;
        }

        @Override
        public Object apply(Object in) {
            Long classId = (Long) in;
            // Each class id gets its own ClassPageFactory, so its data sources keep that id while
            // params keeps changing.
            return x0.h.b.f.g0(viewModel.params, new ClassPageFactory<>(this, classId));
        }
    }
}
