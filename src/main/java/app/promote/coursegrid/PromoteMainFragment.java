/*
 * Shows group courses as pages in a ViewPager2, with a DataTabLayout tab strip kept in step with
 * the pager in both directions. The fragment observes the view model's courses LiveData and fills
 * the pager adapter and a new tab adapter from each non-empty list. It shows the view model's
 * toastSubject messages as short toasts. On every resume it requests the list again through the
 * cloud fetcher. Views are looked up through findCachedView, whose cache is emptied when the view
 * is destroyed.
 */
package app.promote.coursegrid;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base.BaseFragment;
import app.data.model.GroupCourseModel;
import e.a.b.c0.n.grid.CourseListAdapter;
import e.a.b.c0.n.grid.CoursePagerAdapter;
import app.promote.viewmodel.PromoteGroupListFetcherKt;
import app.promote.viewmodel.HistoryPromoteViewModel;
import app.user.Utils;

import java.util.HashMap;
import java.util.List;

import tech.velvivan.base.widget.DataTabLayout;
import tech.velvivan.jalrivia.full.R;

import y0.o.a.i;

@Route(path = "/promote/entry")
public final class PromoteMainFragment extends BaseFragment {

  /**
   * Built on first getValue by PromoteViewModelFactory with this fragment as the
   * ViewModelStoreOwner; getViewModel casts the result and is the only reader.
   */
  public final Lazy viewModel =
    i.m0(LazyThreadSafetyMode.NONE, new PromoteViewModelFactory(this, null, null));

  /**
   * Built once from this fragment and reused: the same adapter is attached to the pager and later
   * has its courses list replaced in place.
   */
  public final Lazy adapter = i.n0(new Function0<CoursePagerAdapter>() {
    @Override
    public CoursePagerAdapter invoke() {
      // mask 2: the second argument takes its default
      return new CoursePagerAdapter(PromoteMainFragment.this, null, 2);
    }
  });

  @Override
  public int getLayoutId() { return R.layout.promote_fragment_main; }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // The root view exists during onViewCreated, so findCachedView does not return null here.
    ViewPager2 pager_promote_main = (ViewPager2) findCachedView(R.id.pager_promote_main);
    Intrinsics.checkNotNullExpressionValue(pager_promote_main, "pager_promote_main");
    pager_promote_main.setAdapter((CoursePagerAdapter) adapter.getValue());

    ((ViewPager2) findCachedView(R.id.pager_promote_main)).registerOnPageChangeCallback(
      new ViewPager2.OnPageChangeCallback() {
        // Swipes select the matching tab; the tab adapter's callback covers the other direction.
        @Override
        public void onPageSelected(int position) {
          ((DataTabLayout) findCachedView(R.id.tab_layout_promote)).selectTab(position);
        }
      }
    );

    getViewModel().courses.observe(getViewLifecycleOwner(),
      new Observer<List<GroupCourseModel>>() {
        @Override
        public void onChanged(List<GroupCourseModel> it) {
          // A null or empty list only raises the toast; the pager and tabs keep whatever they
          // showed before.
          if (it == null || it.isEmpty()) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

            Toast toast = Toast.makeText(
              requireContext, R.string.promote_empty_course, 0
            );
            toast.show();
            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
          } else {
            ViewPager2 pager_promote_main = (ViewPager2) findCachedView(R.id.pager_promote_main);
            Intrinsics.checkNotNullExpressionValue(pager_promote_main, "pager_promote_main");
            // ViewPager2 rejects limits below 1 other than its default constant, so size - 1 is
            // raised to at least 1. With 1 course, 0 becomes 1; with 5 courses the limit is 4,
            // which keeps every page alive.
            int maxIndex = it.size() - 1;
            if (maxIndex < 1) {
              maxIndex = 1;
            }
            pager_promote_main.setOffscreenPageLimit(maxIndex);

            // The list is swapped first and notifyDataSetChanged comes after it, so the pager
            // rebuilds its pages from the new list.
            CoursePagerAdapter adapterValue = (CoursePagerAdapter) adapter.getValue();
            Intrinsics.checkNotNullParameter(it, "<set-?>");
            adapterValue.courses = it;
            ((CoursePagerAdapter) adapter.getValue()).notifyDataSetChanged();

            ViewPager2 pager_promote_main2 = (ViewPager2) findCachedView(R.id.pager_promote_main);
            Intrinsics.checkNotNullExpressionValue(pager_promote_main2, "pager_promote_main");
            // The position is read after the adapter refresh and goes to the new tab adapter
            // together with the list.
            int currentItem = pager_promote_main2.getCurrentItem();
            ((DataTabLayout) findCachedView(R.id.tab_layout_promote)).setAdapter(
              new CourseListAdapter(it, currentItem,
                new Function1<Integer, Unit>() {
                  // Jumps to the chosen page without smooth scrolling; onPageSelected then selects
                  // the same tab.
                  @Override
                  public Unit invoke(Integer index) {
                    ((ViewPager2) findCachedView(R.id.pager_promote_main)).setCurrentItem(index.intValue(), false);
                    return Unit.INSTANCE;
                  }
                })
            );
          }
        }
      });

    // mask 30: the four null arguments take their defaults
    Utils.bindLifecycle(getViewModel().toastSubject, getViewLifecycleOwner(), null, null, null, null,
      new Function1<String, Unit>() {
        @Override
        public Unit invoke(String it) {
          // Each emitted string becomes its own toast; a length of 0 is Toast.LENGTH_SHORT.
          Context requireContext = requireContext();
          Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
          Toast toast = Toast.makeText(requireContext, it, 0);
          toast.show();
          return Unit.INSTANCE;
        }
      }, 30);
  }

  @Override
  public void onResume() {
    super.onResume();

    y0.l.a.g.a("PromoteMainFragment, onResume");

    // Runs on every resume, so the list is requested again each time the fragment returns; the
    // fetcher receives the view model itself plus the continuation.
    HistoryPromoteViewModel model = getViewModel();
    // mask 3: the second and third arguments take their defaults
    i.l0(x0.h.b.f.F(model), null, null, (scope, completion) -> PromoteGroupListFetcherKt.getGroupCourseListFromCloud(model, (kotlin.coroutines.Continuation) completion), 3, null);
  }

  @Override
  public void onPause() {
    super.onPause();

    y0.l.a.g.a("PromoteMainFragment, onPause");

    hideLoading();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    y0.l.a.g.a("PromoteMainFragment, onDestroyView");

    // Clearing the cache keeps lookups in a recreated view from returning views of the destroyed
    // hierarchy.
    releaseResources();
  }

  public final HistoryPromoteViewModel getViewModel() { return (HistoryPromoteViewModel) viewModel.getValue(); }

  /**
   * Maps view ids to views. It is created lazily by findCachedView and emptied, not nulled, by
   * releaseResources.
   */
  public HashMap viewCache;

  @Override
  public void releaseResources() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * Returns null when there is no root view, and that miss is not cached. A null from findViewById
   * is stored, but it still reads as a miss, so the next call searches the tree again.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
