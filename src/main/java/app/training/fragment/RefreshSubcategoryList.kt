/*
 * Suspending step that shows training subcategories in the fragment's list and keeps the adapter
 * in fragment.resourceTracker. The first run builds a TrainingCategoryAdapter with the fragment's
 * isTtsEnabled, fills it and attaches it. Later runs hand a SubCategoryDiffCallback of the old and
 * new items to n.a on Dispatchers.IO, call b with the adapter, then set the new items. Clicks on
 * unlocked items request the training item by id, and the empty-state group is always hidden, even
 * for an empty list.
 */
package app.training.fragment

import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewUtils
import e.a.b.f.a.adapter.SubCategoryDiffCallback
import e.a.b.f.a.adapter.TrainingCategoryAdapter
import app.training.data.model.OuterTrainingModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.velvivan.jalrivia.full.R
import x0.u.c.n

class RefreshSubcategoryList(
    private val fragment: CommonCategoryFragment,
    private val subcategories: List<OuterTrainingModel>,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            resourceTracker.let {
                val adapter = it
                if (adapter == null) {
                    val trainingCategoryAdapter = TrainingCategoryAdapter(requireContext(), isTtsEnabled)

                    trainingCategoryAdapter.setItems(subcategories)
                    // Stable ids are set before the adapter is attached, because RecyclerView
                    // rejects this call once an adapter has observers.
                    trainingCategoryAdapter.setHasStableIds(true)

                    val listTrainingList = requireView().findViewById<RecyclerView>(R.id.list_training_subcategory)
                    listTrainingList.adapter = trainingCategoryAdapter

                    // Storing the adapter here makes the next run take the diff branch instead of
                    // creating a second adapter.
                    fragment.resourceTracker = trainingCategoryAdapter
                } else {
                    with(adapter) {
                        val callback = withContext(Dispatchers.IO) {
                            n.a(
                                SubCategoryDiffCallback(
                                    adapter.items,
                                    subcategories
                                ), true
                            )
                        }
                        // b is applied while the adapter still holds the old list, and setItems
                        // comes after.
                        callback.b(adapter)
                        adapter.setItems(subcategories)
                    }
                }
            }
            fragment.resourceTracker?.onItemClickListener = onItemClick@{
                if (it.locked) {
                    Toast.makeText(requireContext(), R.string.training_course_not_ready, Toast.LENGTH_SHORT).show()
                } else {
                    // Falls back to 0 when arguments are absent.
                    val category = fragment.arguments?.getInt("extra_category")
                        ?: 0
                    fragment.getCategoryModel().getTrainingItem(it.id, category)
                }
            }
            requireView().findViewById<Group>(R.id.group_favourite_empty).visibility = View.GONE
            // ViewUtils.enabled alone decides whether the list takes focus.
            if (ViewUtils.enabled) {
                requireView().findViewById<RecyclerView>(R.id.list_training_subcategory).requestFocus()
            }
        }
    }
}
