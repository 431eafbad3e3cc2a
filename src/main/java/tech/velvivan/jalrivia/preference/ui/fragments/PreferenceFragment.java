/*
 * Fragment for the preference screen: a list, an avatar, a user name and a logout entry. Its
 * adapter and view model sit in fields of type c, filled in the constructor from
 * AdapterInitializer and ViewModelInitializer and read through getValue. onCreateView inflates the
 * layout, asks the view model to load data, sets up the list and attaches ActionClickListener to
 * the avatar and the logout text. onViewCreated then registers LiveDataObserver instances on the
 * avatar and name data. findCachedViewById memoises view lookups, g0 clears them, and
 * onActivityResult reloads data after a successful return.
 */
package tech.velvivan.jalrivia.preference.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import tech.velvivan.base.BaseFragment;
import tech.velvivan.jalrivia.preference.R;
import tech.velvivan.jalrivia.preference.ui.adapters.PreferenceRecyclerViewAdapter;
import tech.velvivan.jalrivia.preference.viewmodels.PreferenceViewModel;
import tech.velvivan.widget.decoration.BaseDividerDecoration;

import v.x.v_2;

import y.c;
import y.o.c.j;
import y.o.c.o;
import y.o.c.r;
import y.r.h;

public final class PreferenceFragment extends BaseFragment {
  /**
   * Property metadata in a fixed order, index 0 for the adapter and index 1 for the view model,
   * built once when the class loads.
   */
  public static final h[] delegatedProperties;
  /**
   * Maps view ids to views found under the root; it stays null until findCachedViewById first
   * runs.
   */
  public HashMap findViewCache;
  public final c preferenceRecyclerViewAdapter;
  public final c preferenceViewModel;

  static {
    h[] properties = new h[2];
    o adapterProperty = new o(r.a(PreferenceFragment.class), "preferenceRecyclerViewAdapter",
        "getPreferenceRecyclerViewAdapter()Ltech/velvivan/jalrivia/preference/ui/adapters/PreferenceRecyclerViewAdapter;");
    r.a.a(adapterProperty);
    properties[0] = adapterProperty;
    o viewModelProperty = new o(r.a(PreferenceFragment.class), "preferenceViewModel",
        "getPreferenceViewModel()Ltech/velvivan/jalrivia/preference/viewmodels/PreferenceViewModel;");
    r.a.a(viewModelProperty);
    properties[1] = viewModelProperty;
    delegatedProperties = properties;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.preference_fragment_main, container, false);
    // Runs on every view creation, so each rebuilt view triggers a fresh load in addition to the
    // reload in onActivityResult.
    getPreferenceViewModel().initData();

    RecyclerView listPreference = (RecyclerView) view.findViewById(R.id.list_preference);
    Context context = G0();
    listPreference.setLayoutManager(new LinearLayoutManager(context));
    Context decorationContext = G0();
    // getDimension returns a float pixel size and the cast truncates it, so 1.5 pixels becomes 1.
    int dividerWidth = (int) listPreference.getResources().getDimension(R.dimen.base_divider_width);
    int mediumSize = (int) listPreference.getResources().getDimension(R.dimen.base_medium_size);
    listPreference.a(new BaseDividerDecoration(decorationContext, RecyclerView.VERTICAL, dividerWidth, mediumSize, false));
    c adapterLazy = this.preferenceRecyclerViewAdapter;
    h adapterProperty = delegatedProperties[0];
    listPreference.setAdapter((PreferenceRecyclerViewAdapter) adapterLazy.getValue());

    ((ImageView) view.findViewById(R.id.img_avatar)).setOnClickListener(new ActionClickListener(0, this));
    ((AppCompatTextView) view.findViewById(R.id.text_logout)).setOnClickListener(new ActionClickListener(1, this));
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Kind 0 receives avatar values and kind 1 receives name values, both with L() as the owner
    // argument; they are registered after onCreateView has returned the view they look up.
    getPreferenceViewModel().getAvatar().a(L(), new LiveDataObserver(0, this));
    getPreferenceViewModel().getName().a(L(), new LiveDataObserver(1, this));
  }

  public PreferenceFragment() {
    final class AdapterInitializer extends j implements y.o.b.a {
      @Override
      public Object invoke() {
        Context context = PreferenceFragment.this.G0();
        return new PreferenceRecyclerViewAdapter(context);
      }

      public AdapterInitializer() {
        super(0);
      }
    }
    // The view model initializer receives this fragment as owner, with null qualifier and
    // parameters.
    preferenceRecyclerViewAdapter = v_2.a(new AdapterInitializer());
    preferenceViewModel = v_2.a(new ViewModelInitializer(this, null, null));
  }

  @Override
  public void clearFindViewByIdCache() {
    HashMap cache = this.findViewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  public final PreferenceViewModel getPreferenceViewModel() {
    c viewModelLazy = this.preferenceViewModel;
    h viewModelProperty = delegatedProperties[1];
    return (PreferenceViewModel) viewModelLazy.getValue();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 2727 is the profile screen's request code, -1 is RESULT_OK
    if (requestCode == 2727 && resultCode == -1) {
      getPreferenceViewModel().initData();
    }
  }

  /**
   * Looks the id up in the cache first, and otherwise under the root that K() returns, storing the
   * result. With no root it returns null and stores nothing. A null result is stored too, but
   * because get then yields null, the next call searches the root again.
   */
  public View findCachedViewById(int id) {
    if (findViewCache == null) {
      findViewCache = new HashMap<>();
    }
    View view = (View) findViewCache.get(id);
    if (view == null) {
      View root = K();
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      findViewCache.put(id, view);
    }
    return view;
  }

  @Override
  public void g0() {
    super.g0();
    // Emptying the cache drops the stored views, so later lookups search the root again instead of
    // returning old instances.
    clearFindViewByIdCache();
  }
}
