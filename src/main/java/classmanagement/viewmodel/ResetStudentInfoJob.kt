package classmanagement.viewmodel

import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.events.AppSignals
import tech.velvivan.jalrivia.classmanagement.domain.models.StudentModel

internal class ResetStudentInfoJob constructor(
    private val viewModel: ClassManagementViewModel,
    private val student: StudentModel
) {

    suspend fun run() {
        try {
            // The student info is reloaded only when the repository reports the reset as
            // completed; a false result leaves it unchanged.
            val isCompleted = viewModel.classRepository.resetStudent(student.id)
            if (isCompleted) {
                viewModel.getStudentInfo()
            }
        } catch (e: Exception) {
            // No-connection and unauthorized errors raise app-wide signals. Unauthorized shows no
            // message; other errors show the API description, or the exception message when it is
            // not blank.
            when (e) {
                is NoConnectionException -> {
                    AppSignals.instance.reportNoConnection()
                    when (e) {
                        is ApiException -> viewModel.errorMessages.e(e.description)
                        else -> {
                            if (e.message.toString().isNotBlank())
                                viewModel.errorMessages.e(e.message.toString())
                        }
                    }
                }

                is UnauthorizedException -> {
                    AppSignals.instance.reportUnauthorized()
                }

                else -> {
                    when (e) {
                        is ApiException -> viewModel.errorMessages.e(e.description)
                        else -> {
                            if (e.message.toString().isNotBlank())
                                viewModel.errorMessages.e(e.message.toString())
                        }
                    }
                }
            }
        }
    }
}
