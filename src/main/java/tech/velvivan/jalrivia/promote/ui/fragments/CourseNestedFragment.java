/*
 * Shows one nested course, picked from the promote course model, and opens that course's training
 * or video page. onViewCreated subscribes to two view-model streams. historySubject fills the last
 * and best focus texts. Each courses emission looks up the entry at the index given in the
 * navigation arguments, then fills the brief, the thumbnail and the start button, then starts a
 * history-focus fetch for that course id. The two static navigate methods build ARouter postcards
 * through DataStore's TrainingNavigator and do nothing when that navigator is null. Views are
 * found through findCachedView, and its cache is cleared when the view is destroyed.
 */
package tech.velvivan.jalrivia.promote.ui.fragments;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseFragment;
import app.base.ViewUtils;
import app.image.view.ColorFilterTransformation;
import app.course.model.InnerCourseModel;
import app.course.model.NestedInfo;
import app.promote.coursegrid.CourseClickListener;
import app.promote.coursegrid.CourseNestedFragmentArgs;
import app.promote.viewmodel.FocusPromoteViewModel;
import app.promote.viewmodel.HistoryFocusCoroutineKt;
import app.user.Utils;
import app.data.DataStore;
import app.training.api.TrainingNavigator;
import app.data.model.HistoryFocusModel;

import kotlin.Lazy;
import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.componentbase.data.model.PromoteType;
import tech.velvivan.componentbase.data.model.TrainingType;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.promote.data.model.Resource;

import x0.n.f0;

import y0.o.a.i;

public final class CourseNestedFragment extends BaseFragment {
    /** Read by CourseClickListener before it builds a postcard; it holds no state. */
    public static int zeroValue;
    /**
     * Maps view ids to views found in the current view hierarchy. findCachedView fills it lazily,
     * and onDestroyView and releaseResources empty it.
     */
    public HashMap viewCache;

    /**
     * Its provider returns this fragment's argument Bundle and throws IllegalStateException if
     * there is none. The courses observer reads getExtrasCourseIndex() from the value.
     */
    public final x0.s.f navArgs$delegate = new x0.s.f<>(u.a(CourseNestedFragmentArgs.class), new CourseNestedArgsProvider(this));

    /**
     * Filled through CourseNestedViewModelProvider. getViewModel casts its value, and every stream
     * and coroutine below goes through that view model.
     */
    public final Lazy viewModel$delegate = i.m0(b1.d.NONE, new CourseNestedViewModelProvider(this, null, null));

    public final FocusPromoteViewModel getViewModel() {
        return (FocusPromoteViewModel) this.viewModel$delegate.getValue();
    }

