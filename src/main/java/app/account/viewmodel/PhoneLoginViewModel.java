/*
 * Tracks phone-login form state. onPhoneChanged records the typed number and, until phoneValidated
 * is set, publishes whether it matches the mobile pattern. onPhoneAndCodeChanged enables login
 * only for a matching number with a non-empty code. The other LiveData and subjects carry loading,
 * countdown, retry and toast events for the screen.
 */
package app.account.viewmodel;

import java.util.regex.Pattern;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import user.domain.UserRepository;

import io.reactivex.subjects.PublishSubject;

public final class PhoneLoginViewModel extends ViewModel {
   public final UserRepository userRepository;
   public final PublishSubject<String> toastSubject;
   public final PublishSubject<Integer> countdownSubject;
   public final PublishSubject<Integer> retrySubject;
   public final MutableLiveData<Boolean> loading;
   public final MutableLiveData<Boolean> phoneValid;
   public final MutableLiveData<Boolean> loginEnabled;
   public final MutableLiveData<Integer> countdown;
   /**
    * While true, onPhoneChanged stops updating phoneValid, so it keeps its last value.
    */
   public boolean phoneValidated;
   public boolean codeRequested;
   public String currentAccount;
   public boolean submitting;

   public PhoneLoginViewModel(UserRepository userRepository) {
      super();
      this.userRepository = userRepository;
      this.toastSubject = PublishSubject.create();
      this.countdownSubject = PublishSubject.create();
      this.retrySubject = PublishSubject.create();
      this.loading = new MutableLiveData<>(false);
      this.phoneValid = new MutableLiveData<>(false);
      this.loginEnabled = new MutableLiveData<>(false);
      // Starts at 0 and currentAccount at "", so the screen opens with no countdown and no number.
      this.countdown = new MutableLiveData<>(0);
      this.currentAccount = "";
   }

   public final void onPhoneChanged(String account) {
      this.currentAccount = account;
      if(!this.phoneValidated) {
         // mobile number, optionally prefixed with a +country code
         this.phoneValid.setValue(Pattern.compile("^(\\+\\d+)?1[3-9]\\d{9}$").matcher(account).matches());
      }

   }

   public final void onPhoneAndCodeChanged(String account, String code) {
      // This ignores phoneValidated and checks the number again on every call; any code of length
      // 1 or more counts.
      this.loginEnabled.setValue(Pattern.compile("^(\\+\\d+)?1[3-9]\\d{9}$").matcher(account).matches() && code.length() > 0);
   }
}
