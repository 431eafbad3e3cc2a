/*
 * Shows the students of the selected class in a list and routes list actions to a view model
 * shared through the host activity. onViewCreated builds the list, stores its adapter, and
 * subscribes to three view-model streams. The student list fills the adapter, a class change asks
 * the view model for student info, and an initializing signal recomputes a flag from the checked
 * rows. Tapping a student stores it in the view model and opens an edit dialog. A reset waits for
 * the user to confirm before it starts a coroutine.
 */
package tech.velvivan.jalrivia.classmanagement.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.base.ViewUtils;
import app.image.view.ConfirmDialog;
import app.classmanagement.model.ClassModel;
import classmanagement.adapter.StudentListAdapter;
import app.classmanagement.editstudent.EditStudentDialog;
import classmanagement.viewmodel.ClassManagementViewModel;
import classmanagement.viewmodel.ResetStudentInfoJob;
import app.ui.divider.DividerItemDecoration;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import tech.velvivan.base.common.AutoClearedValue;
import tech.velvivan.jalrivia.classmanagement.domain.models.StudentModel;
import tech.velvivan.jalrivia.full.R;

import app.util.log.Logger;

public final class StudentTabFragment extends BaseFragment implements StudentListAdapter.StudentActionListener {
   /**
    * Property handle passed to the auto-cleared delegate on each get and set of the adapter.
    */
   public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(StudentTabFragment.class, "studentListAdapter", "getStudentListAdapter()Ltech/velvivan/jalrivia/classmanagement/ui/adapter/StudentListAdapter;", 0))};
   public HashMap _$_findViewCache;
   /**
    * The adapter is stored here only in onViewCreated, so getStudentListAdapter is meaningful from
    * that point on.
    */
   public final AutoClearedValue studentListAdapter$delegate = new AutoClearedValue();
   /**
    * Uses NONE mode, which has no synchronization, so the first access must stay on one thread;
    * every access here comes from fragment or observer callbacks.
    */
   public final Lazy viewModel$delegate;

   public StudentTabFragment() {
      // the view model is resolved on first access
      this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null));
   }

   public final StudentListAdapter getStudentListAdapter() {
      return (StudentListAdapter)this.studentListAdapter$delegate.getValue(this, $$delegatedProperties[0]);
   }

   public final ClassManagementViewModel getViewModel() {
      return (ClassManagementViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * The first call for an id searches the root view and caches the result, and later calls return
    * the cached view. Before the view exists it returns null and caches nothing; a null lookup is
    * cached but is searched again on the next call.
    */
   public View _$_findCachedViewById(int viewId) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cachedView = (View)this._$_findViewCache.get(viewId);
      View result = cachedView;
      if(cachedView == null) {
         View rootView = this.getView();
         if(rootView == null) {
            return null;
         }

         result = rootView.findViewById(viewId);
         this._$_findViewCache.put(viewId, result);
      }

      return result;
   }

   @Override
   public int getLayoutId() {
      return R.layout.classmanagement_fragment_student_tab;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Logger.log("StudentTabFragment, onCreate");
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      Logger.log("StudentTabFragment, onDestroy");
   }

   public void _$_clearFindViewByIdCache() {
      HashMap viewCache = this._$_findViewCache;
      if(viewCache != null) {
         viewCache.clear();
      }
   }

   @Override
   public void onSelectionChanged() {
      // Stores true when at least one student is checked, because isEmpty() ^ true is a negation.
      // With 2 checked ids isEmpty is false, so true is stored; with 0 checked, false is stored.
      this.getViewModel().isLoading().setValue(Boolean.valueOf(this.getStudentListAdapter().getCheckedStudentIds().isEmpty() ^ true));
   }

   @Override
   public void onStudentClick(StudentModel studentModel) {
      // The tapped student goes into the shared view model before the dialog is created, and the
      // dialog is built with no arguments.
      this.getViewModel().setSelectedStudent(studentModel);
      DialogFragment dialog = (DialogFragment)(new EditStudentDialog());
      FragmentManager fragmentManager = this.getChildFragmentManager();
      // The dialog class's simple name serves as the fragment tag, and the child fragment manager
      // ties the dialog to this fragment.
      String tag = ((ClassReference)Reflection.getOrCreateKotlinClass(EditStudentDialog.class)).getSimpleName();
      dialog.show(fragmentManager, tag);
   }

   @Override
   public void onStudentReset(final StudentModel studentModel) {
      Context context = this.requireContext();
      // Only the confirm callback is supplied, so no coroutine starts unless the user confirms;
      // the two other callback slots are null.
      new ConfirmDialog(context, (Integer)null, Integer.valueOf(R.string.classmanagement_warning_reset_student), (String)null, 0, 0, (new b1.t.b.a<Unit>() {
         @Override
         public Unit invoke() {
            ClassManagementViewModel viewModel = StudentTabFragment.this.getViewModel();
            // reset the student in the view model's scope once the user confirms
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetStudentInfoJob(viewModel, studentModel, null));
            return Unit.INSTANCE;
         }
      }), (b1.t.b.a)null, (b1.t.b.a)null, true, 442).show();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Context context = this.requireContext();
      RecyclerView studentList = (RecyclerView)this._$_findCachedViewById(R.id.list_student);
      // Orientation 1 is vertical, not reversed.
      studentList.setLayoutManager(new LinearLayoutManager(context, 1, false));
      ((RecyclerView)this._$_findCachedViewById(R.id.list_student)).addItemDecoration(new DividerItemDecoration(context, 1, 0, ViewUtils.dp(40.0F), false, 4));
      // The list starts empty, and rows appear once the student list LiveData delivers a value.
      StudentListAdapter adapter = new StudentListAdapter(CollectionsKt.emptyList(), this);
      // Must be stored before anything calls getStudentListAdapter, including the observers
      // registered below.
      this.studentListAdapter$delegate.setValue(this, $$delegatedProperties[0], adapter);
      RecyclerView studentListView = (RecyclerView)this._$_findCachedViewById(R.id.list_student);
      studentListView.setAdapter(this.getStudentListAdapter());
      LiveData liveData = this.getViewModel().getStudentList();
      // Observers bind to the view lifecycle, so they stop when the view is destroyed and a
      // recreated view registers new ones without stacking duplicates.
      LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
      Observer observer = (Observer)(new Observer() {
         public final void onChanged(List list) {
            StudentListAdapter listAdapter = StudentTabFragment.this.getStudentListAdapter();
            // The whole list is replaced and redrawn, with no per-item diff.
            listAdapter.students = list;
            listAdapter.notifyDataSetChanged();
         }

         @Override
         public void onChanged(Object value) {
            this.onChanged((List)value);
         }
      });
      liveData.observe(lifecycleOwner, observer);
      liveData = this.getViewModel().getSelectedClass();
      lifecycleOwner = this.getViewLifecycleOwner();
      observer = (Observer)(new Observer() {
         public final void onChanged(ClassModel classModel) {
            // The new class value itself is unused; any change of selected class triggers a fresh
            // getStudentInfo call.
            StudentTabFragment.this.getViewModel().getStudentInfo();
         }

         @Override
         public void onChanged(Object value) {
            this.onChanged((ClassModel)value);
         }
      });
      liveData.observe(lifecycleOwner, observer);
      LiveData initializingData = this.getViewModel().isInitializing();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      Observer initializingObserver = (Observer)(new Observer() {
         public final void onChanged(Boolean initializing) {
            // refresh the flag from the adapter's checked students
            if(initializing.booleanValue()) {
               StudentTabFragment.this.getViewModel().isLoading().setValue(Boolean.valueOf(StudentTabFragment.this.getStudentListAdapter().getCheckedStudentIds().isEmpty() ^ true));
            }

         }

         @Override
         public void onChanged(Object value) {
            this.onChanged((Boolean)value);
         }
      });
      initializingData.observe(owner, initializingObserver);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops cached views so lookups after the next view is created search the new root instead
      // of returning views from the destroyed one.
      this._$_clearFindViewByIdCache();
   }
}
