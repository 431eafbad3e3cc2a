/*
 * Holds three LiveData lists for a class's promote screen and fills them from ClassDataRepository
 * in coroutines. Each public loader launches its own coroutine in the view model's scope. The work
 * is cancelled when the view model is cleared, and repeated calls run as separate jobs. The job
 * objects receive this view model itself.
 */
package app.focusdata.promote.viewmodel;

import io.reactivex.subjects.PublishSubject;

import app.data.model.GroupCourseModel;
import app.course.repository2.ClassDataRepository;
import app.model.BriefClassPromoteModel;
import app.model.BriefHomeworkModel;

import b1.t.c.Intrinsics;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClassDetailViewModel extends ViewModel {
  public final ClassDataRepository repository;

  public final MutableLiveData<List<BriefClassPromoteModel>> classes = new MutableLiveData();

  public final MutableLiveData<List<GroupCourseModel>> teachers = new MutableLiveData();

  public final MutableLiveData<List<BriefHomeworkModel>> students = new MutableLiveData();

  /**
   * A PublishSubject delivers only the values emitted after a subscriber attaches; the constructor
   * creates it with no value.
   */
  public final PublishSubject<String> searchSubject;

  public ClassDetailViewModel(ClassDataRepository repository) {
      super();
      Intrinsics.e(repository, "repository");
      this.repository = repository;
      PublishSubject<String> createDefault = PublishSubject.create();
      Intrinsics.d(createDefault, "PublishSubject.create<String>()");
      this.searchSubject = createDefault;
  }

  /** Loads the promote categories (with the homework entry) into teachers. */
  public final void groupCourseList() {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, completion) -> new GroupCourseListCoroutine(this).run(completion));
  }

  /** Loads the class's homework days into students. */
  public final void homeworkList() {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, completion) -> new HomeworkListCoroutine(this).run(completion));
  }

  /** Loads the promote plans of CATEGORY into classes. */
  public final void classPromote(int category) {
      // category is captured by the lambda, so each launched job keeps the value it was called
      // with.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, completion) -> new ClassPromoteJob(this, category).run(completion));
  }
}
