/*
 * Shows downloaded courseware as a PDF in a ViewPager2, with an indicator text built from the
 * selected position and the page count. onCreate registers a page callback and two observers on
 * CoursewareCacheViewModel: one toggles the loading dialog, and one opens the PDF whose path it
 * receives. It then passes a DownloadCoursewareAction for that view model to i.l0. The PdfRenderer
 * opened from the path is kept in a field so onDestroy can hand it to i.x. Views are found through
 * findCachedView, which keeps an id-to-view map.
 */
package tech.velvivan.jalrivia.course.courseware.activity;

import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseActivity;
import app.base.ViewUtils;
import app.course.training.BaseCourseActivity;
import app.courseware.cache.CoursewareCacheViewModel;
import app.courseware.cache.DownloadCoursewareAction;
import app.courseware.flying.DebouncedClickListener;
import app.courseware.flying.FlyingHelperAction;
import app.courseware.flying.FlyingHelperRunnable;
import app.courseware.listener.PdfPageAdapter;

import kotlin.Lazy;
import b1.LazyThreadSafetyMode;
import b1.t.c.Intrinsics;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import tech.velvivan.jalrivia.course.ui.widget.FlyingHelper;
import tech.velvivan.jalrivia.full.R;

import x0.h.b.f;
import x0.n.Observer;

import y0.l.a.g;
import y0.o.a.i;

@Route(path = "/course/courseware")
public final class CoursewareActivity extends BaseCourseActivity {
    public final Lazy viewModel$delegate = i.m0(LazyThreadSafetyMode.NONE, new CoursewareViewModelProvider(this, null, null));
    public HashMap viewCache;
    public PdfRenderer pdfRenderer;
    public static final int initialPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_courseware);
        ((ViewPager2) findCachedView(R.id.pdf_pager)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                CoursewareActivity activity = CoursewareActivity.this;
                int initialPage = CoursewareActivity.initialPage;
                // Each selected position refreshes the indicator, so swiping keeps it matched to
                // the visible page.
                activity.updatePageIndicator(position);
            }
        });

        getViewModel().loading.f(this, new Observer() {
            @Override
            public void a(Object value) {
                Boolean show = (Boolean) value;
                Intrinsics.d(show, "it");
                // true shows the loading dialog and false dismisses it; a null value ends in an
                // exception rather than either branch.
                if (show) {
                    BaseActivity activity = CoursewareActivity.this;
                    int initialPage = CoursewareActivity.initialPage;
                    activity.showLoading();
                } else {
                    BaseActivity activity = CoursewareActivity.this;
                    int initialPage = CoursewareActivity.initialPage;
                    activity.dismissLoading();
                }
            }
        });
        getViewModel().pdfPath.f(this, new Observer() {
            @Override
            public void a(Object value) {
                String path = (String) value;
                // A null path is ignored: nothing is rendered, and neither onContentLoaded nor the
                // finish button listener is set.
                if (path != null) {
                    CoursewareActivity activity = CoursewareActivity.this;
                    int initialPage = CoursewareActivity.initialPage;
                    Objects.requireNonNull(activity);
                    try {
                        File file = new File(path);
                        // A missing path or a directory skips rendering without a toast, yet
                        // onContentLoaded still runs below.
                        if (file.exists() && file.isFile()) {
                            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, 268435456);
                            PdfRenderer renderer;
                            try {
                                renderer = new PdfRenderer(descriptor);
                            } catch (Exception e) {
                                descriptor.close();
                                throw e;
                            }
                            ViewPager2 pager = (ViewPager2) activity.findCachedView(R.id.pdf_pager);
                            Intrinsics.d(pager, "pdf_pager");
                            pager.setAdapter(new PdfPageAdapter(activity, renderer, new FlyingHelperAction(activity)));
                            activity.pdfRenderer = renderer;
                            // With the adapter set, the indicator shows the first page against the
                            // adapter's item count; for example, a 12-item adapter gives arguments
                            // 1 and 12.
                            activity.updatePageIndicator(0);
                            View view = (FlyingHelper) activity.findCachedView(R.id.flying_helper);
                            Intrinsics.d(view, "flying_helper");
                            // FlyingHelperRunnable is posted on the flying helper view and runs
                            // about two seconds after the adapter is set.
                            view.postDelayed(new FlyingHelperRunnable(activity), 2000L);
                        }
                    } catch (Exception e) {
                        g.c(e, "CoursewareActivity, loadLocalPdfCourseware");
                        ViewUtils.showToast(activity, R.string.course_courseware_load_error);
                    }
                    // Runs whether loading succeeded or its failure was caught above.
                    CoursewareActivity.this.onContentLoaded();
                    View view = (AppCompatButton) CoursewareActivity.this.findCachedView(R.id.btn_courseware_finish);
                    Intrinsics.d(view, "btn_courseware_finish");
                    // Each non-null path sets the listener again, replacing any earlier one on the
                    // button.
                    view.setOnClickListener(new DebouncedClickListener(1000L, new FinishListener(CoursewareActivity.this)));
                }
            }
        });

        CoursewareCacheViewModel viewModel = getViewModel();
        // The download action is handed over only after both observers are registered.
        i.l0(f.F(viewModel), null, null, new DownloadCoursewareAction(viewModel, null), 3, null);
    }

    /** The finish button's target: the activity whose training it finishes. */
    public static final class FinishListener {
        public final CoursewareActivity this$0;

        public FinishListener(CoursewareActivity activity) {
            this.this$0 = activity;
        }
    }

    public final CoursewareCacheViewModel getViewModel() {
        return (CoursewareCacheViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Arguments are position+1 and the adapter's item count, so position 0 in a 12-item adapter
     * gives 1 and 12. Before an adapter is set, the count argument is null.
     */
    public final void updatePageIndicator(int position) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.tv_indicator_pdf);
        Intrinsics.d(appCompatTextView, "tv_indicator_pdf");
        ViewPager2 pager = (ViewPager2) findCachedView(R.id.pdf_pager);
        Intrinsics.d(pager, "pdf_pager");
        RecyclerView.Adapter adapter = pager.getAdapter();
        String string = getString(R.string.course_courseware_text_indicator, new Object[]{Integer.valueOf(position + 1), adapter != null ? Integer.valueOf(adapter.getItemCount()) : null});
        appCompatTextView.setText(string);
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The renderer is only set after a successful open, so it stays null, and i.x is skipped,
        // when no PDF was loaded.
        PdfRenderer pdfRenderer2 = this.pdfRenderer;
        if (pdfRenderer2 != null) {
            i.x(pdfRenderer2, null);
        }
    }
}