    // 打开嵌套课程的训练页面
    public static final void navigateToTraining(final CourseNestedFragment this$0, final NestedInfo.NestedCourse course) {
        // A request code of 0 or more makes the opened page return a result through
        // onActivityResult, so highlighted courses ask for a result with code 300 and others pass
        // -1 and ask for none. Example: highlighted false gives -1.
        int requestCode = (course.highlighted) ? 300 : -1 ;
        TrainingNavigator navigator = DataStore.INSTANCE.classCache;
        if (navigator != null) {
            String localIndex = course.localIndex;
            TrainingType trainingType = TrainingType.PROMOTE;
            PromoteType promoteType = this$0.getViewModel().promoteType;
            long nestedCourseId = course.id;
            String nestedCourseName = course.courseName;
            int videoDuration = course.totalDuration;
            String description = course.courseBrief;
            String content = course.webUrl;
            // webUrl and findResourceUrl() may be null, and both are replaced with empty strings
            // before they are passed on.
            if (content == null) {
                content = "";
            }
            String resourceUrlOrEmpty = course.findResourceUrl();
            if (resourceUrlOrEmpty == null) {
                resourceUrlOrEmpty = "";
            }

            List<Resource> resources = course.courseResources;
            Object obj = null;
            // Linear search for the first resource whose type is 1; its URL becomes characterUrl,
            // and with no match an empty string is passed. Example: types [3, 1, 1] pick the
            // second entry.
            Iterator it2 =    resources.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next = it2.next();
                if (((Resource) next).getType() == 1) {
                    obj = next;
                    break;
                }
            }
            Resource resource = (Resource) obj;
            String characterUrl = null;
            if ( resource != null ) {
                characterUrl=resource.getUrl();
            }

            // The arguments are positional. An empty string follows EvaluationType.FOCUS, false
            // follows the content URL, and highlighted comes before the trailing 0.
            Postcard build = navigator.buildResultPostcard(localIndex, trainingType, promoteType, EvaluationType.FOCUS, "", nestedCourseId, nestedCourseName, description, videoDuration, content, false, resourceUrlOrEmpty, characterUrl != null ? characterUrl : "", course.highlighted,
            0);
            // A null postcard means nothing is opened. requireActivity() throws if the fragment is
            // not attached to an activity.
            if (build != null) {
                FragmentActivity requireContext = this$0.requireActivity();
                build.navigation(requireContext, requestCode);
            }
        }
    }



    // 打开嵌套课程的视频页面，没有视频资源时不跳转
    public static final void   navigateToVideo(CourseNestedFragment this$0, NestedInfo.NestedCourse course, boolean fallback, String localIndex) {
        // Looks for the first resource of type 3. Its URL is the only video source passed on, so
        // when there is none the method returns without opening anything.
        Iterator it3 = course.courseResources.iterator();


        Object obj = null;
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            Object next = it3.next();
            if (((Resource) next).getType()==3) {
                obj = next;
                break;
            }
        }



        Resource resource = (Resource) obj;
        String characterUrl = null;
        if ( resource != null ) {
            characterUrl=resource.getUrl();
        }


        // Same request-code rule as navigateToTraining, but highlighted courses use 200, so the
        // two pages return with different codes.
        int reqcode = -1;
        if (characterUrl != null) {
            if ( course.highlighted ) {
                reqcode = 200;
            }
            TrainingNavigator navigator = DataStore.INSTANCE.classCache;
            if (navigator != null) {

                TrainingType type = TrainingType.PROMOTE;
                long id = course.id;
                String title = course.courseName;
                String description = course.courseBrief;
                String resourceUrlOrEmpty = course.findResourceUrl();
                if ( resourceUrlOrEmpty == null ) {
                    resourceUrlOrEmpty = "";
                }
                PromoteType promoteType = this$0.getViewModel().promoteType;
                // fallback and localIndex come from the caller, and the trailing true and false
                // are fixed. characterUrl here is the type-3 URL, not the type-1 URL used for
                // training.
                Postcard postcard = navigator.buildTrainingPostcard(type, promoteType, EvaluationType.FOCUS, fallback, id, title, description, localIndex, characterUrl, resourceUrlOrEmpty, true, false);
                if (postcard != null) {
                    FragmentActivity activity = this$0.requireActivity();
                    postcard.navigation(activity,reqcode);
                }
            }
        }
    }


    @Override
    public void releaseResources() {
        // Drops every cached view, so the next findCachedView call searches the current view
        // again.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.promote_fragment_course_nested;
    }

    @Override
    public void onViewCreated(View view, final Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        // historySubject is a PublishSubject, so only values emitted after this subscription reach
        // the callback.
        io.reactivex.subjects.PublishSubject<HistoryFocusModel> historyLiveData = getViewModel().historySubject;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        j.d(viewLifecycleOwner, "viewLifecycleOwner");
        // 显示上次和最佳专注度
        final class HistoryFocusCallback extends k implements l {

            public HistoryFocusCallback() {
                super(1);
            }

            @Override
            public Object j(Object o1) {
                // Runs for each HistoryFocusModel. The last value is shown as plain formatted
                // text; the best value is appended to a label with styling.
                HistoryFocusModel model = (HistoryFocusModel) o1;
                TextView tv_last_focus = (AppCompatTextView)findCachedView(R.id.tv_last_focus);
                j.d(tv_last_focus, "tv_last_focus");
                tv_last_focus.setText(ViewUtils.formatFocusValue(Double.valueOf(model.last)));

                TextView tv_best_focus = (AppCompatTextView)findCachedView(R.id.tv_best_focus);
                j.d(tv_best_focus, "tv_best_focus");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                SpannableStringBuilder append = spannableStringBuilder.append((CharSequence) getString(R.string.promote_best_focus_value));
                j.d(append, "append(getString(R.strin\u2026romote_best_focus_value))");
                SpannableStringBuilder spannableStringBuilder2 = append;
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.75f);
                // length and length2 are both taken before the value is appended, so both spans
                // start at the end of the label and cover only the formatted best value. Example:
                // a label of length 5 and a value text of length 2 give spans over 5..7, coloured
                // orange and drawn at 1.75 times size.
                int length = spannableStringBuilder2.length();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(x0.h.c.a.b(requireContext(), R.color.promote_colorTextOrange));
                int length2 = spannableStringBuilder2.length();
                spannableStringBuilder2.append((CharSequence) ViewUtils.formatFocusValue(Double.valueOf(model.best)));
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the span start
                // takes the style, and text inserted at its end does not.
                spannableStringBuilder2.setSpan(foregroundColorSpan, length2, spannableStringBuilder2.length(), 17);
                spannableStringBuilder2.setSpan(relativeSizeSpan, length, spannableStringBuilder2.length(), 17);
                tv_best_focus.setText(spannableStringBuilder);
                return m.a;
            }
        }
        Utils.bindLifecycle(historyLiveData, viewLifecycleOwner, null, null, null, null, new HistoryFocusCallback(), 30);


        // Runs on every courses emission while the view is alive, and rebuilds the views and the
        // button listener from the latest model each time.
        getViewModel().courses.observe(getViewLifecycleOwner(), new f0() {
            @Override
            public void a(Object o1) {
                InnerCourseModel courseModel = (InnerCourseModel) o1;
                // An index past the end of nestedInfoList makes List.get throw
                // IndexOutOfBoundsException. Entries that are not NestedCourse leave the views
                // untouched.
                NestedInfo nestedInfo = courseModel.nestedInfoList.get(((CourseNestedFragmentArgs) navArgs$delegate.getValue()).getExtrasCourseIndex());
                if (nestedInfo instanceof NestedInfo.NestedCourse) {
                    NestedInfo.NestedCourse course = (NestedInfo.NestedCourse) nestedInfo;
                    String menuTitle = courseModel.courseMenuTitle;

                    TextView tv_short_hint = (AppCompatTextView)findCachedView(R.id.tv_short_hint);
                    j.d(tv_short_hint, "tv_short_hint");
                    tv_short_hint.setText(x0.h.b.f.v(course.courseBrief, 0));

                    // getDimension returns pixels as a float, and the cast truncates it. Example:
                    // 12.75 px becomes 12.
                    int videoImgCornerRadius = (int) getResources().getDimension(R.dimen.base_medium_corner_radius);
                    int foregroundCover = x0.h.c.a.b(requireContext(), R.color.base_colorForegroundMask);
                    // Glide applies the transformations in the order given: the mask colour
                    // filter, then the centre crop to the view size, then rounded corners. The
                    // corners are therefore cut from the cropped image.
                    com.bumptech.glide.Glide.with(CourseNestedFragment.this).load(course.courseBanner).apply(new com.bumptech.glide.request.RequestOptions().transform(new ColorFilterTransformation(foregroundCover), new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(videoImgCornerRadius))).into((AppCompatImageView)findCachedView(R.id.iv_thumbnail_nested_course));
                    View btn_start_video_course = (AppCompatButton) findCachedView(R.id.btn_start_video_course);
                    // 设置观看视频按钮事件
                    j.d(btn_start_video_course, "btn_start_video_course");
                    // A new listener replaces the previous one on each emission, so a click always
                    // acts on the course and menu title from the latest model.
                    btn_start_video_course.setOnClickListener(new CourseClickListener(1000L, CourseNestedFragment.this, course, menuTitle));

                    FocusPromoteViewModel viewModel4 = getViewModel();
                    long subID = course.id;
                    // Started after the views are set up, with this course's id. Each courses
                    // emission launches another fetch.
                    i.l0(x0.h.b.f.F(viewModel4), null, null, (scope, completion) -> HistoryFocusCoroutineKt.historyFocus(viewModel4, subID, (kotlin.coroutines.Continuation) completion), 3, null);
                }
            }
        });


    }



    /**
     * Returns the cached view for the id, or looks it up under getView() and caches it. While
     * getView() is null this returns null without caching. An id absent from the layout is cached
     * as null and searched again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The cached views belong to the hierarchy being destroyed, so the next hierarchy from
        // onViewCreated must be searched afresh.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
