/*
 * Drives the login screen. It switches between two modes through the view model's
 * savedAccountsVisible flag, keeps the login button in step with what is typed, and hands the
 * login itself to a coroutine on the view model. Most wiring happens in onCreate, where
 * LoginStateObserver instances watch the view model's LiveData and the timer, result and message
 * streams are bound to hint helpers and toasts. Saved accounts flow from the view model into a
 * SavedAccountPopupWindow created once, whose adapter calls back into onAccountSelected and
 * onAccountRemoved.
 */
package tech.velvivan.jalrivia.user.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Lazy;
import b1.d;
import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base.BaseActivity;
import app.base.ViewUtils;
import app.data.model.User;
import app.user.Utils;
import app.citypicker.adapters.SavedAccountAdapter;
import tech.velvivan.jalrivia.user.ui.security.dropdown.LoginDropdownDismissListener;
import app.account.popup.SavedAccountPopupWindow;
import app.account.viewmodel.AccountLoginViewModel;
import app.account.viewmodel.LoginCoroutine;
import app.account.viewmodel.OptOrganizationCoroutine;
import user.domain.UserRepository;
import app.ui.edittext.PasswordVisibilityToggle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.user.ui.widgets.LoginCardView;

import x0.h.b.f;
import x0.n.f0;
import androidx.lifecycle.Lifecycle;

import y0.o.a.i;

/**
 * The Route annotation maps the router path /user/login to this activity.
 */
@Route(path = "/user/login")
public final class LoginActivity extends BaseActivity implements SavedAccountAdapter.SavedAccountActionListener {
    public static final int defaultFlag;
    public final Lazy viewModel$delegate;
    /**
     * Each hint helper is built on first read by InputFieldProvider: type 0 for the account field,
     * type 1 for the password field.
     */
    public final Lazy accountField$delegate = i.n0(new InputFieldProvider(0, this));
    public final Lazy passwordField$delegate = i.n0(new InputFieldProvider(1, this));
    /**
     * Null until the first savedAccounts value arrives; the dropdown listener and
     * onAccountSelected both check for null before using it.
     */
    public SavedAccountPopupWindow dropdownPopup;

    static {
        defaultFlag = 0;
    }

