/*
 * Moves a student to another class through the view model, shows a success or failure toast,
 * reloads class info only on success, and dismisses the dialog in both cases.
 * ChangeStudentClassCoroutine captures the dialog, student and target class id so the call can run
 * as a coroutine block.
 */
package app.classmanagement.editstudent

import app.base.ViewUtils
import tech.velvivan.jalrivia.classmanagement.domain.models.StudentModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun EditStudentDialog.changeStudentClass2(
    currentStudentItem: StudentModel,
    classId: Long
) {
    val success =
        viewModel.changeStudentClass(currentStudentItem.studentId, classId)
    if (success) {
        ViewUtils.showToast(requireContext(), "班级修改成功", false)
        viewModel.getClassInfo()
    } else {
        ViewUtils.showToast(requireContext(), "班级修改失败", false)
    }
    dismiss()
}

/** [changeStudentClass2] in the form Java launches it: a coroutine block, given its completion. */
class ChangeStudentClassCoroutine(private val dialog: EditStudentDialog, private val student: StudentModel, private val classId: Long,
                                  completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The block starts directly on the calling thread with no dispatcher; the call returns
     * COROUTINE_SUSPENDED if the block suspends, otherwise its result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { dialog.changeStudentClass2(student, classId) }.startCoroutineUninterceptedOrReturn(completion)
}
