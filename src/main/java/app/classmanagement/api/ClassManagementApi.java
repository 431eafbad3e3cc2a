package app.classmanagement.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

import tech.velvivan.jalrivia.classmanagement.data.models.AddClassRequest;
import tech.velvivan.jalrivia.classmanagement.data.models.AddStudentsRequest;
import tech.velvivan.jalrivia.classmanagement.data.models.ChangeClassRequest;
import tech.velvivan.jalrivia.classmanagement.data.models.ClassResponse;
import tech.velvivan.jalrivia.classmanagement.data.models.GradeResponse;
import tech.velvivan.jalrivia.classmanagement.data.models.ResetOrRemoveStudentsRequest;
import tech.velvivan.jalrivia.classmanagement.data.models.StudentResponse;

/**
 * Retrofit service whose methods are Kotlin suspend functions, with the Continuation supplied by
 * the calling coroutine. Paths have no leading slash, so they resolve under the base URL's path.
 */
public interface ClassManagementApi {
    @GET(value = "teacher/class/grade/list")
    Object getGrades(Continuation<? super List<GradeResponse>> continuation);

    @GET(value = "teacher/class/list")
    Object getClasses(Continuation<? super List<ClassResponse>> continuation);

    /**
     * classId fills the {classId} segment, e.g. 12 gives teacher/class/12/student/list.
     */
    @GET(value = "teacher/class/{classId}/student/list")
    Object getStudents(@Path(value = "classId") long classId, Continuation<? super List<StudentResponse>> continuation);

    @POST(value = "teacher/class/add/class")
    Object addClass(@Body AddClassRequest addClassRequest, Continuation<? super Unit> continuation);

    @POST(value = "teacher/class/student/add")
    Object addStudents(@Body AddStudentsRequest addStudentsRequest, Continuation<? super Unit> continuation);

    /**
     * Remove and reset return a Boolean result. The other POSTs return Unit and expect no result.
     */
    @POST(value = "teacher/class/student/remove")
    Object removeStudents(@Body ResetOrRemoveStudentsRequest resetOrRemoveStudentsRequest, Continuation<? super Boolean> continuation);

    @POST(value = "teacher/class/reset/student/class")
    Object changeStudentClass(@Body ChangeClassRequest changeClassRequest, Continuation<? super Unit> continuation);

    @POST(value = "teacher/class/student/reset")
    Object resetStudents(@Body ResetOrRemoveStudentsRequest resetOrRemoveStudentsRequest, Continuation<? super Boolean> continuation);
}
