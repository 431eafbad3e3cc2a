/*
 * Shared base for the rocket game fragments: it holds a lazily obtained FocusViewModel, calls
 * releaseResources whenever the view is destroyed, and makes subclasses supply the start, pause,
 * resume and finish steps of a game.
 */
package app.diff;

import androidx.annotation.NonNull;

import app.base.BaseFragment;
import app.rocket.viewmodel.FocusViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public abstract class BaseRocketFragment extends BaseFragment {

    /**
     * The FocusViewModel is resolved inside the initializer, and LazyThreadSafetyMode.NONE means
     * this delegate is meant for access from one thread.
     */
    public final Lazy viewModel$delegate =
            y0.o.a.i.m0(LazyThreadSafetyMode.NONE, new Function0<FocusViewModel>() {
                @NonNull
                @Override
                public FocusViewModel invoke() {
                    return (FocusViewModel) y0.o.a.i.V(BaseRocketFragment.this, Reflection.getOrCreateKotlinClass(FocusViewModel.class), null, null);
                }
            });

    public final FocusViewModel getViewModel() {
        return (FocusViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclasses override releaseResources; it runs after the base view teardown.
        releaseResources();
    }

    @Override
    public void releaseResources() {

    }

    public abstract void pauseGame();

    public abstract void resumeGame();

    public abstract void startGame();

    public abstract void finishGame();
}
