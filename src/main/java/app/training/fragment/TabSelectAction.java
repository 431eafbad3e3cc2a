/*
 * Handles a tap on a group tab: it ends edit mode through lockResources, stores the new index and
 * publishes the training items whose groupName equals the chosen title.
 */
package app.training.fragment;

import app.training.data.model.OuterTrainingModel;
import app.training.viewmodel.TrainingCategoryViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class TabSelectAction extends Lambda implements Function1 {
	@Override
	public Object invoke(Object o) {
		int intValue = ((Number) o).intValue();
		CommonCategoryFragment fragment = outer.fragment;
		int defaultIndex = CommonCategoryFragment.DEFAULT_INDEX;
		fragment.lockResources();
		TrainingCategoryViewModel viewModel = outer.fragment.getCategoryModel();
		// Picking the tab already selected changes nothing. Example: titles ["A", "B"] and index 1
		// keep only items whose groupName is "B".
		if (viewModel.selectedIndex != intValue) {
			viewModel.selectedIndex = intValue;
			androidx.lifecycle.MutableLiveData filteredTrainingList = viewModel.filteredTrainingList;
			Iterable trainingItems = viewModel.trainingItems;
			ArrayList filtered = new ArrayList();
			for (Object o1 : trainingItems) {
				Object o2;
				Object o3 = o2 = o1;
				String groupName = ((OuterTrainingModel) o2).groupName;
				List titles = viewModel.categoryTitles.getValue();
				// A null title list is treated as empty.
				if (titles == null) {
					titles = EmptyList.INSTANCE;
				}
				if (Intrinsics.areEqual(groupName, (String) titles.get(viewModel.selectedIndex))) {
					filtered.add(o3);
				}
			}
			filteredTrainingList.setValue(filtered);
		}
		return Unit.INSTANCE;
	}

	public TabSelectAction(CommonCategoryFragment.CategoryTitlesObserver outer) {
		super(1);
		this.outer = outer;
	}

	public final CommonCategoryFragment.CategoryTitlesObserver outer;
}
