/*
 * Loads the course's students from DataStore's course cache into the view model's students holder.
 * FetchStudentListJob wraps that call as a suspend function that takes a CoroutineScope and
 * ignores it.
 */
package app.game.race

import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tech.velvivan.jalrivia.course.game.race.RaceGameViewModel

suspend fun RaceGameViewModel.fetchStudentList() {
    try {
        // A null cache or a null result returns early and leaves students unchanged.
        val students = DataStore.courseCache?.fetchStudents() ?: return
        this.students.k(students)
    } catch (e: Exception) {
        // A lost connection signals a session change, an unauthorized error requests a reload, and
        // any other exception is dropped.
        when (e) {
            is NoConnectionException -> {
                AppSignals.instance.notifySessionChanged()
            }
            is UnauthorizedException -> {
                AppSignals.instance.requestReload()
            }
            else -> {
            }
        }
    }
}

/** [fetchStudentList] as the group dialog launches it from Java. */
class FetchStudentListJob(
    private val viewModel: RaceGameViewModel,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchStudentList()
}
