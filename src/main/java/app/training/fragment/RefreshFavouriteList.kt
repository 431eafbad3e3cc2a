/*
 * Suspending step that shows a list of favourites in the fragment's training list. The first run
 * creates a CategoryAdapter and attaches it to the RecyclerView. Later runs build a
 * CategoryDiffCallback from the old and new items, pass it to n.a on Dispatchers.IO, call b on the
 * result with the adapter and only then swap in the new items. Each run also resets the click
 * listener, toggles the empty-state group and may move focus to the list.
 */
package app.training.fragment

import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewUtils
import e.a.b.f.a.adapter.CategoryAdapter
import e.a.b.f.a.adapter.CategoryDiffCallback
import app.training.data.model.FavouriteModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.velvivan.jalrivia.full.R
import x0.u.c.n

class RefreshFavouriteList(
        private val fragment: CommonCategoryFragment,
        private val favourites: List<FavouriteModel>,
        completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.groupAdapter.let {
            val groupAdapter = it
            if (groupAdapter == null) {
                fragment.groupAdapter = CategoryAdapter(fragment.requireContext(), favourites)

                with(fragment) {
                    val listTrainingList = requireView().findViewById<RecyclerView>(R.id.list_training_subcategory)
                    listTrainingList.adapter = fragment.groupAdapter
                }
            } else {
                with(groupAdapter) {
                    // Both the old items and favourites are read here, so items must not be
                    // replaced before this call. The work runs on Dispatchers.IO, and b then runs
                    // back on the caller's dispatcher.
                    val callback = withContext(Dispatchers.IO) {
                        n.a(CategoryDiffCallback(groupAdapter.items, favourites), true)
                    }
                    callback.b(groupAdapter)
                    groupAdapter.items = favourites
                }
            }
        }
        fragment.groupAdapter?.let {
            it.onItemClickListener = onItemClick@{
                if (it.locked) {
                    Toast.makeText(fragment.requireContext(), R.string.training_course_not_ready, Toast.LENGTH_SHORT).show()
                } else {
                    // Missing arguments or a missing key give category 0.
                    fragment.getCategoryModel().getTrainingItem(
                        it.resourceId,
                        fragment.arguments?.getInt("extra_category")
                            ?: 0
                    )
                }
            }
        }

        // Example: 0 favourites shows the empty group, while 3 hide it.
        fragment.requireView().findViewById<Group>(R.id.group_favourite_empty).visibility =
            if (favourites.isNotEmpty()) View.GONE else View.VISIBLE
        if (ViewUtils.enabled) {
            fragment.requireView().findViewById<RecyclerView>(R.id.list_training_subcategory).requestFocus()
        }
    }
}
