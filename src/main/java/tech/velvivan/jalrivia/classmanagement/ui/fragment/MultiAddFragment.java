/*
 * Lets the user add several students at once. The count typed into et_count_multi_add is parsed
 * and handed to an AddStudentsCoroutine launched for AddStudentViewModel. The confirm button is
 * enabled only while the count field holds non-blank text. Progress flows back through the view
 * model's loadingState subject: the fragment sets it to true before launching. A handler bound to
 * the view lifecycle then calls showLoading or hideLoading and, when loading ends with getFinished
 * true, emits on getSuccessEvents.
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
import app.base.ViewUtils;
import classmanagement.viewmodel.AddStudentViewModel;
import classmanagement.viewmodel.AddStudentsCoroutine;
import tech.velvivan.jalrivia.full.R;
import app.user.Utils;

import y0.o.a.i;

public final class MultiAddFragment extends BaseFragment {
    /**
     * Resolved through MultiAddViewModelInitializer on first access. The click handler and the
     * loading handler both read this Lazy, so they share one AddStudentViewModel instance.
     */
    public final Lazy viewModelLazy = i.m0(LazyThreadSafetyMode.NONE, new MultiAddViewModelInitializer(this, null, null));
    public HashMap findViewCache;
    public static final int defaultCount = 0;

    /**
     * Same per-id cache as in the other fragments: a miss searches the current root view, and with
     * no root view it returns null and caches nothing.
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
        return R.layout.classmanagement_fragment_multi_add;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((AppCompatButton) findCachedViewById(R.id.btn_positive_multi_add)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AddStudentViewModel viewModel = (AddStudentViewModel) MultiAddFragment.this.viewModelLazy.getValue();
                AppCompatEditText appCompatEditText = (AppCompatEditText) MultiAddFragment.this.findCachedViewById(R.id.et_count_multi_add);
                // Parsed as a base-10 int, so "12" gives 12; the watcher below disables the button
                // whenever the field becomes blank.
                int parseInt = Integer.parseInt(ViewUtils.getTextString(appCompatEditText));
                // Loading is flagged before the launch, so this true value is emitted ahead of
                // anything the coroutine emits; this fragment never emits false itself.
                viewModel.getLoadingState().onNext(Boolean.TRUE);
                i.l0(x0.h.b.f.F(viewModel), null, null, new AddStudentsCoroutine(viewModel, parseInt, null), 3, null);
            }
        });
        AppCompatEditText appCompatEditText = (AppCompatEditText) findCachedViewById(R.id.et_count_multi_add);
        appCompatEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field again instead of the editable argument. A null or
                // whitespace-only value such as "  " disables the button, while "5" enables it.
                AppCompatButton appCompatButton = (AppCompatButton) MultiAddFragment.this.findCachedViewById(R.id.btn_positive_multi_add);
                AppCompatEditText appCompatEditText = (AppCompatEditText) MultiAddFragment.this.findCachedViewById(R.id.et_count_multi_add);
                Editable text = appCompatEditText.getText();
                boolean z = true;
                if (text == null || StringsKt.isBlank(text)) {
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
                    MultiAddFragment.this.showLoading();
                } else {
                    MultiAddFragment.this.hideLoading();
                    AddStudentViewModel viewModel = (AddStudentViewModel) MultiAddFragment.this.viewModelLazy.getValue();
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
