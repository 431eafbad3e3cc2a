/*
 * Shows one training category as a tab strip of group titles above a three-column grid, and lets
 * the user pick items to unlock. onViewCreated wires the views to two view models.
 * TrainingCategoryViewModel supplies the titles, the loading state, the filtered and full lists,
 * item clicks and errors. ErrorViewModel supplies the favourite flag, the category label and the
 * lock requests that TrainingMainFragment's checkboxes feed. onResume reads the category id from
 * the arguments and loads its list, while onPause and tab switches call lockResources to leave
 * edit mode; all views come from findCachedView, which only works while the fragment's view
 * exists.
 */
package app.training.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.base.ViewUtils;
import app.user.Utils;
import app.training.data.model.InnerTrainingModel;
import app.training.data.model.OuterTrainingModel;
import e.a.b.f.a.adapter.CategoryAdapter;
import e.a.b.f.a.adapter.GridSpacingDecoration;
import e.a.b.f.a.adapter.TitleTabAdapter;
import e.a.b.f.a.adapter.TrainingCategoryAdapter;
import app.training.viewmodel.ErrorViewModel;
import app.training.viewmodel.TrainingCategoryViewModel;
import app.training.viewmodel.UnlockTrainingItemLambda;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import tech.velvivan.base.widget.DataTabLayout;
import tech.velvivan.base.widget.FocusLoadingView;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.training.ui.activity.TrainingIntroActivity;

public final class CommonCategoryFragment extends BaseFragment {

  /**
   * Resolved on first use through getCategoryModel; the initializer is given this fragment as its
   * ViewModelStoreOwner.
   */
  public final Lazy categoryModel;
  /**
   * Resolved on first use through getTrainingModel; it holds the same ErrorViewModel fields
   * (favourite, errorCode, errorMessage, retryRequests, dismissRequests) that TrainingMainFragment
   * writes on the ErrorViewModel it resolves.
   */
  public final Lazy trainingModel;
  /**
   * 30 dp converted to pixels once at construction and handed to GridSpacingDecoration as its
   * spacing.
   */
  public final int spacingPx;

  /**
   * Maps a view id to the view found for it; cleared in releaseResources and onDestroyView so
   * views from a destroyed hierarchy are not handed out after the view is recreated.
   */
  public HashMap viewCache;
  public CategoryAdapter groupAdapter;
  /**
   * The favourite value the list was last reloaded with; CategoryObserver kind 2 reloads only when
   * a new value differs, and it starts false, matching the non-favourite load in
   * applyCategoryArguments.
   */
  public boolean lastFavourite;
  /**
   * Source of edit mode and of the added and removed resource ids; every use here checks it for
   * null, and it is dropped when the favourite list is loaded.
   */
  public TrainingCategoryAdapter resourceTracker;

  public static final int DEFAULT_INDEX = 0;

  /**
   * Both lazies use LazyThreadSafetyMode.NONE, so they carry no locking and are only read from the
   * thread running the lifecycle callbacks.
   */
  public CommonCategoryFragment() {
    this.spacingPx = ViewUtils.dpToPx(30.0F);
    this.categoryModel = y0.o.a.i.m0(LazyThreadSafetyMode.NONE, new CategoryViewModelInitializer(this, null, null));
    this.trainingModel = y0.o.a.i.m0(LazyThreadSafetyMode.NONE,
        new SharedViewModelInitializer(this, null, null));
  }

  @Override public void releaseResources() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override public int getLayoutId() {
    return R.layout.training_fragment_training_category;
  }

  /**
   * Returns the cached view for an id, or looks it up under getView() and caches it. Before
   * onViewCreated or after onDestroyView getView() is null and so is the result, and the callers
   * here cast and use it unchecked, so they must run while the view exists. A null from
   * findViewById is stored, but the next call treats it as a miss and looks again.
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
    y0.l.a.g.a("CommonCategoryFragment, onDestroyView");
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  /**
   * Leaving the screen ends edit mode without sending the pending selection changes.
   */
  @Override public void onPause() {
    super.onPause();
    y0.l.a.g.a("CommonCategoryFragment, onPause");
    lockResources();
  }

