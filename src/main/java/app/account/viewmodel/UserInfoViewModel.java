/*
 * Exposes user-profile state. userInfo is the repository's own userLiveData, so observers see
 * every user the repository publishes. Loading, error, loaded and progress start without a value
 * and are set elsewhere.
 */
package app.account.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.model.User;
import user.domain.UserRepository;

import io.reactivex.subjects.PublishSubject;

public final class UserInfoViewModel extends ViewModel {
   // 2^20
   public static final double ONE_MB = Math.pow(2.0, 20.0);
   public final UserRepository userRepository;
   public final MutableLiveData<User> userInfo;
   public final MutableLiveData<Boolean> loading;
   public final MutableLiveData<String> errorText;
   public final MutableLiveData<Boolean> loaded;
   public final PublishSubject<Integer> progressSubject;

   public UserInfoViewModel(UserRepository userRepository) {
      super();
      this.userRepository = userRepository;
      // The same LiveData object is shared, not copied, so no separate update step is needed here.
      this.userInfo = userRepository.userLiveData;
      this.loading = new MutableLiveData<>();
      this.errorText = new MutableLiveData<>();
      this.loaded = new MutableLiveData<>();
      this.progressSubject = PublishSubject.create();
   }
}
