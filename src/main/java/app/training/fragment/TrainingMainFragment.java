/*
 * Hosts the training categories as ViewPager2 pages under a tab strip, with a favourite checkbox
 * and a lock checkbox. onResume starts TrainingCategoryListLambda for the ErrorViewModel, and each
 * categories value goes to the nested TabSelectAction. That action refills the pager adapter,
 * passes FALSE to favourite and rebuilds the tabs and the page callback. The checkboxes write
 * favourite and retryRequests, and the favourite, favouriteVisibility, lockVisibility and
 * dismissRequests values set the checkboxes back; CommonCategoryFragment pages read the same
 * fields. applyState records the chosen category's code and label.
 */
package app.training.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;
import app.user.Utils;
import app.training.data.model.TrainingCategoryModel;
import e.a.b.f.a.adapter.CategoryPagerAdapter;
import e.a.b.f.a.adapter.ItemTabAdapter;
import app.training.viewmodel.ErrorViewModel;
import app.training.viewmodel.TrainingCategoryListLambda;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import tech.velvivan.base.widget.DataTabLayout;
import tech.velvivan.jalrivia.full.R;

/**
 * The ARouter path under which this fragment is registered.
 */
@Route(path = "/training/entry")
public final class TrainingMainFragment extends BaseFragment {

  public static final int DEFAULT_INDEX = 0;

  public HashMap viewCache;

  /**
   * Created in onViewCreated before the categories observer, which replaces its categories and
   * calls notifyDataSetChanged on it.
   */
  public CategoryPagerAdapter trainingMainAdapter;
  public final Lazy viewModel;

  public TrainingMainFragment() {
    viewModel = y0.o.a.i.m0(LazyThreadSafetyMode.NONE, new SharedViewModelInitializer(this, null, null));
  }

  /**
   * Acts only when the category differs from errorCode. It stores the new code, then for retryable
   * codes passes FALSE to favourite and TRUE to favouriteVisibility; otherwise it passes FALSE to
   * favouriteVisibility. Lock visibility is set in both cases. The label is copied to errorMessage
   * on every call, so it can change even for the same category.
   */
  public static final void applyState(TrainingMainFragment fragment, TrainingCategoryModel it) {
    ErrorViewModel viewModel = fragment.getViewModel();
    Integer category = it.category;
    if (!Intrinsics.areEqual(viewModel.errorCode, category)) {
      viewModel.errorCode = category;
      if (viewModel.isRetryableCode(category)) {
        viewModel.favourite.k(Boolean.FALSE);
        viewModel.favouriteVisibility.k(Boolean.TRUE);
      } else {
        viewModel.favouriteVisibility.k(Boolean.FALSE);
      }
      // the lock is hidden for category 16
      viewModel.lockVisibility.k(
          category == null || category != 16
      );
    }
    fragment.getViewModel().errorMessage = it.label;
  }

  @Override public void releaseResources() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override public int getLayoutId() {
    return R.layout.training_fragment_main;
  }

  /**
   * Same cache as in CommonCategoryFragment: null while the view is absent, and a null lookup is
   * retried on the next call.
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

  @Override public void onDestroyView() {
    super.onDestroyView();
    y0.l.a.g.a("TrainingMainFragment, onDestroyView");
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override public void onPause() {
    super.onPause();
    y0.l.a.g.a("TrainingMainFragment, onPause");
  }

  @Override public void onResume() {
    super.onResume();
    y0.l.a.g.a("TrainingMainFragment, onResume");
    ErrorViewModel model = getViewModel();
    // Starts TrainingCategoryListLambda for the view model on each resume, through x0.h.b.f.F and
    // y0.o.a.i.l0.
    y0.o.a.i.l0(x0.h.b.f.F(model), null, null, new TrainingCategoryListLambda(model, null), 3, null);
  }

  @Override public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    y0.l.a.g.a("TrainingMainFragment, onViewCreated");
    // Must be set before the categories observer runs, since TabSelectAction uses it without a
    // null check.
    trainingMainAdapter = new CategoryPagerAdapter(this, null, 2);
    ViewPager2 viewPager2 = (ViewPager2) findCachedView(R.id.pager_training_main);
    CategoryPagerAdapter categoryPagerAdapter = trainingMainAdapter;
    viewPager2.setAdapter(categoryPagerAdapter);
    getViewModel().categories.observe(getViewLifecycleOwner(), new TabSelectAction(this));
    getViewModel().favouriteVisibility.observe(getViewLifecycleOwner(), new ToggleObserver<Boolean>(0, this));
    getViewModel().favourite.observe(getViewLifecycleOwner(), new ToggleObserver<Boolean>(1, this));
    LiveData lockVisibility = getViewModel().lockVisibility;
    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    // The lock box is visible only when isTtsEnabled() and the value are both true; every other
    // case sets GONE (8).
    lockVisibility.observe(viewLifecycleOwner, new Observer() {
      @Override
      public final void onChanged(Object o1) {
        Boolean b2 = (Boolean) o1;
        View view = (AppCompatCheckBox) TrainingMainFragment.this.findCachedView(R.id.cb_training_lock);
        boolean locked = TrainingMainFragment.this.isTtsEnabled();
        int visible = 0;
        int value;

        if (locked) {
          if (b2) {
            value = 1;
          } else {
            value = 0;
          }
        } else {
          value = 0;
        }
        view.setVisibility(value == 0 ? 8 : visible);
      }
    });
    // CommonCategoryFragment.lockResources passes TRUE to dismissRequests.e; values arriving here
    // set the lock box's checked state.
    a1.b.n.a<Boolean> lockState = getViewModel().dismissRequests;
    LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
    final class LockStateObserver extends Lambda implements Function1 {
      @Override
      public Object invoke(Object o1) {
        Boolean b2 = (Boolean) o1;
        CheckBox box = (AppCompatCheckBox) TrainingMainFragment.this.findCachedView(R.id.cb_training_lock);
        box.setChecked(b2);
        return Unit.INSTANCE;
      }

      public LockStateObserver() {
        super(1);
      }
    }
    Utils.bindLifecycle(lockState, viewLifecycleOwner1, null, null, null, null, new LockStateObserver(), 30);
    ((AppCompatCheckBox) findCachedView(R.id.cb_training_favourite))
        .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public final void onCheckedChanged(CompoundButton button, boolean z) {
            TrainingMainFragment fragment = TrainingMainFragment.this;
            int defaultIndex = DEFAULT_INDEX;
            // ToggleObserver kind 1 then calls setChecked with the same value, and CompoundButton
            // fires no listener when the state is unchanged, so this does not loop.
            fragment.getViewModel().favourite.k(z);
          }
        });
    ((AppCompatCheckBox) findCachedView(R.id.cb_training_lock))
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            TrainingMainFragment fragment = TrainingMainFragment.this;
            int defaultIndex = DEFAULT_INDEX;
            a1.b.n.a<Boolean> retryRequests = fragment.getViewModel().retryRequests;
            CheckBox box = (AppCompatCheckBox) TrainingMainFragment.this.findCachedView(R.id.cb_training_lock);
            // The box has already toggled when onClick runs, so its new state goes out: true makes
            // CommonCategoryFragment commit its selection, false puts it in edit mode.
            retryRequests.e(box.isChecked());
          }
        });
  }

  /** Builds the category pages and their tab strip each time the category list changes. */
  public static final class TabSelectAction implements Observer {
    public final TrainingMainFragment this$0;
    /**
     * Kept so the previous callback is unregistered before a new one is added; without it each
     * categories update would leave one more callback on the pager.
     */
    private PagerPageListener pageListener;

