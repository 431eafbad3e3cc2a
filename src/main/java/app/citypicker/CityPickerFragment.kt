/*
 * Shows a three-level region picker as a dialog, with lists at index 0, 1 and 2. Each list gets an
 * adapter with a `SelectionHandler` and an observer of the shared `RegisterViewModel` LiveData,
 * both tagged with the same index. Observers refill their list whenever the view model publishes
 * regions. Picking a region at level 0 sets `selectedCountry`, starts loading the next level and
 * clears the lower choices. Picking at level 2 completes the choice and closes the dialog.
 */
package app.citypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.viewmodel.RegisterViewModel
import app.citypicker.adapters.CityPickerAdapter as CityPickerListAdapter
import kotlinx.android.synthetic.main.user_fragment_city_picker.*
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tech.velvivan.jalrivia.full.R
import user.model.RegionModel

class CityPickerFragment : DialogFragment() {
  /**
   * This view model is shared with the hosting activity, so selections made here stay visible to
   * the other registration screens.
   */
  private val viewModel: RegisterViewModel by sharedViewModel()

  override fun getTheme(): Int = R.style.base_DialogTheme

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.user_fragment_city_picker, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    list_province.layoutManager = LinearLayoutManager(requireContext())
    // The adapters start empty and are filled only by the observers registered below.
    list_province.adapter =
      CityPickerListAdapter(
        requireContext(),
        listOf(),
        SelectionHandler(0)
      )
    list_city.layoutManager = LinearLayoutManager(requireContext())
    list_city.adapter =
      CityPickerListAdapter(
        requireContext(),
        listOf(),
        SelectionHandler(1)
      )
    list_area.layoutManager = LinearLayoutManager(requireContext())
    list_area.adapter =
      CityPickerListAdapter(
        requireContext(),
        listOf(),
        SelectionHandler(2)
      )

    // The index passed to each observer must match the index of the handler on the same list, or
    // updates land in the wrong column.
    viewModel.provincesList.observe(viewLifecycleOwner, ListObserver(0))
    viewModel.citiesList.observe(viewLifecycleOwner, ListObserver(1))
    viewModel.districtsList.observe(viewLifecycleOwner, ListObserver(2))
  }

  // index: 0 = province list, 1 = city list, 2 = area list
  inner class ListObserver(private val index: Int) : Observer<List<RegionModel>> {
    override fun onChanged(list: List<RegionModel>) {
      // An index outside 0 to 2 maps to null, and the `!!` turns that into a
      // `NullPointerException`.
      val id = when (index) {
        0 -> R.id.list_province
        1 -> R.id.list_city
        2 -> R.id.list_area
        else -> null
      }!!
      val rvList = view?.findViewById<RecyclerView>(id)
      val adapter = rvList?.adapter as CityPickerListAdapter
      adapter.setItems(list)
      // The whole list is redrawn, because the adapter gets no finer change information.
      adapter.notifyDataSetChanged()
    }
  }

  // index: 0 = province list, 1 = city list, 2 = area list
  inner class SelectionHandler(val index: Int) : (RegionModel) -> Unit {
    override fun invoke(region: RegionModel) {
      when (index) {
        0 -> {
          // Choosing the same region again does nothing, so it neither reloads the next level nor
          // clears the lower choices.
          if (viewModel.selectedCountry != region) {
            viewModel.selectedCountry = region
            // The load runs in the view model's scope, so it is not cancelled when this dialog is
            // dismissed.
            viewModel.apply { viewModelScope.launch { optCitiesOfProvince(region.code) } }
            viewModel.countryLiveData.value = region
            // a new top-level choice clears the lower levels
            viewModel.selectProvince(null)
            viewModel.selectCity(null)
            viewModel.updateCanSubmit()
          }
        }
        1 -> viewModel.selectProvince(region)
        2 -> {
          viewModel.selectCity(region)
          // An area is the last level, so choosing one closes the picker.
          dismiss()
        }
        else -> throw NullPointerException()
      }
    }
  }
}
