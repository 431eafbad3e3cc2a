/*
 * Holds state for a course promotion screen: a loading flag, a list of outer course models and an
 * error stream, together with the repository passed in. The constructor only creates these
 * holders; nothing here fills or emits them.
 */
package app.promote.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import promote.domain.PromoteRepository;
import app.course.model.OuterCourseModel;

public final class CoursePromoteViewModel extends ViewModel {
   public final MutableLiveData<Boolean> loading;
   public final MutableLiveData<List<OuterCourseModel>> courses;
   public final PublishSubject<String> errorSubject;
   public final PromoteRepository repository;

   public CoursePromoteViewModel(PromoteRepository repository) {
      super();
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
      this.loading = new MutableLiveData<>();
      this.courses = new MutableLiveData<>();
      // A PublishSubject delivers only to subscribers present at emission, so unlike the LiveData
      // fields it keeps no last value.
      PublishSubject<String> subject = PublishSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create<String>()");
      this.errorSubject = subject;
   }
}
