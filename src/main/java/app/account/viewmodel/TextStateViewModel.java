/*
 * Holds one observable text value and a plain checked flag for a screen to keep across
 * configuration changes.
 */
package app.account.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class TextStateViewModel extends ViewModel {
   public final MutableLiveData<String> text = new MutableLiveData<>();
   public boolean checked;
}
