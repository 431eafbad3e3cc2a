/*
 * Backs PromoteMainFragment, which observes courses and turns toastSubject emissions into toasts.
 * The view model is also passed to the cloud list fetcher. The constructor only stores the
 * repository and creates the empty holders.
 */
package app.promote.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.data.model.GroupCourseModel;
import promote.domain.PromoteRepository;

public final class HistoryPromoteViewModel extends ViewModel {
   /**
    * The fragment treats a null or empty value as no courses and shows its empty-course toast.
    */
   public final MutableLiveData<List<GroupCourseModel>> courses;
   public final PublishSubject<String> toastSubject;
   public final PromoteRepository repository;

   public HistoryPromoteViewModel(PromoteRepository repository) {
      super();
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
      this.courses = new MutableLiveData<>();
      PublishSubject<String> subject = PublishSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create<String>()");
      this.toastSubject = subject;
   }
}