  /**
   * Runs on every resume, so the list is reloaded each time the fragment returns, always in its
   * non-favourite form.
   */
  @Override public void onResume() {
    super.onResume();
    y0.l.a.g.a("CommonCategoryFragment, onResume");
    applyCategoryArguments();
  }

  @Override public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    y0.l.a.g.a("CommonCategoryFragment, onViewCreated");
    io.reactivex.subjects.PublishSubject<InnerTrainingModel> trainingItemSubject = getCategoryModel().trainingItemSubject;
    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    // Each trainingItemSubject value opens TrainingIntroActivity with the clicked model and the
    // current category label, which TrainingMainFragment.applyState stores in errorMessage.
    final class OpenIntroAction extends Lambda implements Function1 {
      @Override public Object invoke(Object o1) {
        InnerTrainingModel model = (InnerTrainingModel) o1;
        y0.l.a.g.a("CommonCategoryFragment, innerTrainingModel = " + model);
        Context context = CommonCategoryFragment.this.requireContext();
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("INNER_TRAINING_MODEL", model);
        CommonCategoryFragment owner = CommonCategoryFragment.this;
        int defaultIndex = DEFAULT_INDEX;
        String label = owner.getTrainingModel().errorMessage;
        pairs[1] = new Pair<>("CATEGORY_LABEL", label);
        Intent intent = new Intent(context, TrainingIntroActivity.class);
        intent.putExtras(x0.h.b.f.e(Arrays.copyOf(pairs, 2)));
        context.startActivity(intent);
        return Unit.INSTANCE;
      }

