/*
 * Shows the classes from ClassManagementViewModel in a vertical list and uses the view model's
 * isLoading value to report whether any listed class is checked. onViewCreated connects a
 * RecyclerView to a ClassListAdapter stored in an AutoClearedValue delegate. It then observes two
 * LiveData values on the view lifecycle: getClassList replaces the adapter's items, and
 * isInitializing, once it turns false, scans those same items for checked entries. Views are
 * looked up through a per-id cache that onDestroyView empties, so a recreated view never reuses
 * references from the old hierarchy.
 */
package tech.velvivan.jalrivia.classmanagement.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.base.BaseFragment;
import app.base.ViewUtils;
import tech.velvivan.base.common.AutoClearedValue;
import app.classmanagement.model.ClassModel;
import classmanagement.adapter.ClassListAdapter;
import classmanagement.viewmodel.ClassManagementViewModel;
import tech.velvivan.jalrivia.full.R;
import app.ui.divider.DividerItemDecoration;

import x0.n.e0;

import y0.o.a.i;

public final class ClassTabFragment extends BaseFragment {
    /**
     * Holds the single property reference, for classListAdapter, that every getValue and setValue
     * call on classListAdapterDelegate passes as its second argument; index 0 is the only slot.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Maps view ids to found views; it is created on the first lookup and emptied by
     * releaseResources.
     */
    public HashMap findViewCache;
    public final AutoClearedValue classListAdapterDelegate;
    /**
     * Uses thread-safety mode NONE, so the first getValue resolves the view model without locking;
     * the lifecycle callbacks that read it all run on one thread.
     */
    public final Lazy viewModelLazy = i.m0(LazyThreadSafetyMode.NONE, new ClassTabViewModelInitializer(this, null, null));

    // Property metadata for the auto-cleared adapter delegate
    static {
        delegatedProperties = new KProperty[] {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ClassTabFragment.class, "classListAdapter",
                "getClassListAdapter()Ltech/velvivan/jalrivia/classmanagement/ui/adapter/ClassListAdapter;", 0))};
    }

    public ClassTabFragment() {
        AutoClearedValue autoClearedValue = new AutoClearedValue();
        this.classListAdapterDelegate = autoClearedValue;
    }

    /**
     * Static accessor that lets the anonymous observers read the adapter through the delegate with
     * the matching property reference, so it yields whatever adapter onViewCreated last set.
     */
    public static final ClassListAdapter getClassListAdapter(ClassTabFragment classTabFragment) {
        return (ClassListAdapter) classTabFragment.classListAdapterDelegate.getValue(classTabFragment, delegatedProperties[0]);
    }

    public final ClassManagementViewModel getViewModel() {
        return (ClassManagementViewModel) viewModelLazy.getValue();
    }

    /**
     * On a hit, returns the cached view. On a miss, searches the current root view and caches the
     * result. With no root view, it returns null and caches nothing. A null find result is stored,
     * but the next call treats it as a miss again.
     */
    public View findCachedViewById(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.classmanagement_fragment_class_tab;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache after the base teardown, so lookups for a later view search the
        // new hierarchy and do not return views from the destroyed one.
        releaseResources();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context requireContext = requireContext();
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.list_class);
        // Orientation 1 is vertical, and false keeps the layout unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext, 1, false));
        ((RecyclerView) findCachedViewById(R.id.list_class)).addItemDecoration(new DividerItemDecoration(requireContext, 1, 0, ViewUtils.dpToPx(40.0f), false, 4));
        AutoClearedValue autoClearedValue = this.classListAdapterDelegate;
        KProperty[] properties = delegatedProperties;
        // Starts with an empty list so the RecyclerView has an adapter before the first class list
        // arrives; the observer below replaces the items wholesale.
        autoClearedValue.setValue(this, properties[0], new ClassListAdapter(requireContext, new ArrayList()));
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.list_class);
        recyclerView2.setAdapter((ClassListAdapter) this.classListAdapterDelegate.getValue(this, properties[0]));
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the handler never runs against a torn-down RecyclerView.
        getViewModel().getClassList().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object t) {
                List list = (List) t;
                ClassListAdapter adapter = ClassTabFragment.getClassListAdapter(ClassTabFragment.this);
                // The emitted list is assigned by reference, not copied, so later changes to it
                // only appear after another notify call.
                adapter.items = list;
                adapter.notifyDataSetChanged();
                ClassTabFragment.getClassListAdapter(ClassTabFragment.this).notifyDataSetChanged();
            }
        });
        getViewModel().isInitializing().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object t) {
                // Once initialization is over, flag whether any class is checked
                if (!(Boolean) t) {
                    androidx.lifecycle.MutableLiveData<Boolean> isLoading = ClassTabFragment.this.getViewModel().isLoading();
                    // Reads whatever items the adapter holds at this moment, so the result depends
                    // on the class list having been delivered first; with an empty list, isLoading
                    // becomes false.
                    Iterable data = ClassTabFragment.getClassListAdapter(ClassTabFragment.this).items;
                    ArrayList arrayList = new ArrayList();
                    for (Object t2 : data) {
                        if (((ClassModel) t2).checked) {
                            arrayList.add(t2);
                        }
                    }
                    // Collects the ids of the checked classes, but only emptiness is used. For
                    // example, checked flags true, false, true give two ids and isLoading true,
                    // while no checked class gives false.
                    ArrayList arrayList2 = new ArrayList(i.y(arrayList, 10));
                    for (ClassModel classModel : (ArrayList<ClassModel>) arrayList) {
                        arrayList2.add(Long.valueOf(classModel.classId));
                    }
                    isLoading.setValue(Boolean.valueOf(!arrayList2.isEmpty()));
                }
            }
        });
    }

    @Override
    public void releaseResources() {
        // The cache stays null until the first lookup, so there may be nothing to clear.
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
