/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package y0.j.a.c.a0;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * ProGuard name of material's TabLayoutMediator, whose attach() the report's FocusEvaluationReportObserver writes out inline
 * (a tab layout, b pager, c adapter, d attached, e/f/g the three listeners, a() the tabs made from the adapter). The listeners
 * hand on to TabLayout's own page listener and to the pager.
 */
public class c {
    public final TabLayout a;
    public final ViewPager2 b;
    public final b strategy;
    public RecyclerView.Adapter c;
    public boolean d;
    public c_2 e;
    public d f;
    public a g;

    public c(TabLayout tabLayout, ViewPager2 viewPager, b strategy) {
        this.a = tabLayout;
        this.b = viewPager;
        this.strategy = strategy;
    }

    /** TabConfigurationStrategy. */
    public interface b extends TabLayoutMediator.TabConfigurationStrategy {
    }

    /** populateTabsFromPagerAdapter: one tab a page, the pager's page selected. */
    public void a() {
        a.removeAllTabs();
        if (c == null) return;
        for (int i = 0; i < c.getItemCount(); i++) {
            TabLayout.Tab tab = a.newTab();
            strategy.onConfigureTab(tab, i);
            a.addTab(tab, false);
        }
        if (c.getItemCount() > 0) a.selectTab(a.getTabAt(Math.min(b.getCurrentItem(), a.getTabCount() - 1)));
    }

    /** TabLayoutOnPageChangeCallback: the pager's moves, handed on to TabLayout's page listener. */
    public static class c_2 extends ViewPager2.OnPageChangeCallback {
        public final TabLayout.TabLayoutOnPageChangeListener listener;

        public c_2(TabLayout tabLayout) {
            listener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) { listener.onPageScrollStateChanged(state); }

        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) { listener.onPageScrolled(position, offset, offsetPixels); }

        @Override
        public void onPageSelected(int position) { listener.onPageSelected(position); }
    }

    /** ViewPagerOnTabSelectedListener: a selected tab turns the pager to its page. */
    public static class d implements TabLayout.OnTabSelectedListener {
        public final ViewPager2 viewPager;
        public final boolean smoothScroll;

        public d(ViewPager2 viewPager, boolean smoothScroll) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) { viewPager.setCurrentItem(tab.getPosition(), smoothScroll); }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) { }

        @Override
        public void onTabReselected(TabLayout.Tab tab) { }
    }

    /** PagerAdapterObserver: the tabs made again when the adapter changes. */
    public class a extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() { c.this.a(); }
    }
}
