/*
 * Adds one student from a name field and an optional e-mail field through
 * AddStudentViewModel.addOneStudent. The confirm button is enabled only while the name is
 * non-blank, and the e-mail is sent as typed, or as null when blank. The fragment does not emit on
 * the view model's loadingState itself; a handler bound to the view lifecycle only reacts to it.
 * That handler calls showLoading or hideLoading and, once loading ends with getFinished true,
 * emits on getSuccessEvents. Views come from a per-id cache that onDestroyView empties.
 */
package tech.velvivan.jalrivia.classmanagement.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.base.BaseFragment;
import classmanagement.viewmodel.AddStudentViewModel;
import tech.velvivan.jalrivia.full.R;
import app.user.Utils;

import y0.o.a.i;

public final class SingleAddFragment extends BaseFragment {
    /**
     * Resolved through SingleAddViewModelInitializer on first access; every later read returns the
     * same AddStudentViewModel.
     */
    public final Lazy viewModelLazy = i.m0(LazyThreadSafetyMode.NONE, new SingleAddViewModelInitializer(this, null, null));
    public HashMap findViewCache;
    public static final int defaultCount = 0;

    /**
     * Static accessor used by the anonymous click and loading handlers to reach the shared view
     * model.
     */
    public static final AddStudentViewModel getViewModel(SingleAddFragment fragment) {
        return (AddStudentViewModel) fragment.viewModelLazy.getValue();
    }

    /**
     * A miss searches the current root view and caches the result; with no root view it returns
     * null and caches nothing.
     */
    public View findCachedViewById(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.classmanagement_fragment_single_add;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((AppCompatButton) findCachedViewById(R.id.btn_positive_single_add)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AddStudentViewModel viewModel;
                AddStudentViewModel viewModel2;
                AppCompatEditText appCompatEditText = (AppCompatEditText) SingleAddFragment.this.findCachedViewById(R.id.et_email_single_add);
                // The e-mail is taken as typed. Only the blank test ignores whitespace, so "  "
                // counts as blank, while " abc " is passed with its spaces.
                String valueOf = String.valueOf(appCompatEditText.getText());
                // A blank e-mail is sent as null
                if (StringsKt.isBlank(valueOf)) {
                    viewModel2 = SingleAddFragment.getViewModel(SingleAddFragment.this);
                    AppCompatEditText appCompatEditText2 = (AppCompatEditText) SingleAddFragment.this.findCachedViewById(R.id.et_name_single_add);
                    // The name is passed untrimmed, so " abc " reaches the view model as " abc ".
                    viewModel2.addOneStudent(String.valueOf(appCompatEditText2.getText()), null);
                    return;
                }
                viewModel = SingleAddFragment.getViewModel(SingleAddFragment.this);
                AppCompatEditText appCompatEditText3 = (AppCompatEditText) SingleAddFragment.this.findCachedViewById(R.id.et_name_single_add);
                viewModel.addOneStudent(String.valueOf(appCompatEditText3.getText()), valueOf);
            }
        });
        AppCompatEditText appCompatEditText = (AppCompatEditText) findCachedViewById(R.id.et_name_single_add);
        appCompatEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                AppCompatButton appCompatButton = (AppCompatButton) SingleAddFragment.this.findCachedViewById(R.id.btn_positive_single_add);
                boolean z = true;
                // Uses the editable argument directly. Null or whitespace-only names disable the
                // button, so filling in only the e-mail never enables it.
                if (editable == null || StringsKt.isBlank(editable)) {
                    z = false;
                }
                appCompatButton.setEnabled(z);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        // A PublishSubject replays nothing, so only values emitted after this subscription reach
        // the handler.
        io.reactivex.subjects.PublishSubject<Boolean> loadingState = ((AddStudentViewModel) viewModelLazy.getValue()).getLoadingState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Shows the loading state; once it ends after a successful add, signals completion
        final class LoadingStateHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                Boolean loading = (Boolean) o1;
                if (loading) {
                    SingleAddFragment.this.showLoading();
                } else {
                    SingleAddFragment.this.hideLoading();
                    AddStudentViewModel viewModel = SingleAddFragment.getViewModel(SingleAddFragment.this);
                    // Comparing with Boolean.TRUE treats a null finished value as false, so a
                    // success event is sent only when finished holds true.
                    if (Boolean.TRUE.equals(viewModel.getFinished().getValue())) {
                        viewModel.getSuccessEvents().onNext(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            }

            LoadingStateHandler() {
                super(1);
            }
        }
        // Subscribes the handler to loadingState through bindLifecycle, together with the view
        // lifecycle owner.
        Utils.bindLifecycle(loadingState, viewLifecycleOwner, null, null, null, null, new LoadingStateHandler(), 30);
    }

    @Override
    public void releaseResources() {
        // The cache stays null until the first lookup, so there may be nothing to clear.
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
