/*
 * Supplies ClassManagementViewModel on first access to the fragment's lazy delegate, fetching it
 * from Koin as a view model shared with the fragment's host activity.
 */
package tech.velvivan.jalrivia.classmanagement.ui.fragment;

import androidx.fragment.app.Fragment;

import classmanagement.viewmodel.ClassManagementViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelInitializer extends Lambda implements Function0 {
   public final Fragment fragment;

   public ViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 parameters) {
      // Arity 0: invoke takes no arguments.
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      // Qualifier and parameters are passed as null.
      return FragmentExtKt.getSharedViewModel(this.fragment, Reflection.getOrCreateKotlinClass(ClassManagementViewModel.class), (Qualifier)null, (Function0)null);
   }
}
