/*
 * Declares the teacher's class-management calls for Retrofit. Three GETs read the grades, the
 * classes and one class's students, and five POSTs send a request object as the body. Because
 * every method suspends, callers run them from a coroutine, and a failed call comes back as a
 * thrown exception rather than a return value.
 */
package app.classmanagement.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import tech.velvivan.jalrivia.classmanagement.data.models.AddClassRequest
import tech.velvivan.jalrivia.classmanagement.data.models.AddStudentsRequest
import tech.velvivan.jalrivia.classmanagement.data.models.ChangeClassRequest
import tech.velvivan.jalrivia.classmanagement.data.models.ClassResponse
import tech.velvivan.jalrivia.classmanagement.data.models.GradeResponse
import tech.velvivan.jalrivia.classmanagement.data.models.ResetOrRemoveStudentsRequest
import tech.velvivan.jalrivia.classmanagement.data.models.StudentResponse

/**
 * Retrofit service whose methods are Kotlin suspend functions. Paths have no leading slash, so they resolve under the
 * base URL's path.
 */
interface ClassManagementApi {
    @GET("teacher/class/grade/list")
    suspend fun getGrades(): List<GradeResponse>

    @GET("teacher/class/list")
    suspend fun getClasses(): List<ClassResponse>

    /**
     * The classId argument fills the {classId} segment, so each class's student list has its own
     * path.
     */
    @GET("teacher/class/{classId}/student/list")
    suspend fun getStudents(@Path("classId") classId: Long): List<StudentResponse>

    @POST("teacher/class/add/class")
    suspend fun addClass(@Body addClassRequest: AddClassRequest)

    @POST("teacher/class/student/add")
    suspend fun addStudents(@Body addStudentsRequest: AddStudentsRequest)

    /**
     * This uses the same request type as resetStudents. The two differ only by path, and each
     * returns the server's Boolean.
     */
    @POST("teacher/class/student/remove")
    suspend fun removeStudents(@Body resetOrRemoveStudentsRequest: ResetOrRemoveStudentsRequest): Boolean

    /**
     * A change of class has a request type of its own and returns nothing.
     */
    @POST("teacher/class/reset/student/class")
    suspend fun changeStudentClass(@Body changeClassRequest: ChangeClassRequest)

    @POST("teacher/class/student/reset")
    suspend fun resetStudents(@Body resetOrRemoveStudentsRequest: ResetOrRemoveStudentsRequest): Boolean
}
