/*
 * Holds state for a focus promotion screen: a loading flag, one InnerCourseModel, a toast message
 * stream and a history stream, with the repository passed in. The promotion type starts as FOCUS
 * and can be reassigned. historySubject is also non-final. The constructor only creates the
 * holders.
 */
package app.promote.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.HistoryFocusModel;
import promote.domain.PromoteRepository;
import app.course.model.InnerCourseModel;

import tech.velvivan.componentbase.data.model.PromoteType;

public final class FocusPromoteViewModel extends ViewModel {
   public PromoteType promoteType;
   public final MutableLiveData<Boolean> loading;
   public final MutableLiveData<InnerCourseModel> courses;
   public final PublishSubject<String> toastSubject;
   public PublishSubject<HistoryFocusModel> historySubject;
   public final PromoteRepository repository;

   public FocusPromoteViewModel(PromoteRepository repository) {
      super();
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
      this.promoteType = PromoteType.FOCUS;
      this.loading = new MutableLiveData<>();
      this.courses = new MutableLiveData<>();
      // The raw type lets one local hold both subjects, first the HistoryFocusModel one, then the
      // String one.
      PublishSubject subject = PublishSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create<HistoryFocusModel>()");
      this.historySubject = subject;
      subject = PublishSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create<String>()");
      this.toastSubject = subject;
   }
}
