/*
 * Supplies the fragment's HistoryPromoteViewModel when invoked. invoke hands the stored
 * ViewModelStoreOwner and the view model's Kotlin class to a helper, with null for the helper's
 * last two arguments.
 */
package app.promote.coursegrid;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import app.promote.viewmodel.HistoryPromoteViewModel;

import y0.o.a.i;

public final class PromoteViewModelFactory extends Lambda implements Function0
{
  public final ViewModelStoreOwner viewModelStoreOwner;

  @Override
  public Object invoke() {
    return i.W(
      viewModelStoreOwner,
      Reflection.getOrCreateKotlinClass(HistoryPromoteViewModel.class),
      null,
      null
    );
  }

  /**
   * The qualifier and parameters arguments are accepted, but only the store owner is kept.
   */
  public PromoteViewModelFactory(ViewModelStoreOwner viewModelStoreOwner, Qualifier qualifier, Function0 parameters)
  {
    // An arity of 0 matches Function0.
    super(0);
    this.viewModelStoreOwner = viewModelStoreOwner;
  }
}
