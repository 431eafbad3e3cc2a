/*
 * Wraps each ClassManagementApi call for grades, classes and students in a suspend function. Fetch
 * methods turn the response items into GradeModel, ClassModel or StudentModel objects, and write
 * methods build a request object from their arguments. Every method catches any Exception from its
 * call and throws whatever ErrorMapper.map returns, so callers only ever see mapped errors. The
 * repository keeps no state besides the api service, so calls may come in any order.
 */
package app.classmanagement.domain

import app.classmanagement.api.ClassManagementApi
import app.classmanagement.model.ClassModel
import app.classmanagement.model.GradeModel
import app.network.mapper.ErrorMapper
import java.util.Locale
import tech.velvivan.jalrivia.classmanagement.data.models.AddClassRequest
import tech.velvivan.jalrivia.classmanagement.data.models.AddStudentsRequest
import tech.velvivan.jalrivia.classmanagement.data.models.ChangeClassRequest
import tech.velvivan.jalrivia.classmanagement.data.models.ResetOrRemoveStudentsRequest
import tech.velvivan.jalrivia.classmanagement.domain.models.StudentModel

class ClassRepository(private val apiService: ClassManagementApi) {

    suspend fun fetchGradeList(): List<GradeModel> {
        return try {
            apiService.getGrades().map {
                // The display name joins type name and level name with no separator, so typeName
                // "A" and levelName "1" give "A1"; the grade id is kept for later lookups.
                val name = it.typeName + it.levelName
                GradeModel(name, it.id)
            }
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    suspend fun getClassList(): List<ClassModel> {
        return try {
            apiService.getClasses().map {
                // The fifth constructor argument is always false here, whatever the server sent.
                ClassModel(it.classId, it.name, it.number, it.gradeName, false)
            }
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    suspend fun getStudentList(classId: Long): List<StudentModel> {
        return try {
            apiService.getStudents(classId).map {
                // For sn, a device serial "ab12cd" becomes "AB12", using only its first four
                // characters uppercased with the default locale; a null serial becomes an empty
                // string.
                StudentModel(
                    id = it.id,
                    name = it.name,
                    userName = it.loginName,
                    email = it.email,
                    sn = it.deviceSn?.take(4)?.uppercase(Locale.getDefault()) ?: "",
                    studentId = it.studentId
                )
            }
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    suspend fun addClass(request: AddClassRequest) {
        try {
            apiService.addClass(request)
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    /**
     * loginName is sent in the request's email field, and num is fixed at 1 so exactly one named
     * student is created.
     */
    suspend fun addOneStudent(classId: Long, studentName: String, loginName: String?) {
        try {
            apiService.addStudents(
                AddStudentsRequest(
                    classId = classId,
                    name = studentName,
                    email = loginName,
                    num = 1
                )
            )
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    /**
     * Only the class id and a count are sent, so the request carries no name or email for these
     * students.
     */
    suspend fun addStudents(classId: Long, number: Int) {
        try {
            apiService.addStudents(
                AddStudentsRequest(
                    classId = classId,
                    num = number
                )
            )
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    suspend fun changeStudentClass(studentId: Long, classId: Long) {
        try {
            apiService.changeStudentClass(
                ChangeClassRequest(
                    studentId = studentId,
                    classId = classId,
                )
            )
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    /**
     * The Boolean comes straight from the api; the id list, even an empty one, is passed on
     * unchanged.
     */
    suspend fun removeStudents(studentIds: List<Long>): Boolean {
        return try {
            apiService.removeStudents(ResetOrRemoveStudentsRequest(studentIds))
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }

    /**
     * The single id is wrapped in a one-element list so the same request type used for removal can
     * be reused.
     */
    suspend fun resetStudent(studentId: Long): Boolean {
        return try {
            apiService.resetStudents(
                ResetOrRemoveStudentsRequest(
                    ids = listOf(studentId)
                )
            )
        } catch (e: Exception) {
            throw ErrorMapper.map(e)
        }
    }
}
