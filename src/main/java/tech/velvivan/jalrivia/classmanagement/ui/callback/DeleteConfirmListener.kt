/*
 * Collects the checked students from the view model's current list, or none if it has no value
 * yet. It then runs DeleteSelectedStudentInfo with them on the view model's scope, not the
 * dialog's.
 */
package tech.velvivan.jalrivia.classmanagement.ui.callback

import androidx.lifecycle.viewModelScope
import classmanagement.viewmodel.DeleteSelectedStudentInfo
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.classmanagement.ui.activity.ClassManagementActivity

/** The delete confirmation's positive button: removes the checked students of the class shown. */
class DeleteConfirmListener(private val activity: ClassManagementActivity) : b1.t.b.a<Unit> {
    override fun invoke() {
        val viewModel = activity.classManagementViewModel
        val checked = viewModel.studentList.value.orEmpty().filter { it.checked }.toMutableList()
        viewModel.viewModelScope.launch { DeleteSelectedStudentInfo(viewModel, checked).execute() }
    }
}