    /**
     * Reading the lazy delegate obtains the AccountLoginViewModel through ViewModelFactory on the
     * first call.
     */
    public final AccountLoginViewModel getViewModel() {
        return (AccountLoginViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public boolean shouldObserveExceptions() {
        return false;
    }

    @Override
    public void onAccountRemoved(User user) {
        // Deletes the saved entry keyed by username, then reloads the list. The reload reaches the
        // savedAccounts observer in onCreate, which pushes the new list into the popup adapter.
        j.e(user, "user");
        AccountLoginViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        j.e(user, "user");
        UserRepository repository = viewModel.repository;
        Objects.requireNonNull(repository);
        j.e(user, "user");
        repository.userSharedPreferencesService.removeSavedAccount(user.username);
        viewModel.loadSavedAccounts();
    }

    @Override
    public void onAccountSelected(User user) {
        j.e(user, "user");
        ((EditText) _$_findCachedViewById(R.id.edit_account)).setText(user.username);
        ((EditText) _$_findCachedViewById(R.id.edit_password)).setText(user.password);
        // Closes the dropdown once the chosen account's username and password are copied into the
        // fields.
        PopupWindow popupWindow = this.dropdownPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Resets the eye toggle to inactive and masks the password, then disables the eye so the
        // filled-in saved password stays hidden. The password focus listener later clears the
        // field and re-enables the eye.
        ImageView ImageView = (ImageView) _$_findCachedViewById(R.id.img_eyes);
        j.d(ImageView, "img_eyes");
        ImageView.setActivated(false);
        EditText EditText = (EditText) _$_findCachedViewById(R.id.edit_password);
        j.d(EditText, "edit_password");
        EditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ImageView ImageView2 = (ImageView) _$_findCachedViewById(R.id.img_eyes);
        j.d(ImageView2, "img_eyes");
        ImageView2.setEnabled(false);
        ((EditText) _$_findCachedViewById(R.id.edit_account)).requestFocus();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.user_activity_login);
        hideNorvoTor();
        // OptOrganizationCoroutine is launched on the view model at creation, before any observer
        // is attached.
        AccountLoginViewModel startViewModel = getViewModel();
        i.l0(f.F(startViewModel), null, null, new OptOrganizationCoroutine(startViewModel, null), 3, null);
        ((LoginCardView) _$_findCachedViewById(R.id.view_login_card)).setOnStudentTabClicked(new CardActionHandler(0, this));
        ((LoginCardView) _$_findCachedViewById(R.id.view_login_card)).setOnTeacherTabClicked(new CardActionHandler(1, this));
        // The student tab writes false and the teacher tab writes true. The type 3 observer then
        // shows or hides group_teacher and swaps the account hint and input type, and the false
        // written next starts the screen in username mode.
        getViewModel().savedAccountsVisible.observe(this, new LoginStateObserver<>(3, this));
        getViewModel().savedAccountsVisible.setValue(Boolean.FALSE);
        // Loading saved accounts feeds savedAccounts, which is observed just below.
        getViewModel().loadSavedAccounts();
        getViewModel().savedAccounts.observe(this, new f0() {
            @Override
            public void a(Object obj) {
                List list = (List) obj;
                LoginActivity loginActivity = LoginActivity.this;
                // The popup is created only on the first emission, with this activity as the
                // select and remove listener; later emissions only refresh its data.
                if (loginActivity.dropdownPopup == null) {
                    SavedAccountPopupWindow popupWindow = new SavedAccountPopupWindow(LoginActivity.this, LoginActivity.this);
                    popupWindow.setOnDismissListener(new LoginDropdownDismissListener(new LoginDropdownHost(LoginActivity.this)));
                    loginActivity.dropdownPopup = popupWindow;
                }
                SavedAccountPopupWindow popupWindow2 = LoginActivity.this.dropdownPopup;
                if (popupWindow2 != null) {
                    j.d(list, "it");
                    j.e(list, "list");
                    SavedAccountAdapter savedAccountAdapter = popupWindow2.adapter;
                    Objects.requireNonNull(savedAccountAdapter);
                    j.e(list, "list");
                    // The list is replaced, not merged, so an empty list empties the dropdown and
                    // makes the arrow tap show a toast instead.
                    savedAccountAdapter.accounts = list;
                    savedAccountAdapter.notifyDataSetChanged();
                }
            }
        });
        ((AppCompatImageView) _$_findCachedViewById(R.id.img_dropdown)).setOnClickListener(new DropdownClickListener(1000L, this));
        ((TextView) _$_findCachedViewById(R.id.text_forget)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Opens AccountSecurityActivity with START_DESTINATION_ID set to the
                // forget-password action id, packed into the intent's extras Bundle.
                Context context = LoginActivity.this;
                j.e(context, "context");
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                Integer num = R.id.user_action_global_forgetPassword;
                pairs[0] = new kotlin.Pair<>("START_DESTINATION_ID", num);
                Intent putExtras = new Intent(context, AccountSecurityActivity.class).putExtras(f.e(Arrays.copyOf(pairs, 1)));
                context.startActivity(putExtras);
            }
        });
        EditText EditText = (EditText) _$_findCachedViewById(R.id.edit_password);
        j.d(EditText, "edit_password");
        ImageView ImageView = (ImageView) _$_findCachedViewById(R.id.image_clear);
        j.d(ImageView, "image_clear");
        Utils.bindClearButton(EditText, ImageView);
        EditText EditText2 = (EditText) _$_findCachedViewById(R.id.edit_password);
        j.d(EditText2, "edit_password");
        ImageView ImageView2 = (ImageView) _$_findCachedViewById(R.id.img_eyes);
        j.d(ImageView2, "img_eyes");
        j.e(EditText2, "$this$bindEyes");
        j.e(ImageView2, "eyes");
        // Tapping img_eyes runs a PasswordVisibilityToggle on the password field;
        // onAccountSelected disables this view to block it.
        ImageView2.setOnClickListener(new PasswordVisibilityToggle(EditText2, ImageView2));
        TextView EditText3 = (EditText) _$_findCachedViewById(R.id.edit_account);
        j.d(EditText3, "edit_account");
        // After each edit, whichever field changed, the current account and password text go to
        // updateLoginState; the resulting loginEnabled drives btn_login through the type 0
        // observer.
        EditText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LoginActivity loginActivity = LoginActivity.this;
                int defaultFlag = LoginActivity.defaultFlag;
                AccountLoginViewModel viewModel = loginActivity.getViewModel();
                EditText editText = (EditText) LoginActivity.this._$_findCachedViewById(R.id.edit_account);
                j.d(editText, "edit_account");
                String text = ViewUtils.getText(editText);
                EditText editText2 = (EditText) LoginActivity.this._$_findCachedViewById(R.id.edit_password);
                j.d(editText2, "edit_password");
                viewModel.updateLoginState(text, ViewUtils.getText(editText2));
            }
        });
        TextView EditText4 = (EditText) _$_findCachedViewById(R.id.edit_password);
        j.d(EditText4, "edit_password");
        // This watcher does the same recomputation as the account watcher, so edits in either
        // field keep the login state current.
        EditText4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LoginActivity loginActivity = LoginActivity.this;
                int defaultFlag = LoginActivity.defaultFlag;
                AccountLoginViewModel viewModel = loginActivity.getViewModel();
                EditText editText = (EditText) LoginActivity.this._$_findCachedViewById(R.id.edit_account);
                j.d(editText, "edit_account");
                String text = ViewUtils.getText(editText);
                EditText editText2 = (EditText) LoginActivity.this._$_findCachedViewById(R.id.edit_password);
                j.d(editText2, "edit_password");
                viewModel.updateLoginState(text, ViewUtils.getText(editText2));
            }
        });
        // Integer ids from timerSubject become tips under the account field, and ids from
        // resultSubject become tips under the password field, through HintStateHandler types 0 and
        // 1.
        Utils.bindLifecycle(getViewModel().timerSubject, this, null, null, null, null, new HintStateHandler(0, this), 30);
        Utils.bindLifecycle(getViewModel().resultSubject, this, null, null, null, null, new HintStateHandler(1, this), 30);
        getViewModel().loginEnabled.observe(this, new LoginStateObserver<>(0, this));
        ((AppCompatButton) _$_findCachedViewById(R.id.btn_login)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                LoginActivity loginActivity = LoginActivity.this;
                int defaultFlag = LoginActivity.defaultFlag;
                AccountLoginViewModel viewModel = loginActivity.getViewModel();
                EditText editText = (EditText) LoginActivity.this._$_findCachedViewById(R.id.edit_account);
                j.d(editText, "edit_account");
                String text = ViewUtils.getText(editText);
                EditText editText2 = (EditText) LoginActivity.this._$_findCachedViewById(R.id.edit_password);
                j.d(editText2, "edit_password");
                String password = ViewUtils.getText(editText2);
                // The remember checkbox value is passed to the coroutine along with the
                // credentials.
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) LoginActivity.this._$_findCachedViewById(R.id.check_remember);
                j.d(appCompatCheckBox, "check_remember");
                boolean isChecked = appCompatCheckBox.isChecked();
                // Opens the main screen and closes the login screen once signed in
                final class LoginSuccessCallback extends k implements b1.t.b.a {
                    @Override
                    public Object a() {
                        y0.b.a.a.d.a.b().a("/app/main").navigation();
                        LoginActivity.this.finishAfterTransition();
                        return m.a;
                    }

                    LoginSuccessCallback() {
                        super(0);
                    }
                }
                LoginSuccessCallback loginSuccessCallback = new LoginSuccessCallback();
                Objects.requireNonNull(viewModel);
                j.e(text, "account");
                j.e(password, "password");
                j.e(loginSuccessCallback, "onSuccess");
                // When savedAccountsVisible is true, the account must match the phone pattern: an
                // optional + with digits, then 1, a digit from 3 to 9 and nine more digits. For
                // example, 13912345678 passes. 12345678901 fails on its second digit, so
                // user_login_invalid_phone is shown under the account field and no login starts.
                if (j.a(viewModel.savedAccountsVisible.getValue(), Boolean.TRUE)) {
                    j.e(text, "str");
                    Pattern compile = Pattern.compile("^(\\+\\d+)?1[3-9]\\d{9}$");
                    if (!compile.matcher(text).matches()) {
                        viewModel.timerSubject.onNext(R.string.user_login_invalid_phone);
                        return;
                    }
                }
                // Setting sendCodeEnabled to true makes the type 1 observer show loading before
                // LoginCoroutine starts with the credentials, the remember flag and the success
                // callback.
                viewModel.sendCodeEnabled.setValue(Boolean.TRUE);
                i.l0(f.F(viewModel), null, null, new LoginCoroutine(viewModel, text, password, isChecked, loginSuccessCallback, null), 3, null);
            }
        });
        // sendCodeEnabled acts as the loading flag: true shows the loading indicator and false
        // dismisses it, through LoginStateObserver type 1.
        getViewModel().sendCodeEnabled.observe(this, new LoginStateObserver<>(1, this));
        // Shows each messageSubject string as a short toast.
        final class MessageToastCallback extends k implements l {
            @Override
            public Object j(Object obj) {
                String message = (String) obj;
                LoginActivity loginActivity = LoginActivity.this;
                j.d(message, "it");
                Toast toast = Toast.makeText(loginActivity, message, 0);
                toast.show();
                j.b(toast, "Toast\n        .makeText(\u2026         show()\n        }");
                return m.a;
            }

            MessageToastCallback() {
                super(1);
            }
        }
        Utils.bindLifecycle(getViewModel().messageSubject, this, null, null, null, null, new MessageToastCallback(), 30);
        ((EditText) _$_findCachedViewById(R.id.edit_password)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean z) {
                // When the password field gains focus while the eye is disabled, as after
                // onAccountSelected, the filled-in password is wiped and the eye is re-enabled.
                // With the eye already enabled, gaining focus changes nothing.
                if (z) {
                    ImageView ImageView = (ImageView) LoginActivity.this._$_findCachedViewById(R.id.img_eyes);
                    j.d(ImageView, "img_eyes");
                    if (!ImageView.isEnabled()) {
                        ((EditText) LoginActivity.this._$_findCachedViewById(R.id.edit_password)).setText("");
                        ImageView ImageView2 = (ImageView) LoginActivity.this._$_findCachedViewById(R.id.img_eyes);
                        j.d(ImageView2, "img_eyes");
                        ImageView2.setEnabled(true);
                    }
                }
            }
        });
        Lifecycle lifecycle2 = getLifecycle();
        j.d(lifecycle2, "lifecycle");
        // Passes two handlers to ViewUtils.observeLifecycleEvents: type 2 lifts the login card by
        // the pixels for 150 dp, and type 3 puts it back at 0.
        ViewUtils.observeLifecycleEvents(lifecycle2, this, new CardActionHandler(2, this), new CardActionHandler(3, this));
        ((AppCompatTextView) _$_findCachedViewById(R.id.tv_organization_register)).setOnClickListener(new RegisterClickListener(1000L, this));
        // submitEnabled decides whether tv_organization_register is visible, through
        // LoginStateObserver type 2.
        getViewModel().submitEnabled.observe(this, new LoginStateObserver<>(2, this));
    }

    /**
     * Maps view ids to views for _$_findCachedViewById and is created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Returns the cached view, or calls findViewById and stores the result. A null result is
     * stored too, but reading it back as null triggers a fresh lookup, so a missing view is
     * searched for on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public LoginActivity() {
        // Mode NONE gives the lazy view model no locking, so getViewModel should be called from a
        // single thread. The factory obtains AccountLoginViewModel for this activity's view model
        // store.
        kotlin.LazyThreadSafetyMode lazyMode = d.NONE;
        this.viewModel$delegate = i.m0(lazyMode, new ViewModelFactory(this, null, null));
    }
}
