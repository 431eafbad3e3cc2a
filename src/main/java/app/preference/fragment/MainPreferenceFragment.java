/*
 * Builds the main settings screen. It has a RecyclerView of PreferenceEntry rows from a lazily
 * built PreferenceAdapter, and a header whose avatar and name come from ItemListViewModel's items.
 * MainClickListener handles header clicks. Views are found through findViewCached, whose
 * id-to-view map is cleared when the view is destroyed or resources are released. The adapter and
 * the view model are kotlin.Lazy values first read in onViewCreated, when requireContext can
 * succeed.
 */
package app.preference.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.base.ViewUtils;
import app.data.model.User;
import app.feedback.ItemListViewModel;
import preference.domain.model.PreferenceEntry;
import app.preference.list.PreferenceAdapter;
import app.ui.divider.DividerItemDecoration;

import b1.t.c.j;
import b1.t.c.k;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

import x0.n.f0;

import y0.o.a.i;

/**
 * Registered under the "/preference/entry" route path through the ARouter annotation.
 */
@Route(path = "/preference/entry")
public final class MainPreferenceFragment extends BaseFragment {

    public static final int DEFAULT_TAG = 0;
    /**
     * Backs findViewCached and is created on its first lookup.
     */
    public HashMap viewCache;
    /**
     * Built once on the first getValue by AdapterInitializer, so the entry list reflects
     * isRestricted only at that moment.
     */
    public final kotlin.Lazy adapter;
    /**
     * Created by ViewModelInitializer, with this fragment as the ViewModelStoreOwner.
     */
    public final kotlin.Lazy viewModel$delegate;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View contentView, Bundle bundle) {
        j.e(contentView, "view");
        super.onViewCreated(contentView, bundle);
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.list_preference);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        Context context = requireContext();
        j.d(context, "requireContext()");
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1, (int) recyclerView.getResources().getDimension(R.dimen.base_divider_width), (int) recyclerView.getResources().getDimension(R.dimen.base_medium_size), false));
        recyclerView.setAdapter((PreferenceAdapter) adapter.getValue());
        ((AppCompatTextView) findViewCached(R.id.text_username)).setOnClickListener(new MainClickListener(0, this));
        ((AppCompatImageView) findViewCached(R.id.img_avatar)).setOnClickListener(new MainClickListener(1, this));
        ((AppCompatTextView) findViewCached(R.id.text_logout)).setOnClickListener(new MainClickListener(2, this));
        // If items is null, no observer is added and the header keeps its layout defaults.
        LiveData liveData = ((ItemListViewModel) viewModel$delegate.getValue()).items;
        if (liveData != null) {
            // Observed with the view lifecycle owner, so updates stop when the view is destroyed
            // and a recreated view registers a fresh observer.
            liveData.observe(getViewLifecycleOwner(), new f0() {
                @Override
                public void a(Object obj) {
                    // Each emitted value is cast to User. A null value is skipped, leaving the
                    // last avatar and name on screen.
                    User user = (User) obj;
                    if (user != null) {
                        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewCached(R.id.img_avatar);
                        j.d(appCompatImageView, "img_avatar");
                        ViewUtils.loadAvatar(appCompatImageView, user.avatar, user.gender);
                        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.text_username);
                        j.d(appCompatTextView, "text_username");
                        appCompatTextView.setText(user.name);
                    }
                }
            });
        }
    }

    /** A teacher's settings (focus mode, as the main screen's) leave out what only a headband wearer uses. */
    public boolean isRestricted() {
        // False whenever baseActivity is null, in which case every entry is listed.
        return baseActivity != null && baseActivity.isNorvoTorEnabled();
    }

    public MainPreferenceFragment() {
        // Runs on the first read of adapter and needs an attached context because it calls
        // requireContext.
        final class AdapterInitializer extends k implements b1.t.b.a {

            @Override
            public final PreferenceAdapter a() {
                Context requireContext = requireContext();
                j.d(requireContext, "requireContext()");
                Iterable entries = i.n1(PreferenceEntry.values());
                ArrayList list = new ArrayList<>();
                for (Object item : entries) {
                    PreferenceEntry entry = (PreferenceEntry) item;
                    // In restricted mode only the entries allowed there are listed.
                    if (!isRestricted() || entry.enabled) {
                        list.add(item);
                    }
                }
                return new PreferenceAdapter(requireContext, list);
            }

            public AdapterInitializer() {
                super(0);
            }

        }
        this.adapter = i.n0(new AdapterInitializer());
        this.viewModel$delegate = i.m0(b1.d.NONE, new ViewModelInitializer(this, null, null));
    }

    @Override
    public void releaseResources() {
        // Clears the cache the same way as onDestroyView, so cached views are not reused after
        // release.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.preference_fragment_main;
    }

    /**
     * Returns the cached view for an id and searches the root view on a miss. It returns null
     * without caching anything when no root view exists yet.
     */
    public View findViewCached(int i) {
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
            // A failed findViewById stores null, which the next call treats as a miss and searches
            // again.
            this.viewCache.put(i, view);
        }
        return view;
    }
}
