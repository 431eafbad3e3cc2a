/*
 * Shows the evaluation entry screen, reached through the router path in the Route annotation, with
 * one start button. Tapping the button opens a confirmation dialog whose action sends START_SCAN
 * to the view model. The view model's loading flag switches between showLoading and hideLoading,
 * and each string published on its toast subject is shown as a short toast. Views are found
 * through a per-fragment id cache, which g0 empties.
 */
package tech.velvivan.jalrivia.evaluation.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.base.BaseFragment;
import tech.velvivan.base.dialog.CommonDialog;
import tech.velvivan.jalrivia.evaluation.R;
import tech.velvivan.jalrivia.evaluation.model.action.EvaluationAction;
import tech.velvivan.jalrivia.evaluation.viewmodel.EvaluationMainViewModel;

import v.x.v_2;

@Route(path = "/evaluation/entry")
public final class EvaluationMainFragment extends BaseFragment {
    public Button btnStart;
    public HashMap findViewCache;
    /**
     * Built from an initializer with null qualifier and null parameters;
     * getEvaluationMainViewModel reads it through getValue.
     */
    public final Lazy evaluationMainViewModel = v_2.a(new EvaluationViewModelInitializer(this, null, null));

    public static final void startEvaluation(EvaluationMainFragment fragment) {
        fragment.getEvaluationMainViewModel().requestAction(EvaluationAction.START_SCAN);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the inflated view to the container to the
        // caller.
        return inflater.inflate(R.layout.evaluation_fragment_evalution_main, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // The button comes from the cache, so the root view from K must already exist; if it does
        // not, findCachedView returns null.
        Button button = (Button) findCachedView(R.id.btn_start_evaluation_main);
        this.btnStart = button;
        getEvaluationMainViewModel().getShowLoading().observe(L(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Boolean showLoading = (Boolean) value;
                // True calls showLoading and false calls hideLoading; the value is unboxed, so it
                // must not be null.
                if (showLoading) {
                    EvaluationMainFragment.onLoadingStarted(EvaluationMainFragment.this);
                } else {
                    EvaluationMainFragment.onLoadingFinished(EvaluationMainFragment.this);
                }
            }
        });
        io.reactivex.subjects.PublishSubject<String> toastMessages = getEvaluationMainViewModel().getToastMessage();
        LifecycleOwner owner = L();
        final class ToastMessageHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                String message = (String) value;
                Context context = EvaluationMainFragment.this.G0();
                Context applicationContext = context.getApplicationContext();
                // Duration 0 is Toast.LENGTH_SHORT, and the toast uses the application context of
                // G0's result.
                Toast toast = Toast.makeText(applicationContext, message, 0);
                toast.show();
                return Unit.INSTANCE;
            }

            public ToastMessageHandler() {
                super(1);
            }
        }
        // The subject, the owner and the handler go to v_2.a, with nulls and 30 for the rest; the
        // handler turns each message it receives into a toast.
        v_2.a(toastMessages, owner, null, null, null, null, new ToastMessageHandler(), 30);
        Button startButton = this.btnStart;
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                Context context = EvaluationMainFragment.this.G0();
                int evaluationStartDialogMessage = R.string.evaluation_start_dialog_message;
                int evaluationNextTime = R.string.evaluation_next_time;
                int evaluationReady = R.string.evaluation_ready;
                final class StartEvaluationAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        // Runs only when the dialog invokes this action, and sends START_SCAN to
                        // the view model.
                        EvaluationMainFragment.startEvaluation(EvaluationMainFragment.this);
                        return Unit.INSTANCE;
                    }

                    public StartEvaluationAction() {
                        super(0);
                    }
                }
                StartEvaluationAction positiveAction = new StartEvaluationAction();
                // The dialog gets the message, ready and next-time string ids, with the start
                // action passed ahead of a null second action.
                new CommonDialog(context, null, evaluationStartDialogMessage, evaluationReady, evaluationNextTime,
                        positiveAction, null, true, 66).show();
            }
        });
    }

    public static final void onLoadingFinished(EvaluationMainFragment fragment) {
        fragment.hideLoading();
    }

    public static final void onLoadingStarted(EvaluationMainFragment fragment) {
        fragment.showLoading();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final EvaluationMainViewModel getEvaluationMainViewModel() {
        Lazy lazy = this.evaluationMainViewModel;
        return (EvaluationMainViewModel) lazy.getValue();
    }

    public View findCachedView(int id) {
        // The cache is created on first use and keyed by the autoboxed view id.
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
        if (view == null) {
            View root = K();
            // Without a root view nothing is cached, so a later call made once the view exists
            // still finds it.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null lookup is stored too, but get then returns null again, so a missing view is
            // searched for on every call.
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void g0() {
        super.g0();
        // Clearing after the base g0 drops the old view references, so the next findCachedView
        // searches the current root.
        clearFindViewByIdCache();
    }
}
