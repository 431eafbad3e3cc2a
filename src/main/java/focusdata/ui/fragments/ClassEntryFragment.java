/*
 * Shows a tab strip of class data and switches the content of a nested navigation host to match
 * the chosen tab. onViewCreated binds the nav controller and loads its graph. It then finds the
 * tab layout through a per-view id cache and gives it an adapter whose selection callback
 * navigates that controller. onDestroyView and releaseResources both empty the cache, so a
 * recreated view never reads views from an old hierarchy.
 */
package focusdata.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base.BaseFragment;
import app.base.ViewUtils;
import app.focusdata.ui.ClassDataTabAdapter;

import java.util.HashMap;

import tech.velvivan.base.widget.DataTabLayout;
import tech.velvivan.jalrivia.full.R;

/**
 * Hosts the class data tabs and navigates the nested nav host to the selected tab.
 */
@Route(path = "/focusdata/class_entry")
public final class ClassEntryFragment extends BaseFragment {

    /**
     * Set in onViewCreated. The tab callback reads it when a tab is clicked, so it must be bound
     * before any tab can be selected.
     */
    public NavController navController;

    // Views already looked up, keyed by their id.
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.focusdata_fragment_class_entry;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        y0.l.a.g.a("ClassEntryFragment, onViewCreated");

        // Bind navigation
        navController = ViewUtils.findNavController(this, R.id.nav_host_classdata);
        // Load the tab navigation graph.
        navController.setGraph(R.xml.focusdata_tab_nav_graph, null);

        // 为 tab 栏创建适配器
        // 绑定点击事件
        // 导航到 class_data 的 navHost
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Takes the tab layout from the cache first. On a miss it looks the view up in the root
        // view and stores it, but nothing is cached while getView() returns null.
        View tabView = (View) viewCache.get(R.id.tab_class_data);
        if (tabView == null) {
            View root = getView();
            if (root != null) {
                tabView = root.findViewById(R.id.tab_class_data);
                viewCache.put(R.id.tab_class_data, tabView);
            }
        }
        final DataTabLayout tabLayout = (DataTabLayout) tabView;
        Context context = requireContext();

        final class TabSelectedCallback extends Lambda implements Function1 {

            TabSelectedCallback() {
                super(1);
            }

            /**
             * The adapter passes the selected tab's destination id boxed as a Number. That id is
             * navigated to within the graph loaded above, with no arguments.
             */
            @Override
            public Object invoke(Object o) {
                int id = ((Number) o).intValue();
                navController.navigate(id, null);
                return Unit.INSTANCE;
            }
        }
        ClassDataTabAdapter adapter = new ClassDataTabAdapter(context, new TabSelectedCallback());
        tabLayout.setAdapter(adapter);
    }

    @Override
    public void releaseResources() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        y0.l.a.g.a("ClassEntryFragment, onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        y0.l.a.g.a("ClassEntryFragment, onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        y0.l.a.g.a("ClassEntryFragment, onDestroyView");
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
