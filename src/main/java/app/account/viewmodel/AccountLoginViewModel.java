/*
 * Holds login screen state. Enable flags are LiveData that start at false. Timer, result and
 * message events go out through PublishSubjects, which send only to current subscribers.
 * loadSavedAccounts reads the saved-account map through the repository's preferences service and
 * publishes its users as a list. updateLoginState recomputes whether login is allowed on each
 * call.
 */
package app.account.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.model.User;
import user.domain.UserRepository;
import app.account.prefs.SavedAccountsToken;

import com.google.gson.Gson;

import io.reactivex.subjects.PublishSubject;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class AccountLoginViewModel extends ViewModel {
   public final MutableLiveData<Boolean> loginEnabled;
   public final MutableLiveData<Boolean> sendCodeEnabled;
   public final MutableLiveData<Boolean> submitEnabled;
   public final UserRepository repository;
   /**
    * This starts with no value and is set only when loadSavedAccounts parses a stored map.
    */
   public final MutableLiveData<List<User>> savedAccounts;
   public final MutableLiveData<Boolean> savedAccountsVisible;
   public final PublishSubject<Integer> timerSubject;
   public final PublishSubject<Integer> resultSubject;
   public final PublishSubject<String> messageSubject;

   public AccountLoginViewModel(UserRepository userRepository) {
      super();
      this.repository = userRepository;
      this.loginEnabled = new MutableLiveData<>(false);
      this.sendCodeEnabled = new MutableLiveData<>(false);
      this.submitEnabled = new MutableLiveData<>(false);
      this.timerSubject = PublishSubject.create();
      this.resultSubject = PublishSubject.create();
      this.messageSubject = PublishSubject.create();
      this.savedAccounts = new MutableLiveData<>();
      this.savedAccountsVisible = new MutableLiveData<>();
   }

   public final void loadSavedAccounts() {
      // Reads the same shared file and key that UserPreferences.removeSavedAccount writes, so a
      // removed account is gone on the next load.
      String json = this.repository.userSharedPreferencesService.getSharedPreferences().getString("KEY_SAVED_ACCOUNT_LIST", "");
      List accounts = null;
      Object parsed;
      if (json != null) {
         try {
            parsed = new Gson().fromJson(json, new SavedAccountsToken().getType());
         } catch (Exception e) {
            parsed = null;
         }
      } else {
         parsed = null;
      }

      // A missing key gives "", which Gson parses to null, so this branch also covers a store with
      // no accounts.
      LinkedHashMap map = (LinkedHashMap) parsed;
      if (map != null) {
         // LinkedHashMap values keep insertion order, so users appear in the order they were first
         // saved.
         Collection values = map.values();
         if (values != null) {
            accounts = b1.o.e_2.K(values);
         }
      }

      // On missing or unparsable data the LiveData keeps whatever list it held before; setValue
      // requires the main thread.
      if (accounts != null) {
         this.savedAccounts.setValue(accounts);
      }
   }

   public final void updateLoginState(String account, String password) {
      boolean enabled;
      // Login is enabled only when the account fails the b1.y.f.l check and the password has at
      // least one character; an empty password always disables it.
      if(!b1.y.f.l(account) && password.length() > 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.loginEnabled.setValue(enabled);
   }
}
