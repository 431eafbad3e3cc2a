package app.training.api

import tech.velvivan.componentbase.domain.model.SimpleStudentModel

/**
 * fetchStudents may throw, so callers must catch it or rethrow it.
 */
interface StudentSource {
    suspend fun fetchStudents(): List<SimpleStudentModel>
}
