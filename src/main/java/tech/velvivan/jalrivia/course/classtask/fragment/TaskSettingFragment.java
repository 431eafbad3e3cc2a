/*
 * Shows four duration choices in a time panel and, when the start button is pressed, hands the
 * chosen length in seconds to a SoundSelectViewModel and navigates to the timer screen. The option
 * views are built in code on each onViewCreated, and the panel reports which one is checked by
 * index. Views are looked up through findCachedView. Its id-to-view map is emptied in
 * onDestroyView and releaseResources, so lookups after a new view is created do not return views
 * of the old hierarchy.
 */
package tech.velvivan.jalrivia.course.classtask.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.base.BaseFragment;
import app.base.ViewUtils;
import app.course.sound.viewmodel.SoundSelectViewModel;

import kotlin.Lazy;
import b1.LazyThreadSafetyMode;
import b1.t.c.Intrinsics;

import java.util.HashMap;

import tech.velvivan.jalrivia.course.ui.widget.TimePanelLayout;
import tech.velvivan.jalrivia.full.R;

import y0.o.a.i;

/**
 * Description: Task Setting Fragment
 */
public final class TaskSettingFragment extends BaseFragment {

    /**
     * Padding in pixels applied to all four sides of every option, converted once from 30 dp when
     * the fragment is constructed.
     */
    public final int padding = ViewUtils.dpToPx(30f);

    /**
     * Read through getValue() in the click handler; TaskSettingViewModelProvider supplies the view
     * model.
     */
    public final Lazy viewModel$delegate = i.m0(LazyThreadSafetyMode.NONE,
            new TaskSettingViewModelProvider(this, null, null));

    /**
     * Maps a view id to the view found for it; stays null until the first findCachedView call.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, bundle);
        // Index i gives option i+1 times 5 minutes, so the panel holds 5, 10, 15 and 20 minute
        // choices in that order.
        for (int i = 0; i < 4; i++) {
            AppCompatTextView appCompatTextView = new AppCompatTextView(requireContext(), null);
            appCompatTextView.setId(View.generateViewId());
            appCompatTextView.setTextColor(-1);
            appCompatTextView.setTextSize(22.0f);
            TextPaint paint = appCompatTextView.getPaint();
            Intrinsics.d(paint, "paint");
            paint.setFakeBoldText(true);
            int i2 = this.padding;
            appCompatTextView.setPadding(i2, i2, i2, i2);
            // Borderless ripple of the current theme as background
            Context context = appCompatTextView.getContext();
            Resources.Theme theme = context.getTheme();
            TypedValue value = new TypedValue();
            // A theme without this attribute stops view creation with an exception instead of
            // leaving the option without a background.
            if (!theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)) {
                throw new IllegalArgumentException("Failed to resolve attribute: 16843868");
            }
            appCompatTextView.setBackgroundResource(value.resourceId);
            appCompatTextView.setText(getString(R.string.course_minute_suffix, (i + 1) * 5));
            ((TimePanelLayout) findCachedView(R.id.time_panel)).addView(appCompatTextView);
        }

        ((AppCompatButton) findCachedView(R.id.btn_start_timer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Option index 0..3 stands for 5, 10, 15 or 20 minutes, passed on in seconds
                ((SoundSelectViewModel) TaskSettingFragment.this.viewModel$delegate.getValue()).indexLive
                        .k((((TimePanelLayout) TaskSettingFragment.this.findCachedView(R.id.time_panel)).getCheckedIndex() + 1) * 5 * 60);
                // The duration travels through the shared view model, so the navigation arguments
                // are an empty Bundle.
                NavController controller = NavHostFragment.findNavController(TaskSettingFragment.this);
                controller.navigate(R.id.course_action_from_setting_to_timer, new Bundle());
            }
        });
    }

    @Override
    public void releaseResources() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_fragment_task_setting;
    }

    /**
     * Returns null without caching when the fragment has no view yet. A null from findViewById is
     * stored but still misses on the next call, so it is looked up again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
