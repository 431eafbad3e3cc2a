/*
 * Adds a class from the dialog's className and selectedGradeId through the view model, shows a
 * success or failure toast, and dismisses the dialog either way. On success it reloads class and
 * student info and copies the ids and names of the view model's class list into the lesson cache.
 * AddClassCoroutine wraps this suspend call so it can be started as a coroutine block with a given
 * completion.
 */
package app.classmanagement.editstudent

import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.data.DataStore
import tech.velvivan.jalrivia.full.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun AddClassDialog.addClassCoroutine() {
    val viewModel = AddClassDialog.getViewModel(this)
    val btn_confirm: AppCompatButton = requireView().findViewById(R.id.btn_confirm)
    // Disabled before the suspending add so it can't be pressed again while the add is pending; it
    // is never re-enabled because both outcomes end in dismiss().
    btn_confirm.isEnabled = false
    val success = viewModel.addClass(className, selectedGradeId)
    if (success) {
        Toast.makeText(requireContext(), "添加班级成功", Toast.LENGTH_SHORT).show()
        viewModel.getClassInfo()
        viewModel.getStudentInfo()
        y0.l.a.g.a("ClassManagementViewModel, saveClassList")
        // Store the ids and names of the current classes in the cache
        DataStore.lessonCache?.let { cache ->
            viewModel.classList.value?.let {
                // An empty or null list leaves the cache unchanged.
                if (it.isNotEmpty()) {
                    it.also { classes ->
                        cache.setClassIds(classes.map { it.classId })
                        cache.setClassNames(classes.map { it.className })
                    }
                }
            }
        }
    } else {
        Toast.makeText(requireContext(), "添加班级失败", Toast.LENGTH_SHORT).show()
    }
    dismiss()
}

/** [addClassCoroutine] in the form Java launches it: a coroutine block, given its completion. */
class AddClassCoroutine(private val dialog: AddClassDialog, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { dialog.addClassCoroutine() }.startCoroutineUninterceptedOrReturn(completion)
}
