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

/**
 * classes, teachers and students start with no value. searchSubject carries search text.
 */
public final class ClassDetailViewModel extends ViewModel {
  public final ClassDataRepository repository;

  public final MutableLiveData<List<BriefClassPromoteModel>> classes = new MutableLiveData();

  public final MutableLiveData<List<GroupCourseModel>> teachers = new MutableLiveData();

  public final MutableLiveData<List<BriefHomeworkModel>> students = new MutableLiveData();

  public final PublishSubject<String> searchSubject;

  public ClassDetailViewModel(ClassDataRepository repository) {
      super();
      Intrinsics.e(repository, "repository");
      this.repository = repository;
      // A publish subject keeps no last value: a subscriber sees only strings sent after it
      // subscribes.
      PublishSubject<String> createDefault = PublishSubject.create();
      Intrinsics.d(createDefault, "PublishSubject.create<String>()");
      this.searchSubject = createDefault;
  }
}
