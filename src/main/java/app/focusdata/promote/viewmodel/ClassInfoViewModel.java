/*
 * Exposes a loading flag starting at false, a rank list and the current class id for a class-info
 * screen.
 */
package app.focusdata.promote.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.DataStore;
import app.training.api.TrainingSession;
import app.course.repository2.ClassDataRepository;
import app.model.RankModel;

import b1.t.c.Intrinsics;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ClassInfoViewModel extends ViewModel {
  public final ClassDataRepository repository;

  public final MutableLiveData<Boolean> isLoading = new MutableLiveData(false);

  public final MutableLiveData<List<RankModel>> classList = new MutableLiveData();

  /**
   * Read once in the constructor from DataStore.INSTANCE.lessonCache. It stays null if no session
   * was set then, and a session set later is not picked up.
   */
  public final LiveData<Long> classId;

  public ClassInfoViewModel(ClassDataRepository repository) {
      super();
      Intrinsics.e(repository, "repository");
      this.repository = repository;
      TrainingSession lessonCache = DataStore.INSTANCE.lessonCache;
      this.classId = lessonCache != null ? lessonCache.getCurrentClassIdLiveData() : null;
  }
}