    public TabSelectAction(TrainingMainFragment fragment) {
      this.this$0 = fragment;
    }

    @Override
    public void onChanged(Object o1) {
      List list = (List) o1;
      if (list != null) {
        ViewPager2 pager = (ViewPager2) this$0.findCachedView(R.id.pager_training_main);
        // Keeps every other page alive, e.g. 4 categories give a limit of 3. One or no category
        // falls back to the default, since ViewPager2 rejects a limit of 0.
        pager.setOffscreenPageLimit(
            list.size() > 1 ? list.size() - 1 : ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        CategoryPagerAdapter adapter = this$0.trainingMainAdapter;
        adapter.categories = list;
        RecyclerView.Adapter recyclerAdapter = this$0.trainingMainAdapter;
        recyclerAdapter.notifyDataSetChanged();
        // Each new list passes FALSE to favourite.
        this$0.getViewModel().favourite.k(Boolean.FALSE);
        ViewPager2 pager1 = (ViewPager2) this$0.findCachedView(R.id.pager_training_main);
        int currentItem = pager1.getCurrentItem();
        ((DataTabLayout) this$0.findCachedView(R.id.tab_training_category)).setAdapter(
            new ItemTabAdapter(list, currentItem, new PagerSelectLambda(list, this)));
        ViewPager2 pager2 = (ViewPager2) this$0.findCachedView(R.id.pager_training_main);
        if (pageListener != null) {
          pager2.unregisterOnPageChangeCallback(pageListener);
        }
        pageListener = new PagerPageListener(list, this);
        // registers the page change callback on the pager
        pager2.registerOnPageChangeCallback(pageListener);
      }
    }
  }

  public final ErrorViewModel getViewModel() {
    return (ErrorViewModel) viewModel.getValue();
  }

  /**
   * Kind 0 follows favouriteVisibility: the favourite box is shown for true and gone for false.
   * Kind 1 follows favourite: it checks or unchecks that box and, when isTtsEnabled(), hides the
   * lock box while favourite is true.
   */
  public static final class ToggleObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object o) {
      int i = kind;
      int visible = 0;
      if (i != 0) {
        if (i != 1) {
          // only kinds 0 and 1 are ever created
          throw null;
        }
        Boolean b2 = (Boolean) o;
        CheckBox box = (AppCompatCheckBox) ((TrainingMainFragment) target).findCachedView(R.id.cb_training_favourite);
        box.setChecked(b2);
        if (((TrainingMainFragment) target).isTtsEnabled()) {
          View view = (AppCompatCheckBox) ((TrainingMainFragment) target).findCachedView(R.id.cb_training_lock);
          view.setVisibility(b2.booleanValue() ? 8 : visible);
        }
        return;
      }
      Boolean b2 = (Boolean) o;
      View view = (AppCompatCheckBox) ((TrainingMainFragment) target).findCachedView(R.id.cb_training_favourite);
      view.setVisibility(!b2.booleanValue() ? 8 : visible);
    }

    public ToggleObserver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
    }
  }

  /**
   * Resolves the view model like its CommonCategoryFragment counterpart: y0.o.a.i.V with this
   * fragment and the ErrorViewModel Kotlin class.
   */
  public static final class SharedViewModelInitializer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
      return y0.o.a.i.V(fragment, Reflection.getOrCreateKotlinClass(ErrorViewModel.class), null, null);
    }

    public SharedViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.fragment = fragment;
    }
  }
}
