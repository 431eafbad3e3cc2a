package app.classmanagement.editstudent

import app.base.ViewUtils
import tech.velvivan.jalrivia.classmanagement.domain.models.StudentModel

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
    // Closes whether or not the change succeeded; class info is reloaded only on success.
    dismiss()
}
