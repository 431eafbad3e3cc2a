/*
 * Shows a user's growth profile and rank line, in one of two setups chosen by isTtsEnabled in
 * onViewCreated. When it is true, the fragment observes three streams: the loading flag through
 * ProfileStateObserver mode 0, the profile through an inline observer, and an id stream through
 * mode 1, which reloads the profile for each id. The inline observer switches between the profile
 * and a no-authorize text and then watches titleLiveData. When it is false, only the profile is
 * observed, through ProfileDataObserver, and onResume requests it with id -1. bindProfile and
 * showRank fill the views and are shared with those observer classes.
 */
package tech.velvivan.jalrivia.focusdata.ui.fragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;
import app.base.ViewUtils;
import app.model.GrowthProfile;
import app.focusdata.promote.viewmodel.GrowthProfileViewModel;

import kotlin.Lazy;
import kotlin.Pair;
import b1.t.c.j;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

import x0.h.c.a;
import x0.n.f0;

import y0.o.a.i;

public final class GrowthProfileFragment extends BaseFragment {

    /**
     * Id-to-view cache used by findChildView; it is created on first use and emptied in
     * onDestroyView and releaseResources, so no view from an old hierarchy is returned.
     */
    public HashMap viewCache;
    /**
     * The titleLiveData observer most recently added by the inline profile observer, kept so it
     * can be removed before a new one is added.
     */
    private f0 titleObserver;
    /**
     * Lazy view model built on ViewModelSupplier with this fragment; it is read only through
     * getViewModel.
     */
    public final Lazy viewModel = i.m0(b1.d.NONE, new ViewModelSupplier(this, null, null));

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        y0.l.a.g.a("GrowthProfileFragment, onDestroyView");
        // Cached views belong to the destroyed hierarchy, and emptying the cache stops a recreated
        // view from being served old ones.
        HashMap popupCache = viewCache;
        if (popupCache != null) {
            popupCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        y0.l.a.g.a("GrowthProfileFragment, onViewCreated");
        // Any observer kept from the previous view was bound to that view's lifecycle owner, which
        // LiveData drops on destroy. Forgetting it here means the first removal on this view is
        // skipped instead of being aimed at an old observer.
        titleObserver = null;

        // isTtsEnabled is read once here to pick which observers this view gets; onResume reads it
        // again to decide on its own request.
        if (isTtsEnabled()) {
            getViewModel().loadingLiveData.observe(getViewLifecycleOwner(), new ProfileStateObserver(0, this));
            getViewModel().profileLiveData.observe(getViewLifecycleOwner(), new f0() {
                @Override
                public final void a(Object t) {
                    GrowthProfile growthProfile = (GrowthProfile) t;
                    // A null profile hides the profile container, shows the no-authorize text and
                    // fades that text to full alpha.
                    if (growthProfile == null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) findChildView(R.id.container_profile);
                        j.d(constraintLayout, "container_profile");
                        constraintLayout.setVisibility(View.GONE);
                        TextView textView = (AppCompatTextView) findChildView(R.id.tv_no_authorize);
                        j.d(textView, "tv_no_authorize");
                        textView.setVisibility(View.VISIBLE);

                        ((AppCompatTextView) findChildView(R.id.tv_no_authorize)).animate().alpha(1.0F);
                    } else {
                        TextView textView = (AppCompatTextView) findChildView(R.id.tv_no_authorize);
                        j.d(textView, "tv_no_authorize");
                        textView.setVisibility(View.GONE);

                        ConstraintLayout constraintLayout = (ConstraintLayout) findChildView(R.id.container_profile);
                        j.d(constraintLayout, "container_profile");
                        constraintLayout.setVisibility(View.VISIBLE);
                        ((ConstraintLayout) findChildView(R.id.container_profile)).animate().alpha(1.0F);

                        // bindProfile sets the container visible and fades it again, repeating the
                        // two steps just above.
                        bindProfile(GrowthProfileFragment.this, growthProfile);

                        // Removing the previous title observer first keeps one alive; otherwise
                        // every profile emission would add another, and showRank would run once
                        // per observer on each title change.
                        if (titleObserver != null) {
                            getViewModel().titleLiveData.removeObserver(titleObserver);
                        }
                        titleObserver = new f0() {
                            @Override
                            public final void a(Object t) {
                                Pair pair = (Pair) t;
                                // The rank shown is the view model's requestCount at the moment
                                // the title emits, not a position found in a list as RankObserver
                                // does.
                                int rank = GrowthProfileFragment.this.getViewModel().requestCount;
                                j.d(pair, "pair");
                                showRank(rank, pair);
                            }
                        };
                        getViewModel().titleLiveData.observe(getViewLifecycleOwner(), titleObserver);
                    }
                }
            });
            // Each emitted id reloads the profile for that id, passing the current isTtsEnabled
            // value.
            getViewModel().idLiveData.observe(getViewLifecycleOwner(), new ProfileStateObserver(1, this));
        } else {
            // This setup attaches no loading or id observer, so reloads come from onResume.
            getViewModel().profileLiveData.observe(getViewLifecycleOwner(), new ProfileDataObserver(this));
        }

    }

    /**
     * Writes the rank line in this order: the first of the pair, fixed text, the second of the
     * pair, fixed text, the number, then closing text. Only the number is colored orange and
     * scaled to 1.29 times the text size. For example, i = 3 puts both spans over the single
     * character "3", and i = 12 covers both digits.
     */
    public final void showRank(int i, Pair<String, String> pair) {
        TextView textView = (AppCompatTextView) findChildView(R.id.tv_user_rank);
        j.d(textView, "tv_user_rank");
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String string = pair.getFirst();
        String string2 = pair.getSecond();
        StringBuilder sb = new StringBuilder();
        sb.append(string);
        sb.append("的使用时长在");
        sb.append(string2);
        sb.append("位于第");
        spannableString.append(sb.toString());
        RelativeSizeSpan relativeSpan = new RelativeSizeSpan(1.29F);
        int start = spannableString.length();
        int color = a.b(requireContext(), R.color.focusdata_colorOrange);
        ForegroundColorSpan frecolorSpan = new ForegroundColorSpan(color);
        start = spannableString.length();
        spannableString.append(String.valueOf(i));
        // INCLUSIVE_EXCLUSIVE keeps the spans from growing over the closing text appended after
        // the number.
        spannableString.setSpan(frecolorSpan, start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(relativeSpan, start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.append("名!");
        textView.setText(spannableString);
    }

    @Override
    public void releaseResources() {
        HashMap popupCache = viewCache;
        if (popupCache != null) {
            popupCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.focusdata_fragment_growth_profile;
    }

    /**
     * Returns the view with this id under the current root and caches it; with no root view it
     * returns null and caches nothing. A null from findViewById is stored but reads as a miss, so
     * that id is looked up again on the next call.
     */
    public View findChildView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View targetView = (View) viewCache.get(i);
        if (targetView == null) {
            targetView = this.getView();
            if (targetView == null) {
                return null;
            }
            targetView = targetView.findViewById(i);
            viewCache.put(i, targetView);
        }
        return targetView;
    }

    public final GrowthProfileViewModel getViewModel() {
        return (GrowthProfileViewModel) viewModel.getValue();
    }

    @Override
    public void onPause() {
        super.onPause();
        y0.l.a.g.a("GrowthProfileFragment, onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        y0.l.a.g.a("GrowthProfileFragment, onResume");
        // Only the setup without the id stream requests here, so the profile is fetched again on
        // every resume, with id -1 and isTtsEnabled false.
        if (!isTtsEnabled()) {
            getViewModel().getGrowthProfile(-1L, isTtsEnabled());
        }
    }

    /**
     * Static, and called from both ProfileDataObserver and the inline observer; every view is
     * looked up through the given fragment's cache. Numeric fields are shown with String.valueOf,
     * and the summary line colors focusDay, focusLecture and focusDuration with base_colorPrimary,
     * in that order.
     */
    public static void bindProfile(GrowthProfileFragment profileFragment, GrowthProfile growthProfile) {
        ConstraintLayout constraintLayout = (ConstraintLayout) profileFragment.findChildView(R.id.container_profile);
        j.d(constraintLayout, "container_profile");
        constraintLayout.setVisibility(View.VISIBLE);
        ((ConstraintLayout) profileFragment.findChildView(R.id.container_profile)).animate().alpha(1.0F);

        AppCompatTextView appCompatTextView = (AppCompatTextView) profileFragment.findChildView(R.id.tv_user_name);
        j.d(appCompatTextView, "tv_user_name");
        appCompatTextView.setText((CharSequence) growthProfile.userName);
        int colorPrimary = a.b(profileFragment.requireContext(), R.color.base_colorPrimary);

        AppCompatImageView iv_user_avatar = (AppCompatImageView) profileFragment.findChildView(R.id.iv_user_avatar);
        j.d(iv_user_avatar, "iv_user_avatar");
        ViewUtils.loadAvatar(iv_user_avatar, growthProfile.userAvatar, growthProfile.gender.value);
        appCompatTextView = (AppCompatTextView) profileFragment.findChildView(R.id.tv_focus_duration);
        j.d(appCompatTextView, "tv_focus_duration");
        appCompatTextView.setText(String.valueOf(growthProfile.focusDuration));

        appCompatTextView = (AppCompatTextView) profileFragment.findChildView(R.id.tv_focus_lecture);
        j.d(appCompatTextView, "tv_focus_lecture");
        appCompatTextView.setText(String.valueOf(growthProfile.focusLecture));

        appCompatTextView = (AppCompatTextView) profileFragment.findChildView(R.id.tv_focus_coin);
        j.d(appCompatTextView, "tv_focus_coin");
        appCompatTextView.setText(String.valueOf(growthProfile.focusCoin));

        appCompatTextView = (AppCompatTextView) profileFragment.findChildView(R.id.tv_focus_best);
        j.d(appCompatTextView, "tv_focus_best");
        appCompatTextView.setText(String.valueOf(growthProfile.focusBest));

        appCompatTextView = (AppCompatTextView) profileFragment.findChildView(R.id.tv_focus_average);
        j.d(appCompatTextView, "tv_focus_average");
        appCompatTextView.setText(String.valueOf(growthProfile.focusAverage));

        appCompatTextView = (AppCompatTextView) profileFragment.findChildView(R.id.tv_relax_best);
        j.d(appCompatTextView, "tv_relax_best");
        appCompatTextView.setText(String.valueOf(growthProfile.relaxBest));

        appCompatTextView = (AppCompatTextView) profileFragment.findChildView(R.id.tv_relax_average);
        j.d(appCompatTextView, "tv_relax_average");
        appCompatTextView.setText(String.valueOf(growthProfile.relaxAverage));

        appCompatTextView = (AppCompatTextView) profileFragment.findChildView(R.id.tv_focus_summary);
        j.d(appCompatTextView, "tv_focus_summary");
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("加入训练");
        // Each number gets its own ForegroundColorSpan object, because setting the same span
        // object again on a Spannable moves it; reusing one object would leave only the last
        // number colored.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorPrimary);
        // start marks where the number begins, so the span covers only its digits. For example,
        // after the four-character prefix start is 4, and a focusDay of 15 spans from 4 to 6.
        int start = spannableString.length();
        spannableString.append(String.valueOf(growthProfile.focusDay));
        spannableString.setSpan(colorSpan, start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.append("天，已经完成了");
        colorSpan = new ForegroundColorSpan(colorPrimary);
        start = spannableString.length();
        spannableString.append(String.valueOf(growthProfile.focusLecture));
        spannableString.setSpan(colorSpan, start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.append("个课次的学习，");
        colorSpan = new ForegroundColorSpan(colorPrimary);
        start = spannableString.length();
        spannableString.append(String.valueOf(growthProfile.focusDuration));
        spannableString.setSpan(colorSpan, start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.append("分钟的训练");
        appCompatTextView.setText(spannableString);
    }

    public static final int INITIAL_VALUE = 0;
}
