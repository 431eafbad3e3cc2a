/*
 * Base for fragments hosted by a BaseActivity. onAttach captures the activity, onCreateView
 * inflates the layout named by getLayoutId, and onViewCreated creates the LoadingDialog. When
 * isTtsRequired returns true, onViewCreated also hands the switch listeners to the activity's
 * ttsService. showLoading and hideLoading depend on onViewCreated having run, and onDestroyView
 * calls releaseResources so subclasses can free their own objects.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.imagepicker.LoadingDialog;
import app.training.api.DeviceService;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import b1.t.c.Intrinsics;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach and null before it, so the TTS branch in onViewCreated throws if it runs
     * before attach.
     */
    public BaseActivity baseActivity;
    public LoadingDialog loadingDialog;

    public boolean isTtsRequired() {
        return false;
    }

    /**
     * Backed by TtsEnabledCheck, which reads the current lesson's isTeacher flag; isTtsEnabled
     * unboxes the Lazy's value.
     */
    public final Lazy ttsEnabled = y0.o.a.i.n0(TtsEnabledCheck.INSTANCE);

    public final boolean isTtsEnabled() {
        return ((Boolean) this.ttsEnabled.getValue()).booleanValue();
    }

    /**
     * Empty hook for subclasses, called from onDestroyView after the superclass call.
     */
    public void releaseResources(){

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
    }

    /**
     * The default on-listener is UnitAction.DEFAULT_ON, which does nothing. Because the field is
     * final, subclasses change it by overriding getSwitchOnListener. The off-listener has no
     * getter and is read directly in onViewCreated.
     */
    public final Function0<Unit> switchOnListener = UnitAction.DEFAULT_ON;

    public Function0<Unit> getSwitchOnListener() {
        return this.switchOnListener;
    }

    public final Function0<Unit> switchOffListener = UnitAction.DEFAULT_OFF;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Any host that is not a BaseActivity makes attach fail with IllegalArgumentException.
        if (context instanceof BaseActivity) {
            this.baseActivity = (BaseActivity) context;
            return;
        }
        throw new IllegalArgumentException("Activity must extent BaseActivity!");
    }

    public abstract  int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // A new dialog is created on every onViewCreated, so a recreated view gets a dialog bound
        // to the current context.
        this.loadingDialog = new LoadingDialog(context);
        if (isTtsRequired()) {
            BaseActivity baseActivity = this.baseActivity;
            if (baseActivity != null) {
                Function0<Unit> switchOnListener = getSwitchOnListener();
                Function0<Unit> switchOffListener = this.switchOffListener;
                // The activity must report both isTtsSupported and isTtsSwitchVisible as true; if
                // either is false, a fragment that requires TTS fails here with
                // IllegalStateException.
                if (!baseActivity.isTtsSupported() || !baseActivity.isTtsSwitchVisible()) {
                    throw new IllegalStateException("Audio Synthesizer is disabled, please check isTtsEnabled & isTtsSwitchEnabled flag");
                }
                DeviceService ttsService = baseActivity.ttsService;
                // A null ttsService skips the wiring without error, and the listeners are simply
                // not installed.
                if (ttsService != null) {
                    ttsService.setCallback(switchOnListener);
                }
                DeviceService ttsService2 = baseActivity.ttsService;
                if (ttsService2 != null) {
                    ttsService2.setListener(switchOffListener);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
                throw null;
            }
        }
    }

    public final void showLoading() {
        // Calling this before onViewCreated finds no dialog and throws an uninitialized-property
        // exception for loadingDialog; hideLoading below behaves the same.
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
            throw null;
        }
    }

    public final void hideLoading() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
            throw null;
        }
    }

}