      public OpenIntroAction() {
        super(1);
      }
    }
    Utils.bindLifecycle(trainingItemSubject, viewLifecycleOwner, null, null, null, null, new OpenIntroAction(), 30);
    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list_training_subcategory);
    // No item animator, and fixed size so adapter changes do not re-measure the RecyclerView
    // itself.
    recyclerView.setItemAnimator(null);
    recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
    recyclerView.setHasFixedSize(true);
    recyclerView.addItemDecoration(new GridSpacingDecoration(spacingPx));
    // When the list itself takes focus, RecyclerFocusListener passes it on to one of its views.
    recyclerView.setOnFocusChangeListener(new RecyclerFocusListener(recyclerView));
    io.reactivex.subjects.PublishSubject<String> errorSubject = getCategoryModel().errorSubject;
    LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
    final class ShowToastAction extends Lambda implements Function1 {
      @Override public Object invoke(Object o1) {
        String message = (String) o1;
        Context context = CommonCategoryFragment.this.requireContext();
        // Duration 0 is Toast.LENGTH_SHORT; each errorSubject message gets its own toast.
        Toast toast = Toast.makeText(context, message, 0);
        toast.show();
        return Unit.INSTANCE;
      }

      public ShowToastAction() {
        super(1);
      }
    }
    Utils.bindLifecycle(errorSubject, viewLifecycleOwner1, null, null, null, null, new ShowToastAction(), 30);
    getCategoryModel().categoryTitles.observe(getViewLifecycleOwner(), new CategoryTitlesObserver(this));
    getCategoryModel().loadingState.observe(getViewLifecycleOwner(), new Observer() {
      @Override
      public void onChanged(Object o1) {
        Boolean b2 = (Boolean) o1;
        // The loading view is only driven while ViewUtils.getEnabled() is false: true shows it (0,
        // VISIBLE) and false removes it (8, GONE); otherwise it is left untouched.
        if (!ViewUtils.getEnabled()) {
          View view = (FocusLoadingView) findCachedView(R.id.focus_loading);
          view.setVisibility(b2.booleanValue() ? 0 : 8);
        }
      }
    });
    LiveData filteredTrainingList = getCategoryModel().filteredTrainingList;
    LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
    // Kind 0 passes the filtered list to RefreshSubcategoryList, kind 1 passes the full list to
    // RefreshFavouriteList, and kind 2 reacts to the favourite flag.
    filteredTrainingList.observe(viewLifecycleOwner2,
        new CategoryObserver<List<? extends OuterTrainingModel>>(0, this));
    LiveData trainingList = getCategoryModel().trainingList;
    LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
    trainingList.observe(viewLifecycleOwner3, new CategoryObserver<List<? extends OuterTrainingModel>>(1, this));
    LiveData favourite = getTrainingModel().favourite;
    LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
    favourite.observe(viewLifecycleOwner4, new CategoryObserver<Boolean>(2, this));
    a1.b.n.a<Boolean> retryRequests = getTrainingModel().retryRequests;
    LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
    // retryRequests is fed the lock checkbox state by TrainingMainFragment. True commits: the
    // first array from collectSelectionChanges goes out as ids to add and the second as ids to
    // delete. UnlockObserver then watches the result and edit mode ends. False turns edit mode on.
    // Both do nothing while resourceTracker is null.
    final class LockResourcesAction extends Lambda implements Function1 {
      @Override public Object invoke(Object o1) {
        Boolean locked = (Boolean) o1;
        if (locked) {
          TrainingCategoryAdapter tracker = CommonCategoryFragment.this.resourceTracker;
          if (tracker != null) {
            y0.l.a.g.a("CommonCategoryFragment, checkResourceIds = " + tracker.collectSelectionChanges());
            CommonCategoryFragment owner = CommonCategoryFragment.this;
            long[] addResourceIds = (long[]) tracker.collectSelectionChanges().getFirst();
            long[] delResourceIds = (long[]) tracker.collectSelectionChanges().getSecond();
            TrainingCategoryViewModel viewModel = owner.getCategoryModel();
            // Throws NullPointerException if the view model is missing, before any unlock request
            // is built.
            Objects.requireNonNull(viewModel);
            LiveData data = x0.h.b.f.H(null, 0L, new UnlockTrainingItemLambda(viewModel, addResourceIds, delResourceIds, null), 3);
            LifecycleOwner viewLifecycleOwner = owner.getViewLifecycleOwner();
            data.observe(viewLifecycleOwner, new UnlockObserver<>(owner));
            tracker.setEditMode(false);
          }
        } else {
          TrainingCategoryAdapter tracker = CommonCategoryFragment.this.resourceTracker;
          if (tracker != null) {
            tracker.setEditMode(true);
          }
        }
        return Unit.INSTANCE;
      }

      public LockResourcesAction() {
        super(1);
      }
    }
    // Unlike the other bindings, this one passes Lifecycle.State.RESUMED, and 28 rather than 30 as
    // the last argument.
    Utils.bindLifecycle(retryRequests, viewLifecycleOwner5, Lifecycle.State.RESUMED, null, null, null, new LockResourcesAction(), 28);
  }

  /**
   * Acts only when isTtsEnabled() is true. It passes TRUE to dismissRequests.e, the stream
   * TrainingMainFragment's LockStateObserver uses to set the lock box. It then leaves edit mode
   * without sending the pending ids, unlike a true value on retryRequests.
   */
  public final void lockResources() {
    if (isTtsEnabled()) {
      getTrainingModel().dismissRequests.e(Boolean.TRUE);
      TrainingCategoryAdapter tracker = this.resourceTracker;
      if (tracker != null) {
        tracker.setEditMode(false);
      }
    }
  }

  public final TrainingCategoryViewModel getCategoryModel() {
    return (TrainingCategoryViewModel) this.categoryModel.getValue();
  }

  public final ErrorViewModel getTrainingModel() {
    return (ErrorViewModel) this.trainingModel.getValue();
  }

  /**
   * Reads the category id from "extra_category", where Bundle.getInt gives 0 when the key is
   * absent, and loads it as a non-favourite list. For ids isRetryableCode rejects, the
   * empty-favourites group is hidden first. Without arguments nothing is loaded.
   */
  public final void applyCategoryArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      int categoryId;
      categoryId = arguments.getInt("extra_category");
      if (!getTrainingModel().isRetryableCode(categoryId)) {
        Group group = (Group) findCachedView(R.id.group_favourite_empty);
        group.setVisibility(8);
      }
      getCategoryModel().loadTrainingList(categoryId, false);
    }
  }

  /**
   * Rebuilds the group tab strip for every title list. It hides the strip when the list is empty,
   * and starts the new TitleTabAdapter at the view model's selectedIndex so the current choice
   * survives the rebuild; tab picks go to TabSelectAction.
   */
  public static final class CategoryTitlesObserver implements Observer {
    public final CommonCategoryFragment fragment;

    public CategoryTitlesObserver(CommonCategoryFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o1) {
      List list = (List) o1;
      CommonCategoryFragment owner = fragment;
      int defaultIndex = DEFAULT_INDEX;
      int selectedIndex = owner.getCategoryModel().selectedIndex;
      View view = (DataTabLayout) fragment.findCachedView(R.id.tab_training_group);
      view.setVisibility(!list.isEmpty() ? 0 : 8);
      ((DataTabLayout) fragment.findCachedView(R.id.tab_training_group))
          .setAdapter(new TitleTabAdapter(list, selectedIndex, new TabSelectAction(this)));
    }
  }

  /**
   * One observer class serving three LiveData sources, chosen by kind; target is the fragment and
   * is cast on each use.
   */
  public static final class CategoryObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(T o) {
      int i1 = kind;
      if (i1 != 0) {
        if (i1 != 1) {
          if (i1 != 2) {
            // only kinds 0, 1 and 2 are ever created
            throw null;
          }
          Boolean b2 = (Boolean) o;
          Bundle arguments = ((CommonCategoryFragment) target).getArguments();
          if (arguments != null) {
            int categoryId = arguments.getInt("extra_category");
            CommonCategoryFragment fragment = (CommonCategoryFragment) target;
            int defaultIndex = DEFAULT_INDEX;
            Integer errorCode = fragment.getTrainingModel().errorCode;
            // Reloads only for the category TrainingMainFragment last stored in errorCode, and
            // only when the flag changed. Example: lastFavourite false, errorCode 7,
            // extra_category 7 and TRUE arrives: the list loads with true, lastFavourite becomes
            // true and resourceTracker is dropped; a repeated TRUE then does nothing.
            if (errorCode != null && categoryId == errorCode.intValue()
                && !Intrinsics.areEqual(((CommonCategoryFragment) target).lastFavourite, b2)) {
              TrainingCategoryViewModel viewModel = ((CommonCategoryFragment) target).getCategoryModel();
              viewModel.loadTrainingList(categoryId, b2);
              ((CommonCategoryFragment) target).lastFavourite = b2;
              CommonCategoryFragment owner = (CommonCategoryFragment) target;
              if (owner.lastFavourite) {
                owner.resourceTracker = null;
              } else {
                owner.groupAdapter = null;
              }
            }
          }
          return;
        }
        List list = (List) o;
        CommonCategoryFragment fragment = (CommonCategoryFragment) target;
        int defaultIndex = DEFAULT_INDEX;
        // The full list goes to RefreshFavouriteList through y0.o.a.i.l0 with the fragment's
        // lifecycle scope.
        y0.o.a.i.l0(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
            new RefreshFavouriteList(fragment, list, null), 3, null);
        return;
      }
      List list = (List) o;
      CommonCategoryFragment fragment = (CommonCategoryFragment) target;
      int defaultIndex = DEFAULT_INDEX;
      // The filtered list goes to RefreshSubcategoryList the same way.
      y0.o.a.i.l0(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
          new RefreshSubcategoryList(fragment, list, null), 3, null);
    }

    public CategoryObserver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
    }
  }

  /**
   * Resolves trainingModel by passing the fragment and the ErrorViewModel Kotlin class to
   * y0.o.a.i.V; the constructor's qualifier and parameters are not passed on.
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

  /**
   * Resolves categoryModel by passing this fragment as owner and the TrainingCategoryViewModel
   * Kotlin class to y0.o.a.i.W.
   */
  public static final class CategoryViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
      return y0.o.a.i.W(owner, Reflection.getOrCreateKotlinClass(TrainingCategoryViewModel.class), null, null);
    }

    public CategoryViewModelInitializer(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.owner = owner;
    }
  }

  public static final class RecyclerFocusListener implements View.OnFocusChangeListener {
    public final RecyclerView recyclerView;

    public RecyclerFocusListener(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
      if (hasFocus) {
        View focused = y0.o.a.i.J(x0.h.b.f.y(this.recyclerView));
        if (focused != null) focused.requestFocus();
      }
    }
  }
}
