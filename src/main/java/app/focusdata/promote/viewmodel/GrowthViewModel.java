/*
 * Holds a GrowthRepository and a growthList LiveData for growth rankings. This class neither loads
 * nor writes growthList, so any filling happens through the public field.
 */
package app.focusdata.promote.viewmodel;

import app.course.repository2.GrowthRepository;
import app.model.GrowthRankModel;

import b1.t.c.Intrinsics;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class GrowthViewModel extends ViewModel {
  public final GrowthRepository growthRepository;

  public final MutableLiveData<List<GrowthRankModel>> growthList = new MutableLiveData();

  public GrowthViewModel(GrowthRepository growthRepository) {
      super();
      Intrinsics.e(growthRepository, "growthRepository");
      this.growthRepository = growthRepository;
  }
}
