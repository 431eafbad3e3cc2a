/*
 * Moves the held ViewPager2 forward one page each time it is invoked, as a no-argument Kotlin
 * function that returns Unit.
 */
package focusdata.ui.fragments;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AutoPagerAdvancer extends Lambda implements Function0 {

    public final ViewPager2 $pager;

    @Override
    public Object invoke() {
        // Reads the current index and sets that index plus one, so a pager on page 3 is sent to
        // page 4.
        ViewPager2 viewPager2 = $pager;
        viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
        return Unit.INSTANCE;
    }

    public AutoPagerAdvancer(ViewPager2 viewPager2) {
        super(0);
        this.$pager = viewPager2;
    }
}
