/* Stand-in for androidx.viewbinding (not served): the one interface Balloon's generated view bindings implement. See README, stubs/. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
