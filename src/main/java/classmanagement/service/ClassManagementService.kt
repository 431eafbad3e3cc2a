package classmanagement.service

import app.classmanagement.domain.ClassRepository
import app.data.DataStore
import app.training.api.StudentSource
import tech.velvivan.componentbase.domain.model.SimpleStudentModel

class ClassManagementService constructor(
    private val classRepository: ClassRepository
) : StudentSource {

    /**
     * With no cached lesson, this returns an empty list. A null sn is mapped to
     * an empty string.
     */
    override suspend fun fetchStudents(): List<SimpleStudentModel> {
        return DataStore.lessonCache?.let {
            // This inner return exits fetchStudents directly, so the mapped list is the result.
            return classRepository.getStudentList(it.currentClassId).map { student ->
                SimpleStudentModel(
                    student.name,
                    student.userName,
                    student.studentId,
                    student.sn ?: ""
                )
            }
        } ?: emptyList()
    }

}
